/*
 * Text watcher that passes each change of the search text to the cutter fragment's adapter filter;
 * only onTextChanged acts, and the before and after callbacks do nothing.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the cutter's song list as the search text changes.
 */
class SearchTextWatcher implements TextWatcher {
    final SongCutterFragment fragment;

    SearchTextWatcher(SongCutterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters on the whole current text, not only on the part that changed.
        fragment.adapter.filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

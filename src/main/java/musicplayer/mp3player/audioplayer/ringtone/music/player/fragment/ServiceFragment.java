/*
 * Ties a fragment to its host BaseMusicActivity as a PlaybackCallbacks listener for as long as its
 * view exists. onAttach stores the host, or throws if the context is some other type;
 * onViewCreated registers with it and onDestroyView unregisters. onDetach, which comes after
 * onDestroyView, then drops the reference, so the calls stay balanced across view rebuilds.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.support.v4.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Services.PlaybackCallbacks;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.BaseMusicActivity;

public class ServiceFragment extends Fragment implements PlaybackCallbacks {
    BaseMusicActivity hostActivity;

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // hostActivity is still set here, because onDetach, which clears it, comes later in the
        // lifecycle.
        hostActivity.removeCallback(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            hostActivity = (BaseMusicActivity) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context.getClass().getSimpleName()
                    + " must be an instance of ");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostActivity.addCallback(this);
    }
}

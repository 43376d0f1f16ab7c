/*
 * Click handler that returns to MainActivity from the open-with screen.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.content.Intent;
import android.view.View;

class OpenMainActivityListener implements View.OnClickListener {
    final WaveOpenWithIntent_new activity;
    OpenMainActivityListener(WaveOpenWithIntent_new waveOpenWithIntent_new)
    {
        activity=waveOpenWithIntent_new;
    }
    @Override
    public void onClick(View v) {
        Intent newIntent = new Intent(activity, MainActivity.class);
        // With both flags, an existing MainActivity in the target task has the activities above it
        // cleared and is brought forward instead of being stacked again.
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(newIntent);
    }
}

/*
 * Click handler that pauses playback and opens the cutter screen, passing the owning activity's
 * filePath as the "url" extra.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.content.Intent;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.music_mp3CutterActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

class CutterClickListener implements View.OnClickListener {
    final WaveOpenWithIntent_new activity;
    CutterClickListener(WaveOpenWithIntent_new openWithIntent_new)
    {
        activity=openWithIntent_new;
    }

    @Override
    public void onClick(View v)
    {

        // Pauses before the cutter starts, so the player and the cutter don't play at the same
        // time.
        MusicPlayer.pause();
        Intent openWithIntent = new Intent(activity.getApplicationContext(), music_mp3CutterActivity.class);
        openWithIntent.putExtra("url", activity.filePath);
        activity.startActivity(openWithIntent);

    }
}

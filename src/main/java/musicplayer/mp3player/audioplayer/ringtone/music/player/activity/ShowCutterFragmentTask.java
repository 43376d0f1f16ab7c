/*
 * Runnable that marks the cutter menu item and swaps SongCutterFragment into the main container.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.support.v4.app.FragmentTransaction;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.SongCutterFragment;

class ShowCutterFragmentTask implements Runnable {
    final MainActivity activity;
    ShowCutterFragmentTask(MainActivity mActivity)
    {
        activity=mActivity;
    }

    @Override
    public void run()
    {
        // mark the cutter item as selected
        activity.navView.getMenu().findItem(R.id.nav_cutter).setChecked(true);
        // load the cutter fragment
        SongCutterFragment sf=new SongCutterFragment();
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // Hides the fragment now in the container before replacing it in the same transaction.
        fragmentTransaction.hide(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        fragmentTransaction.replace(R.id.fragment_container, sf);
        // Plain commit() throws IllegalStateException if it runs after the activity has saved its
        // state, unlike the library task's commit.
        fragmentTransaction.commit();
    }

}

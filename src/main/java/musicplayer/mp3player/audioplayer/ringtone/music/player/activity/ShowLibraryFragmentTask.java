/*
 * Runnable that marks the library menu item and puts a new MainFragment in the main container.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.support.v4.app.FragmentTransaction;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.MainFragment;

class ShowLibraryFragmentTask implements Runnable {
    final MainActivity activity;
    ShowLibraryFragmentTask(MainActivity mActivity)
    {
        activity=mActivity;
    }

    @Override
    public void run()
    {
        // mark the library item as selected
        activity.navView.getMenu().findItem(R.id.nav_library).setChecked(true);
        // load the main fragment
        MainFragment mf=new MainFragment();
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, mf);
        // Allows commit after the state has been saved. The change can then be lost if the
        // activity is later restored from that saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }
}

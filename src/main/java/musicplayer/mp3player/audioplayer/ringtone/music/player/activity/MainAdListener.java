package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Only the overrides d and onAdFailedToLoad act; the other callbacks are deliberately empty.
 */
class MainAdListener extends AdListener {
    final MainActivity activity;
    MainAdListener(MainActivity activity1)
    {
        activity=activity1;
    }

    @Override
    public void G()
    {

    }

    @Override
    public void a()
    {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        Log.e("add_error",String.valueOf(errorCode));
    }


    @Override
    public void c()
    {

    }

    @Override
    public void e(){

    }

    @Override
    public void d()
    {
       // Requests another ad through the activity's ad manager.
       activity.interstitialAd.a(new com.google.android.gms.ads.c_2.a_2().a());
    }

}

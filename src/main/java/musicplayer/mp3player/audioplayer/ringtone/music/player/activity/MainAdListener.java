/*
 * Ad listener tied to a MainActivity. A failed load logs its error code, and a successful load
 * starts a fresh request on the activity's interstitialAd.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Only the overrides onAdLoaded and onAdFailedToLoad act; the other callbacks are deliberately empty.
 */
class MainAdListener extends AdListener {
    final MainActivity activity;
    MainAdListener(MainActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onAdClicked()
    {

    }

    @Override
    public void onAdClosed()
    {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        // Logs only the numeric code under the tag "add_error"; nothing is retried here.
        Log.e("add_error",String.valueOf(errorCode));
    }


    @Override
    public void onAdLeftApplication()
    {

    }

    @Override
    public void onAdOpened(){

    }

    @Override
    public void onAdLoaded()
    {
       // If this listener is set on that same ad, every successful load starts another load.
       activity.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

}

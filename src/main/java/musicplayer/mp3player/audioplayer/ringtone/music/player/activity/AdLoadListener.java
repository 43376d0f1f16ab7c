/*
 * Ad callback for a WaveSongSearch screen. A failed load logs its error code under the add_error
 * tag, and a successful load shows that screen's interstitialAd. Every other ad event is ignored.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.util.Log;

class AdLoadListener extends com.google.android.gms.ads.AdListener {
    final WaveSongSearch songSearch;

    AdLoadListener(WaveSongSearch s) {
        this.songSearch = s;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("add_error", String.valueOf(errorCode));
    }

    @Override
    public void onAdLeftApplication() {
    }

    // Shows the interstitial once it has loaded
    @Override
    public void onAdLoaded() {
        songSearch.interstitialAd.show();
    }

    @Override
    public void onAdOpened() {
    }
}

/*
 * Interstitial ad callbacks for the equalizer screen. As soon as the ad loads it is shown, and the
 * display, dismiss, error, click and impression callbacks do nothing.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicEqulizer;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class EqualizerAdListener implements InterstitialAdListener {
    final music_Equalizer_bar equalizer;

    EqualizerAdListener(music_Equalizer_bar equalizer) {
        this.equalizer = equalizer;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the screen's interstitialAd field, not the ad argument, so this listener has to
        // belong to that same instance.
        this.equalizer.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}

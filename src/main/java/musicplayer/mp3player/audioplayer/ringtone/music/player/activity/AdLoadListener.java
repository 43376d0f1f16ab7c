package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.util.Log;

class AdLoadListener extends com.google.android.gms.ads.a_2 {
    final WaveSongSearch songSearch;

    AdLoadListener(WaveSongSearch s) {
        this.songSearch = s;
    }

    @Override
    public void G() {
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int errorCode) {
        Log.e("add_error", String.valueOf(errorCode));
    }

    @Override
    public void c() {
    }

    // Shows the interstitial once it has loaded
    @Override
    public void d() {
        songSearch.interstitialAd.a();
    }

    @Override
    public void e() {
    }
}

/*
 * Visualizer capture callback for the Player whose waveform and FFT handlers are both empty, so
 * any captured data is dropped.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.media.audiofx.Visualizer;

class VisualizerListener implements Visualizer.OnDataCaptureListener {
    final Player player;

    VisualizerListener(Player player) {
        this.player = player;
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] bArr, int i) {
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] bArr, int i) {
    }
}

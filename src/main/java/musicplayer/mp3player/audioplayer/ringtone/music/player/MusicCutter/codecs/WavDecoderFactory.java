/*
 * Registers WavDecoder for the "wav" extension: create returns a new decoder on each call.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.codecs;

final class WavDecoderFactory implements AudioDecoder.DecoderFactory {
    WavDecoderFactory() {
    }

    @Override
    public AudioDecoder create() {
        return new WavDecoder();
    }

    @Override
    public String[] getExtensions() {
        return new String[]{"wav"};
    }
}

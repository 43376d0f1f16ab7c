package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.codecs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;

/**
 * The files beside this test were made once from a 1.2 s sweep (sox synth 1.2 sine 200-3000): a.mp3
 * (ffmpeg libmp3lame 32k), a.m4a, a.aac (ffmpeg aac 24k), a.amr (sox amr-nb), a.3gpp (ffmpeg -c copy of a.amr).
 */
public class AudioDecoderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The order matches the rows of expected and durations.
     */
    private static final String[] NAMES = {"a.mp3", "a.wav", "a.m4a", "a.aac", "a.amr", "a.3gpp"};

    private static AudioDecoder open(File file) throws IOException {
        return AudioDecoder.open(file.getPath(), fraction -> true);
    }

    /** The WAV is written here: 4 s of random 16-bit samples at 8 kHz. */
    private File file(String name) throws Exception {
        // Only the WAV is generated. The other names are class-path resources beside this class.
        if (!name.endsWith("wav")) {
            return new File(getClass().getResource(name).toURI());
        }
        File wav = Host.writeWav(new File(folder.getRoot(), name), 4000);
        // 64000 bytes fill exactly the 4000 ms data chunk after the 44-byte header. Seed 1 keeps
        // the samples, peaks and fingerprints the same on every run.
        byte[] samples = new byte[64000];
        new Random(1).nextBytes(samples);
        try (RandomAccessFile out = new RandomAccessFile(wav, "rw")) {
            out.seek(44);
            out.write(samples);
        }
        return wav;
    }

    @Test
    public void cutOfFramesTenToThirtyReopensWithTwentyFrames() throws Exception {
        // 20 frames of 1152 samples at 44.1 kHz; of 1024 at 8 kHz; of 1024 at 44.1 kHz; of 20 ms.
        int[] durations = {522, 2560, 464, 464, 400, 400};
        // Each cut must read back with exactly 20 frames and the peaks of source frames 10 to 29,
        // so frames are kept whole and unshifted.
        for (int i = 0; i < NAMES.length; i++) {
            AudioDecoder decoder = open(file(NAMES[i]));
            File cut = new File(folder.getRoot(), "cut-" + NAMES[i]);
            // The arguments are start frame and frame count, which matches copyOfRange(10, 30)
            // below.
            decoder.writeSegment(cut, 10, 20);
            AudioDecoder reopened = open(cut);
            assertEquals(NAMES[i], 20, reopened.getSampleCount());
            assertEquals(NAMES[i], durations[i], reopened.getDurationMs());
            assertArrayEquals(NAMES[i], Arrays.copyOfRange(decoder.getPeaks(), 10, 30), reopened.getPeaks());
        }
    }

    @Test
    public void parsesEachFormatIntoFrames() throws Exception {
        // Format, frames, rate, ms, kbit/s, header bytes. The MP3 has an Info frame besides ffprobe's 47;
        // the MP4 track keeps the encoder's priming.
        Object[][] expected = {{"MP3", 48, 44100, 1253, 32, 45}, {"WAV", 32, 8000, 4000, 128, 44},
                {"AAC", 53, 44100, 1223, 23, 44}, {"AAC", 53, 44100, 1230, 25, 0},
                {"AMR", 60, 8000, 1200, 5, 6}, {"AMR", 60, 8000, 1200, 5, 44}};
        for (int i = 0; i < NAMES.length; i++) {
            AudioDecoder d = open(file(NAMES[i]));
            assertEquals(NAMES[i], Arrays.asList(expected[i]), Arrays.asList(d.getFormatName(), d.getSampleCount(),
                    d.getSampleRate(), d.getDurationMs(), d.getBitrate(), d.getHeaderSize()));
            // Frame 1 must start at the byte right after frame 0.
            assertEquals(NAMES[i], d.getChunkOffsets()[0] + d.getChunkSizes()[0], d.seekFrame(1));
        }
    }

    @Test
    public void fingerprintHashesTheFirstTenFrames() throws Exception {
        for (String name : NAMES) {
            AudioDecoder decoder = open(file(name));
            File head = new File(folder.getRoot(), "head-" + name);
            File middle = new File(folder.getRoot(), "middle-" + name);
            // The head copies frames 0 to 11, which covers the first ten. The middle copies frames
            // 10 to 21 and shares none of them.
            decoder.writeSegment(head, 0, 12);
            decoder.writeSegment(middle, 10, 12);
            assertEquals(name, decoder.fingerprint(), open(head).fingerprint());
            assertNotEquals(name, decoder.fingerprint(), open(middle).fingerprint());
        }
        // The same AMR frames inside a 3GPP file.
        assertEquals(open(file("a.amr")).fingerprint(), open(file("a.3gpp")).fingerprint());
    }
}

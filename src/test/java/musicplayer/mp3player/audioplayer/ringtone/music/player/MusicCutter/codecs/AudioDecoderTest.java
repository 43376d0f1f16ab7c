package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.codecs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each file is built here: 40 frames (WAV: 40 blocks and a part), every frame's bytes distinct. */
public class AudioDecoderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final AudioDecoder.ProgressListener ALWAYS = fraction -> true;

    private AudioDecoder open(File file) throws IOException {
        return AudioDecoder.open(file.getPath(), ALWAYS);
    }

    private File write(String name, byte[] data) throws IOException {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), data);
        return file;
    }

    private File[] allFormats() throws IOException {
        return new File[]{write("a.wav", wav(16, 40 * 1024 + 100)), write("a.mp3", mp3(true)), write("a.m4a", mp4("mp4a", 44100, 300)),
                write("a.amr", amr()), write("a.aac", adts()), write("a.3gpp", mp4("samr", 8000, 5 * 32))};
    }

    @Test
    public void cutOfFramesTenToThirtyReopensWithTwentyFrames() throws IOException {
        // Duration of 20 frames: 1024 samples at 8 kHz; 1152 at 44.1 kHz; 1024 at 44.1 kHz; 20 ms.
        int[] durations = {2560, 522, 464, 400, 464, 400};
        File[] files = allFormats();
        for (int i = 0; i < files.length; i++) {
            AudioDecoder decoder = open(files[i]);
            File cut = new File(folder.getRoot(), "cut-" + files[i].getName());
            decoder.writeSegment(cut, 10, 20);
            AudioDecoder reopened = open(cut);
            String name = files[i].getName();
            assertEquals(name, 20, reopened.getSampleCount());
            assertEquals(name, durations[i], reopened.getDurationMs());
            assertEquals(name, decoder.getSampleRate(), reopened.getSampleRate());
            assertArrayEquals(name, Arrays.copyOfRange(decoder.getPeaks(), 10, 30), reopened.getPeaks());
        }
    }

    @Test
    public void fingerprintHashesTheFirstTenChunks() throws Exception {
        for (File file : allFormats()) {
            AudioDecoder decoder = open(file);
            File head = new File(folder.getRoot(), "head-" + file.getName());
            File middle = new File(folder.getRoot(), "middle-" + file.getName());
            decoder.writeSegment(head, 0, 12);
            decoder.writeSegment(middle, 10, 12);
            assertEquals(file.getName(), decoder.fingerprint(), open(head).fingerprint());
            assertNotEquals(file.getName(), decoder.fingerprint(), open(middle).fingerprint());
        }
    }

    @Test
    public void progressListenerReturningFalseStopsReading() throws IOException {
        for (File file : allFormats()) {
            int[] calls = {0};
            AudioDecoder decoder = AudioDecoder.open(file.getPath(), fraction -> ++calls[0] <= 5);
            assertEquals(file.getName(), 5, decoder.getSampleCount());
            assertEquals(file.getName(), 5, decoder.getChunkSizes().length);
        }
    }

    @Test
    public void readsMp3FramesAfterId3TagWithGlobalGainAsLevel() throws IOException {
        AudioDecoder mpeg1 = open(write("a.mp3", mp3(true)));
        assertEquals("MP3", mpeg1.getFormatName());
        assertEquals(40, mpeg1.getSampleCount());
        assertEquals(44100, mpeg1.getSampleRate());
        assertEquals(127, mpeg1.getBitrate());
        assertEquals(1044, mpeg1.getDurationMs());
        assertEquals(20, mpeg1.getHeaderSize());
        assertEquals(20 + 417 * 3, mpeg1.seekFrame(3));
        assertEquals(-1, mpeg1.seekFrame(40));
        assertEquals(7, mpeg1.getPeaks()[7]);
        // MPEG-2, stereo: 576 samples a frame at 22.05 kHz, the level from the second channel.
        AudioDecoder mpeg2 = open(write("b.mp3", mp3(false)));
        assertEquals(40, mpeg2.getSampleCount());
        assertEquals(22050, mpeg2.getSampleRate());
        assertEquals(1044, mpeg2.getDurationMs());
        assertEquals(7, mpeg2.getPeaks()[7]);
    }

    @Test
    public void readsWavBlocksPastOtherChunksWithPeakPerBlock() throws IOException {
        AudioDecoder pcm16 = open(write("a.wav", wav(16, 40 * 1024 + 100)));
        assertEquals("WAV", pcm16.getFormatName());
        assertEquals(41, pcm16.getSampleCount());
        assertEquals(8000, pcm16.getSampleRate());
        assertEquals(128, pcm16.getBitrate());
        assertEquals(5132, pcm16.getDurationMs());
        assertEquals(54, pcm16.getHeaderSize());
        assertEquals(200, pcm16.getChunkSizes()[40]);
        assertEquals(54 + 2048 * 3, pcm16.seekFrame(3));
        assertEquals(700, pcm16.getPeaks()[7]);
        AudioDecoder pcm8 = open(write("b.wav", wav(8, 2048)));
        assertEquals(2, pcm8.getSampleCount());
        assertEquals(64, pcm8.getBitrate());
        assertEquals(1 << 8, pcm8.getPeaks()[1]);
    }

    @Test
    public void readsMp4SamplesThroughTheSampleTableAndAdtsFrames() throws IOException {
        AudioDecoder m4a = open(write("a.m4a", mp4("mp4a", 44100, 300)));
        assertEquals("AAC", m4a.getFormatName());
        assertEquals(40, m4a.getSampleCount());
        assertEquals(44100, m4a.getSampleRate());
        assertEquals(928, m4a.getDurationMs());
        assertEquals(103, m4a.getBitrate());
        // Chunks of 8 samples, then of 4, each chunk 16 bytes past the last.
        assertEquals(8 * 300 + 16, m4a.seekFrame(8) - m4a.seekFrame(0));
        assertEquals(16 * 5 + 39 * 300, m4a.seekFrame(39) - m4a.seekFrame(0));
        assertEquals(300, m4a.getPeaks()[39]);
        AudioDecoder aac = open(write("a.aac", adts()));
        assertEquals(40, aac.getSampleCount());
        assertEquals(44100, aac.getSampleRate());
        assertEquals(928, aac.getDurationMs());
        assertEquals(27 * 5, aac.seekFrame(5));
    }

    @Test
    public void readsAmrFramesByModeFromPlainAndContainerFiles() throws IOException {
        AudioDecoder amr = open(write("a.amr", amr()));
        assertEquals("AMR", amr.getFormatName());
        assertEquals(40, amr.getSampleCount());
        assertEquals(8000, amr.getSampleRate());
        assertEquals(800, amr.getDurationMs());
        assertEquals(7, amr.getBitrate());
        assertEquals(6, amr.getHeaderSize());
        assertEquals(6 + 32 + 6, amr.seekFrame(2));
        assertEquals(31, amr.getPeaks()[0]);
        assertEquals(5, amr.getPeaks()[1]);
        AudioDecoder container = open(write("a.3gpp", mp4("samr", 8000, 5 * 32)));
        // 40 samples of 5 frames each.
        assertEquals(200, container.getSampleCount());
        assertEquals(4000, container.getDurationMs());
        assertEquals(32, container.seekFrame(1) - container.seekFrame(0));
    }

    /** Mono PCM at 8 kHz; every sample of block i has the size 100 * i (16-bit) or i (8-bit). */
    private static byte[] wav(int bits, int samples) {
        int bytes = samples * bits / 8;
        ByteBuffer b = ByteBuffer.allocate(44 + 10 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 10 + bytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000 * bits / 8).putShort((short) (bits / 8)).putShort((short) bits)
                .put("LIST".getBytes()).putInt(1).put(new byte[2]).put("data".getBytes()).putInt(bytes);
        for (int i = 0; i < samples; i++) {
            int level = i / 1024;
            if (bits == 8) {
                b.put((byte) (128 + (i % 2 == 0 ? level : -level)));
            } else {
                b.putShort((short) (i % 2 == 0 ? 100 * level : -100 * level));
            }
        }
        return b.array();
    }

    /** A 20-byte ID3v2 tag, then 40 empty frames whose global_gain is their index. */
    private static byte[] mp3(boolean mpeg1) {
        // MPEG-1 128 kbit/s 44.1 kHz mono: 417 bytes; MPEG-2 64 kbit/s 22.05 kHz stereo: 208 bytes.
        int size = mpeg1 ? 417 : 208;
        int gainBit = mpeg1 ? 32 + 18 + 21 : 32 + 10 + 21 + 63;
        byte[] data = new byte[20 + 40 * size];
        System.arraycopy(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 10}, 0, data, 0, 10);
        for (int i = 0; i < 40; i++) {
            int pos = 20 + i * size;
            data[pos] = (byte) 0xFF;
            data[pos + 1] = (byte) (mpeg1 ? 0xFB : 0xF3);
            data[pos + 2] = (byte) (mpeg1 ? 0x90 : 0x80);
            data[pos + 3] = (byte) (mpeg1 ? 0xC0 : 0x00);
            for (int k = 0; k < 8; k++) {
                int bit = pos * 8 + gainBit + k;
                data[bit >> 3] |= ((i >> (7 - k)) & 1) << (7 - (bit & 7));
            }
        }
        return data;
    }

    /** AMR-NB: 12.2 kbit/s frames (32 bytes) and silence frames (6 bytes) by turns. */
    private static byte[] amr() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("#!AMR\n".getBytes());
        for (int i = 0; i < 40; i++) {
            byte[] frame = new byte[i % 2 == 0 ? 32 : 6];
            Arrays.fill(frame, (byte) i);
            frame[0] = (byte) (i % 2 == 0 ? 0x3C : 0x44);
            out.writeBytes(frame);
        }
        return out.toByteArray();
    }

    /** ADTS AAC-LC at 44.1 kHz: 40 frames of a 7-byte header and 20 bytes. */
    private static byte[] adts() {
        ByteBuffer b = ByteBuffer.allocate(40 * 27);
        for (int i = 0; i < 40; i++) {
            b.put(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x40, (byte) (27 >> 3), (byte) ((27 & 7) << 5 | 0x1F), (byte) 0xFC});
            byte[] payload = new byte[20];
            Arrays.fill(payload, (byte) i);
            b.put(payload);
        }
        return b.array();
    }

    private static byte[] ints(int... values) {
        ByteBuffer b = ByteBuffer.allocate(values.length * 4);
        for (int v : values) {
            b.putInt(v);
        }
        return b.array();
    }

    private static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return ByteBuffer.allocate(8 + out.size()).putInt(8 + out.size()).put(type.getBytes()).put(out.toByteArray()).array();
    }

    /**
     * ftyp, an mdat of 40 samples in 6 chunks (4 of 8 samples, 2 of 4) with 16 bytes between
     * chunks, then the moov: a video track without samples, then the sound track.
     */
    private static byte[] mp4(String entry, int rate, int sampleSize) {
        byte[] fileType = box("ftyp", "M4A ".getBytes(), ints(0), "isom".getBytes());
        ByteArrayOutputStream media = new ByteArrayOutputStream();
        int[] chunks = new int[6];
        for (int c = 0, s = 0; c < 6; c++) {
            media.writeBytes(new byte[16]);
            chunks[c] = fileType.length + 8 + media.size();
            for (int k = 0; k < (c < 4 ? 8 : 4); k++, s++) {
                byte[] sample = new byte[sampleSize];
                Arrays.fill(sample, (byte) s);
                if (entry.equals("samr")) {
                    for (int f = 0; f < sampleSize; f += 32) {
                        sample[f] = 0x3C;
                    }
                }
                media.writeBytes(sample);
            }
        }
        byte[] sampleEntry = box(entry, new byte[6], new byte[]{0, 1}, new byte[8], new byte[]{0, 1, 0, 16}, new byte[4], ints(rate << 16));
        int[] stco = new int[8];
        stco[1] = 6;
        System.arraycopy(chunks, 0, stco, 2, 6);
        byte[] stbl = box("stbl", box("stsd", ints(0, 1), sampleEntry), box("stts", ints(0, 1, 40, entry.equals("samr") ? 800 : 1024)),
                box("stsc", ints(0, 2, 1, 8, 1, 5, 4, 1)), box("stsz", ints(0, sampleSize, 40)), box("stco", ints(stco)));
        byte[] sound = box("trak", box("mdia", box("mdhd", ints(0, 0, 0, rate, 0, 0)), box("hdlr", ints(0, 0), "soun".getBytes(), new byte[13]),
                box("minf", stbl)));
        byte[] video = box("trak", box("mdia", box("hdlr", ints(0, 0), "vide".getBytes(), new byte[13])));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(fileType);
        out.writeBytes(box("mdat", media.toByteArray()));
        out.writeBytes(box("moov", video, sound));
        return out.toByteArray();
    }
}

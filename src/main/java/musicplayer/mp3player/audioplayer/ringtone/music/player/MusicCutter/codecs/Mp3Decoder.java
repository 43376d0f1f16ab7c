package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.codecs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * MPEG-1, 2 and 2.5 layer III. Each frame is one chunk; its level is the largest global_gain of
 * its granules, read from the side info that follows the frame header. A cut copies the frames as
 * they are: MPEG audio frames stand on their own, so the result plays.
 */
public class Mp3Decoder extends FrameDecoder {
    private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    private int sampleRate;
    private int samplesPerFrame;
    private int bitrate;
    private int durationMs;

    public static DecoderFactory getFactory() {
        return new DecoderFactory() {
            @Override
            public AudioDecoder create() {
                return new Mp3Decoder();
            }

            @Override
            public String[] getExtensions() {
                return new String[]{"mp3"};
            }
        };
    }

    @Override
    public void setFile(File file) throws IOException {
        super.setFile(file);
        byte[] data = Files.readAllBytes(file.toPath());
        int pos = 0;
        // An ID3v2 tag: "ID3", version, flags, then its size in four bytes of seven bits each.
        if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            // Each size byte carries seven bits. For example, 00 00 02 01 gives 2 << 7 | 1 = 257,
            // so the search for frames starts at 267.
            pos = 10 + ((data[6] & 127) << 21 | (data[7] & 127) << 14 | (data[8] & 127) << 7 | (data[9] & 127));
            // Footer flag: a 10-byte footer follows the tag.
            if ((data[5] & 0x10) != 0) {
                pos += 10;
            }
        }
        long totalBytes = 0;
        // Four bytes are needed to read a header.
        while (pos + 4 <= data.length) {
            int b1 = data[pos + 1] & 255;
            int b2 = data[pos + 2] & 255;
            int b3 = data[pos + 3] & 255;
            int version = (b1 >> 3) & 3; // 3 = MPEG-1, 2 = MPEG-2, 0 = MPEG-2.5
            int bitrateIndex = b2 >> 4;
            int rateIndex = (b2 >> 2) & 3;
            // Sync bits and layer III, else move on by one byte until a frame header shows up.
            if ((data[pos] & 255) != 255 || (b1 & 0xE6) != 0xE2 || version == 1
                    || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                pos++;
                continue;
            }
            boolean mpeg1 = version == 3;
            // Base rates halve for MPEG-2 and quarter for MPEG-2.5, so 44100 becomes 22050 or
            // 11025.
            int rate = SAMPLE_RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            // Frame length in bytes, plus one when the padding bit is set. MPEG-1 at 128 kbit/s
            // and 44100 Hz gives 144000 × 128 / 44100 = 417, or 418 when padded.
            int size = (mpeg1 ? 144000 : 72000) * (mpeg1 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] / rate + ((b2 >> 1) & 1);
            // A truncated last frame ends the scan and is not added.
            if (pos + size > data.length) {
                break;
            }
            // A false from the listener stops reading, and the frames found so far are kept.
            if (!progressListener.onProgress((double) pos / data.length)) {
                break;
            }
            // The rate and the samples per frame come from the first frame only.
            if (numFrames == 0) {
                sampleRate = rate;
                samplesPerFrame = mpeg1 ? 1152 : 576;
            }
            // Side info starts after the header and its CRC, if any. Before the first granule's
            // first channel come main_data_begin, the private bits and (MPEG-1) scfsi; global_gain
            // is 21 bits into each granule/channel block of 59 (MPEG-1) or 63 bits.
            boolean mono = (b3 >> 6) == 3;
            int side = (pos + 4 + ((b1 & 1) == 0 ? 2 : 0)) * 8 + (mpeg1 ? (mono ? 18 : 20) : (mono ? 9 : 10)) + 21;
            int level = 0;
            // Two granules in MPEG-1 and one otherwise, times one or two channels.
            for (int k = 0; k < (mpeg1 ? 2 : 1) * (mono ? 1 : 2); k++) {
                level = Math.max(level, bits(data, side + k * (mpeg1 ? 59 : 63), 8));
            }
            addFrame(pos, size, level);
            totalBytes += size;
            pos += size;
        }
        // A file with no frame fails here rather than dividing by zero below.
        if (numFrames == 0) {
            throw new IOException("No MP3 frames in " + file);
        }
        trim();
        long samples = (long) numFrames * samplesPerFrame;
        durationMs = (int) (samples * 1000 / sampleRate);
        // For example, 100 frames of 418 bytes at 44100 Hz give 41800 × 8 × 44100 / 115200 / 1000
        // = 128.
        bitrate = (int) (totalBytes * 8 * sampleRate / samples / 1000);
    }

    /**
     * Reads count bits from bitPos, most significant first; bit 0 is the top bit of data[0].
     */
    private static int bits(byte[] data, int bitPos, int count) {
        int value = 0;
        for (int i = bitPos; i < bitPos + count; i++) {
            value = (value << 1) | ((data[i >> 3] >> (7 - (i & 7))) & 1);
        }
        return value;
    }

    @Override
    public int getSampleRate() {
        return sampleRate;
    }

    /** Average bitrate in kbit/s. */
    @Override
    public int getBitrate() {
        return bitrate;
    }

    @Override
    public String getFormatName() {
        return "MP3";
    }

    @Override
    public int getDurationMs() {
        return durationMs;
    }
}

package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.codecs;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * AMR narrowband (and wideband) speech: a "#!AMR\n" (or "#!AMR-WB\n") file of 20 ms frames, or a
 * 3GPP file whose sound track holds such frames. Each frame starts with a byte whose frame type
 * gives its size; its level is its payload size, which drops to a few bytes in silence.
 */
public class AmrDecoder extends FrameDecoder {
    private static final String NB_MAGIC = "#!AMR\n";
    private static final String WB_MAGIC = "#!AMR-WB\n";
    // Bytes per frame, header byte included, by frame type.
    private static final int[] NB_SIZES = {13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1};
    private static final int[] WB_SIZES = {18, 24, 33, 37, 41, 47, 51, 59, 61, 6, 1, 1, 1, 1, 1, 1};

    private boolean wideband;
    private long totalBytes;

    public static DecoderFactory getFactory() {
        return new DecoderFactory() {
            @Override
            public AudioDecoder create() {
                return new AmrDecoder();
            }

            @Override
            public String[] getExtensions() {
                return new String[]{"3gpp", "amr"};
            }
        };
    }

    @Override
    public void setFile(File file) throws IOException {
        super.setFile(file);
        byte[] data = Files.readAllBytes(file.toPath());
        // Takes 9 bytes, the length of the longer magic, or fewer if the file is shorter.
        String start = new String(data, 0, Math.min(9, data.length), "ISO-8859-1");
        wideband = start.startsWith(WB_MAGIC);
        if (wideband || start.startsWith(NB_MAGIC)) {
            // Frames start right after the magic.
            readFrames(data, wideband ? 9 : 6, data.length);
        } else {
            // A 3GPP file: each sample of its sound track is a run of AMR frames.
            AacDecoder track = new AacDecoder();
            // Accepts every progress report, so the track tables are read in full; readFrames
            // reports the progress instead.
            track.setProgressListener(fraction -> true);
            track.setFile(file);
            // AMR-WB runs at 16 kHz and narrowband AMR at 8 kHz.
            wideband = track.getSampleRate() == 16000;
            int[] trackOffsets = track.getChunkOffsets();
            int[] trackSizes = track.getChunkSizes();
            for (int i = 0; i < trackOffsets.length; i++) {
                if (!readFrames(data, trackOffsets[i], trackOffsets[i] + trackSizes[i])) {
                    break;
                }
            }
        }
        trim();
    }

    /** Returns false when the progress listener asked to stop. */
    private boolean readFrames(byte[] data, int pos, int end) {
        while (pos < end) {
            // The frame type sits in bits 3 to 6 of the header byte.
            int size = (wideband ? WB_SIZES : NB_SIZES)[(data[pos] >> 3) & 15];
            // A frame that would run past end stops the scan.
            if (pos + size > end) {
                break;
            }
            if (!progressListener.onProgress((double) pos / data.length)) {
                return false;
            }
            // The level leaves out the header byte.
            addFrame(pos, size, size - 1);
            totalBytes += size;
            pos += size;
        }
        return true;
    }

    /**
     * Writes the AMR file header and the frames. A cut of a 3GPP file comes out as such a plain
     * AMR stream, which players read whatever its name.
     */
    @Override
    void writeHeader(OutputStream out, int startFrame, int frameCount) throws IOException {
        out.write((wideband ? WB_MAGIC : NB_MAGIC).getBytes("ISO-8859-1"));
    }

    @Override
    public int getSampleRate() {
        return wideband ? 16000 : 8000;
    }

    /** Average bitrate in kbit/s; each frame lasts 20 ms. */
    @Override
    public int getBitrate() {
        // Bits divided by milliseconds gives kbit/s. For example, 32-byte frames give 256 / 20 =
        // 12 after truncation.
        return numFrames > 0 ? (int) (totalBytes * 8 / (numFrames * 20L)) : 0;
    }

    @Override
    public String getFormatName() {
        return wideband ? "AMR-WB" : "AMR";
    }

    @Override
    public int getDurationMs() {
        // At 20 ms a frame, 50 frames make one second.
        return numFrames * 20;
    }
}

package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.codecs;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.util.Arrays;

/** The table of frames (offset, size and level of each, in file order) the decoders share. */
abstract class FrameDecoder extends AudioDecoder {
    /**
     * Frames counted so far. The three arrays below are parallel: index i is frame i, and only the
     * first numFrames entries count until trim.
     */
    int numFrames;
    int[] offsets = new int[256];
    int[] sizes = new int[256];
    int[] peaks = new int[256];

    /**
     * All three arrays grow together, doubling when full: 256, 512, 1024 and so on.
     */
    void addFrame(int offset, int size, int peak) {
        if (numFrames == offsets.length) {
            offsets = Arrays.copyOf(offsets, numFrames * 2);
            sizes = Arrays.copyOf(sizes, numFrames * 2);
            peaks = Arrays.copyOf(peaks, numFrames * 2);
        }
        offsets[numFrames] = offset;
        sizes[numFrames] = size;
        peaks[numFrames++] = peak;
    }

    /** Cuts the arrays down to the frames read. */
    void trim() {
        // After this the getters' arrays have exactly numFrames entries, and callers take their
        // length as the frame count.
        offsets = Arrays.copyOf(offsets, numFrames);
        sizes = Arrays.copyOf(sizes, numFrames);
        peaks = Arrays.copyOf(peaks, numFrames);
    }

    /** Writes what comes before the frames in a cut; nothing by default. */
    void writeHeader(OutputStream out, int startFrame, int frameCount) throws IOException {
    }

    /** Writes the header, then the frames' bytes as they are. */
    @Override
    public void writeSegment(File outputFile, int startFrame, int frameCount) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r");
             OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile))) {
            writeHeader(out, startFrame, frameCount);
            // The buffer is replaced only when a frame is bigger than it, so one array serves
            // every frame.
            byte[] buffer = new byte[8192];
            // startFrame + frameCount must not pass numFrames.
            for (int i = startFrame; i < startFrame + frameCount; i++) {
                if (sizes[i] > buffer.length) {
                    buffer = new byte[sizes[i]];
                }
                in.seek(offsets[i]);
                in.readFully(buffer, 0, sizes[i]);
                out.write(buffer, 0, sizes[i]);
            }
        } catch (IOException e) {
            // The message is kept: the cutter tells a full disk by it.
            throw new UncheckedIOException(e.getMessage(), e);
        }
    }

    @Override
    public int seekFrame(int frame) {
        // -1 for a frame past the last one.
        return frame < numFrames ? offsets[frame] : -1;
    }

    @Override
    public int[] getPeaks() {
        // The decoder's own arrays are returned, not copies.
        return peaks;
    }

    @Override
    public int[] getChunkSizes() {
        return sizes;
    }

    @Override
    public int[] getChunkOffsets() {
        return offsets;
    }

    @Override
    public int getSampleCount() {
        return numFrames;
    }

    /** Bytes before the first frame (an ID3v2 tag, for instance). */
    @Override
    public int getHeaderSize() {
        return numFrames > 0 ? offsets[0] : 0;
    }
}

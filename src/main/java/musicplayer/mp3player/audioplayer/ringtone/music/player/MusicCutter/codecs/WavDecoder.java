package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.codecs;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * 8 or 16-bit PCM in a RIFF WAVE file. The data is cut into frames of SAMPLES_PER_FRAME samples
 * per channel; a frame's level is its largest absolute sample, on the 16-bit scale.
 */
public class WavDecoder extends AudioDecoder {
    static final int SAMPLES_PER_FRAME = 1024;

    private int numFrames;
    private int[] offsets;
    private int[] sizes;
    private int[] peaks;
    private int channels;
    private int sampleRate;
    private int blockAlign;
    private int bitsPerSample;
    private int dataOffset;
    private long dataBytes;

    public static DecoderFactory getFactory() {
        return new WavDecoderFactory();
    }

    @Override
    public void setFile(File file) throws IOException {
        super.setFile(file);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // "RIFF", its size and "WAVE", then chunks: a tag, a little-endian size and the body,
            // padded to an even length.
            long pos = 12;
            int dataSize;
            while (true) {
                in.seek(pos);
                byte[] tag = new byte[4];
                in.readFully(tag);
                int size = Integer.reverseBytes(in.readInt());
                String id = new String(tag, "ISO-8859-1");
                if (id.equals("fmt ")) {
                    in.skipBytes(2); // format 1, PCM
                    channels = Short.reverseBytes(in.readShort());
                    sampleRate = Integer.reverseBytes(in.readInt());
                    in.skipBytes(4); // bytes per second
                    blockAlign = Short.reverseBytes(in.readShort());
                    bitsPerSample = Short.reverseBytes(in.readShort());
                } else if (id.equals("data")) {
                    dataOffset = (int) pos + 8;
                    dataSize = size;
                    break;
                }
                pos += 8 + size + (size & 1);
            }
            int frameBytes = SAMPLES_PER_FRAME * blockAlign;
            int total = (dataSize + frameBytes - 1) / frameBytes;
            offsets = new int[total];
            sizes = new int[total];
            peaks = new int[total];
            byte[] buffer = new byte[frameBytes];
            int sampleBytes = bitsPerSample / 8;
            for (numFrames = 0; numFrames < total; numFrames++) {
                if (!progressListener.onProgress((double) numFrames / total)) {
                    break;
                }
                int size = Math.min(frameBytes, dataSize - numFrames * frameBytes);
                in.readFully(buffer, 0, size);
                int peak = 0;
                for (int i = 0; i + sampleBytes <= size; i += sampleBytes) {
                    // 8-bit samples are unsigned around 128; 16-bit ones are signed little-endian.
                    int value = sampleBytes == 1 ? ((buffer[i] & 255) - 128) << 8 : (buffer[i + 1] << 8) | (buffer[i] & 255);
                    peak = Math.max(peak, Math.abs(value));
                }
                offsets[numFrames] = dataOffset + numFrames * frameBytes;
                sizes[numFrames] = size;
                peaks[numFrames] = peak;
                dataBytes += size;
            }
        }
        offsets = Arrays.copyOf(offsets, numFrames);
        sizes = Arrays.copyOf(sizes, numFrames);
        peaks = Arrays.copyOf(peaks, numFrames);
    }

    /**
     * Writes a 44-byte RIFF header with the same PCM format, then the frames' bytes.
     */
    @Override
    public void writeSegment(File outputFile, int startFrame, int frameCount) {
        int bytes = 0;
        for (int i = startFrame; i < startFrame + frameCount; i++) {
            bytes += sizes[i];
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * blockAlign).putShort((short) blockAlign).putShort((short) bitsPerSample)
                .put("data".getBytes()).putInt(bytes);
        try (RandomAccessFile in = new RandomAccessFile(file, "r");
             OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile))) {
            out.write(header.array());
            // The frames lie one after another in the data chunk.
            in.seek(offsets[startFrame]);
            byte[] buffer = new byte[SAMPLES_PER_FRAME * blockAlign];
            for (int i = startFrame; i < startFrame + frameCount; i++) {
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
        return frame < numFrames ? offsets[frame] : -1;
    }

    @Override
    public int getSampleRate() {
        return sampleRate;
    }

    /** Bitrate in kbit/s. */
    @Override
    public int getBitrate() {
        return sampleRate * blockAlign * 8 / 1000;
    }

    @Override
    public String getFormatName() {
        return "WAV";
    }

    @Override
    public int[] getPeaks() {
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
    public int getDurationMs() {
        return (int) (dataBytes / blockAlign * 1000 / sampleRate);
    }

    @Override
    public int getSampleCount() {
        return numFrames;
    }

    /** Bytes before the PCM data. */
    @Override
    public int getHeaderSize() {
        return dataOffset;
    }
}

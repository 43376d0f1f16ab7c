package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.codecs;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 8 or 16-bit PCM in a RIFF WAVE file. The data is cut into frames of SAMPLES_PER_FRAME samples
 * per channel; a frame's level is its largest absolute sample, on the 16-bit scale.
 */
public class WavDecoder extends FrameDecoder {
    static final int SAMPLES_PER_FRAME = 1024;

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
            // A file without a data chunk runs off the end, and readFully throws EOFException.
            while (true) {
                // Each pass seeks to the next chunk header, so the reads inside fmt need not
                // consume its whole body.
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
                    // The file pointer now sits at the first PCM byte, and the frame loop reads on
                    // from there.
                    dataOffset = (int) pos + 8;
                    dataSize = size;
                    break;
                }
                // An odd-sized chunk has one pad byte.
                pos += 8 + size + (size & 1);
            }
            // For 16-bit stereo, blockAlign is 4, so each frame is 4096 bytes.
            int frameBytes = SAMPLES_PER_FRAME * blockAlign;
            // Rounded up: 10000 bytes of 4096-byte frames make 3 frames, the last holding 1808
            // bytes.
            int total = (dataSize + frameBytes - 1) / frameBytes;
            byte[] buffer = new byte[frameBytes];
            int sampleBytes = bitsPerSample / 8;
            while (numFrames < total) {
                if (!progressListener.onProgress((double) numFrames / total)) {
                    break;
                }
                int size = Math.min(frameBytes, dataSize - numFrames * frameBytes);
                in.readFully(buffer, 0, size);
                int peak = 0;
                // The peak covers the samples of every channel alike.
                for (int i = 0; i + sampleBytes <= size; i += sampleBytes) {
                    // 8-bit samples are unsigned around 128; 16-bit ones are signed little-endian.
                    int value = sampleBytes == 1 ? ((buffer[i] & 255) - 128) << 8 : (buffer[i + 1] << 8) | (buffer[i] & 255);
                    peak = Math.max(peak, Math.abs(value));
                }
                addFrame(dataOffset + numFrames * frameBytes, size, peak);
                // Counts only the frames read, so a stopped load gives a shorter duration.
                dataBytes += size;
            }
        }
        trim();
    }

    /**
     * Writes a 44-byte RIFF header with the same PCM format; the frames' bytes follow.
     */
    @Override
    void writeHeader(OutputStream out, int startFrame, int frameCount) throws IOException {
        int bytes = 0;
        for (int i = startFrame; i < startFrame + frameCount; i++) {
            bytes += sizes[i];
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length less 8: the 36 header bytes after it plus the data.
        header.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * blockAlign).putShort((short) blockAlign).putShort((short) bitsPerSample)
                .put("data".getBytes()).putInt(bytes);
        out.write(header.array());
    }

    @Override
    public int getSampleRate() {
        return sampleRate;
    }

    /** Bitrate in kbit/s. */
    @Override
    public int getBitrate() {
        // 44100 Hz with blockAlign 4 gives 1411.
        return sampleRate * blockAlign * 8 / 1000;
    }

    @Override
    public String getFormatName() {
        return "WAV";
    }

    @Override
    public int getDurationMs() {
        return (int) (dataBytes / blockAlign * 1000 / sampleRate);
    }

    /** Bytes before the PCM data. */
    @Override
    public int getHeaderSize() {
        return dataOffset;
    }
}

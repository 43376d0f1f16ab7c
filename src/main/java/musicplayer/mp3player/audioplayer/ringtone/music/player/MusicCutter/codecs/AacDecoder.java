/*
 * Fills the shared frame table of offsets and sizes, either from an ADTS stream or from the moov
 * box of an MP4 file, and keeps each frame's duration in timescale units in deltas. setFile picks
 * the path from the first two bytes, then trims the table and sums durations and bytes, which the
 * bitrate and duration getters divide. For MP4 the box tree is walked recursively, and the sample
 * table's size, chunk offset, chunk-run and time-run arrays are then combined into per-frame
 * offsets. A cut writes a fresh ftyp and moov that describe only the chosen frames as one chunk,
 * then the mdat header, after which writeSegment copies the frames.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.codecs;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * AAC, either in an MP4 file (m4a, mp4) or as a raw ADTS stream (aac). In MP4 the frames are the
 * samples of the first sound track, found through its sample table (stsz, stco, stsc, stts); in
 * ADTS each frame carries its own length. A frame's level is its size in bytes.
 */
public class AacDecoder extends FrameDecoder {
    /**
     * Sample rates in the order of the ADTS four-bit sampling frequency index.
     */
    private static final int[] ADTS_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Written as it is into both mvhd and tkhd.
     */
    private static final byte[] MATRIX = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);

    /**
     * Duration of each frame in timescale units; after setFile there is exactly one entry per
     * frame.
     */
    private int[] deltas;
    private int sampleRate;
    /**
     * Units per second for deltas: the sample rate for ADTS, or the mdhd value for MP4.
     */
    private int timescale;
    private long durationUnits;
    private long totalBytes;
    private boolean adts;
    // Read from the track being parsed.
    private String handler;
    /**
     * The body of stsd, copied as it is into the moov of a cut.
     */
    private byte[] sampleDescription;
    private int[] chunkOffsets;
    /**
     * Triples from stsc: first chunk, samples per chunk, description index.
     */
    private int[] samplesToChunks;
    /**
     * Pairs from stts: sample count, then delta.
     */
    private int[] timesToSamples;

    public static DecoderFactory getFactory() {
        return new DecoderFactory() {
            @Override
            public AudioDecoder create() {
                return new AacDecoder();
            }

            @Override
            public String[] getExtensions() {
                return new String[]{"m4a", "aac", "mp4"};
            }
        };
    }

    @Override
    public void setFile(File file) throws IOException {
        super.setFile(file);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // The first byte must be 0xFF, and the mask 0xF6 then requires the next byte's top
            // four bits set and its two layer bits zero, ignoring the version and protection bits;
            // the length check stops both reads on tiny files.
            adts = in.length() > 7 && in.read() == 0xFF && (in.read() & 0xF6) == 0xF0;
            if (adts) {
                readAdts(in);
            } else {
                readMp4(in);
            }
        }
        // trim cuts sizes to numFrames, and deltas is cut to the same length, so the sums below
        // cover only the frames read, even when the progress listener stopped early.
        trim();
        deltas = Arrays.copyOf(deltas, numFrames);
        for (int i = 0; i < numFrames; i++) {
            durationUnits += deltas[i];
            totalBytes += sizes[i];
        }
    }

    private void readAdts(RandomAccessFile in) throws IOException {
        byte[] data = new byte[(int) in.length()];
        in.seek(0);
        in.readFully(data);
        // The rate index is bits 2 to 5 of the third byte, read from the first header only.
        sampleRate = ADTS_RATES[(data[2] >> 2) & 15];
        timescale = sampleRate;
        int pos = 0;
        // Each header starts with twelve sync bits; its frame length spans bytes 3 to 5.
        while (pos + 7 <= data.length && (data[pos] & 255) == 0xFF && (data[pos + 1] & 0xF0) == 0xF0) {
            // The 13-bit frame length includes the header: 2 bits from byte 3, 8 from byte 4 and 3
            // from byte 5. Bytes 0x01, 0x20, 0x1F give 2048 + 256 + 0 = 2304.
            int size = (data[pos + 3] & 3) << 11 | (data[pos + 4] & 255) << 3 | (data[pos + 5] & 255) >> 5;
            // Stops at a truncated last frame or when the listener asks to stop.
            if (pos + size > data.length || !progressListener.onProgress((double) pos / data.length)) {
                break;
            }
            addFrame(pos, size, size);
            pos += size;
        }
        deltas = new int[numFrames];
        // Each AAC frame holds 1024 samples, so with the timescale equal to the sample rate, 1024
        // units is one frame's duration.
        Arrays.fill(deltas, 1024);
    }

    private void readMp4(RandomAccessFile in) throws IOException {
        long pos = 0;
        long length = in.length();
        while (pos + 8 <= length) {
            in.seek(pos);
            // The box size is an unsigned 32-bit value; 1 means a 64-bit size follows the type,
            // and 0 means the box runs to the end of the file.
            long size = in.readInt() & 0xFFFFFFFFL;
            byte[] type = new byte[4];
            in.readFully(type);
            int header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = length - pos;
            }
            if (new String(type, StandardCharsets.ISO_8859_1).equals("moov")) {
                // Only moov is loaded and parsed; every other top-level box, mdat included, is
                // skipped by its size.
                byte[] moov = new byte[(int) size - header];
                in.readFully(moov);
                parse(ByteBuffer.wrap(moov));
            }
            pos += size;
        }
        // stsz fixes the frame count, and offsets and deltas are rebuilt per frame from the chunk
        // and time runs.
        int total = sizes.length;
        offsets = new int[total];
        deltas = new int[total];
        // Expands the stts runs: pairs (3, 1024) and (1, 512) give deltas 1024, 1024, 1024, 512.
        for (int i = 0, s = 0; i < timesToSamples.length; i += 2) {
            for (int k = 0; k < timesToSamples[i] && s < total; k++) {
                deltas[s++] = timesToSamples[i + 1];
            }
        }
        // stsc runs of chunks with the same sample count, each from its first chunk (1-based) on.
        int entry = 0;
        chunks:
        for (int c = 0; c < chunkOffsets.length; c++) {
            // Moves to the last stsc entry whose first chunk is at or before this chunk: with
            // entries starting at chunks 1 and 5, chunks 1 to 4 use the first entry and chunk 5
            // onward the second.
            while (entry + 3 < samplesToChunks.length && samplesToChunks[entry + 3] <= c + 1) {
                entry += 3;
            }
            int offset = chunkOffsets[c];
            // Samples inside a chunk lie next to each other, so each offset is the previous offset
            // plus the previous size.
            for (int k = 0; k < samplesToChunks[entry + 1] && numFrames < total; k++) {
                // A false return ends the whole walk, leaving numFrames at the frames placed so
                // far.
                if (!progressListener.onProgress((double) numFrames / total)) {
                    break chunks;
                }
                offsets[numFrames] = offset;
                offset += sizes[numFrames++];
            }
        }
    }

    private void parse(ByteBuffer buffer) {
        while (buffer.remaining() >= 8) {
            int start = buffer.position();
            int size = buffer.getInt();
            String type = fourcc(buffer);
            ByteBuffer body = buffer.slice();
            // Each child body is a slice limited to the size minus the 8-byte header, and the
            // outer position jumps past the box, so the cases below read without moving the outer
            // buffer.
            body.limit(size - 8);
            buffer.position(start + size);
            switch (type) {
                case "trak":
                    // Later tracks are skipped once a sound track has been read.
                    if (!"soun".equals(handler)) {
                        parse(body);
                    }
                    break;
                case "mdia":
                case "minf":
                case "stbl":
                    parse(body);
                    break;
                case "hdlr":
                    // The hdlr body holds 4 bytes of version and flags and 4 pre_defined bytes
                    // before the handler type.
                    body.position(8);
                    handler = fourcc(body);
                    break;
                case "mdhd":
                    // The timescale follows the creation and modification times, which take 8
                    // bytes each in version 1 and 4 bytes in version 0, so it sits at byte 20 or
                    // byte 12.
                    timescale = body.getInt(body.get(0) == 1 ? 20 : 12);
                    break;
                case "stsd":
                    // The audio sample entry holds the sample rate (16.16) at byte 40 of this body.
                    sampleDescription = new byte[size - 8];
                    body.get(sampleDescription);
                    sampleRate = body.getInt(40) >>> 16;
                    break;
                case "stsz":
                    // Skips version and flags.
                    body.getInt();
                    int fixed = body.getInt();
                    sizes = new int[body.getInt()];
                    for (int i = 0; i < sizes.length; i++) {
                        // A nonzero fixed size means no per-sample table follows and every sample
                        // has that size.
                        sizes[i] = fixed != 0 ? fixed : body.getInt();
                    }
                    break;
                case "stco":
                case "co64":
                    body.getInt();
                    chunkOffsets = new int[body.getInt()];
                    for (int i = 0; i < chunkOffsets.length; i++) {
                        chunkOffsets[i] = type.equals("stco") ? body.getInt() : (int) body.getLong();
                    }
                    break;
                case "stsc":
                    samplesToChunks = entries(body, 3);
                    break;
                case "stts":
                    timesToSamples = entries(body, 2);
                    break;
            }
        }
    }

    private static int[] entries(ByteBuffer body, int fields) {
        // Skips version and flags, reads the entry count, then reads that many records of the
        // given number of ints.
        body.getInt();
        int[] values = new int[body.getInt() * fields];
        for (int i = 0; i < values.length; i++) {
            values[i] = body.getInt();
        }
        return values;
    }

    private static String fourcc(ByteBuffer buffer) {
        byte[] type = new byte[4];
        buffer.get(type);
        return new String(type, StandardCharsets.ISO_8859_1);
    }

    private static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
        for (int value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    private static byte[] box(String type, byte[]... parts) {
        // The size counts the 8-byte header of size and type plus all parts.
        int size = 8;
        for (byte[] part : parts) {
            size += part.length;
        }
        ByteBuffer buffer = ByteBuffer.allocate(size).putInt(size).put(type.getBytes(StandardCharsets.ISO_8859_1));
        for (byte[] part : parts) {
            buffer.put(part);
        }
        return buffer.array();
    }

    /**
     * The movie box of a file with one sound track whose frames sit in one chunk at chunkOffset,
     * reusing this file's sample description.
     */
    private byte[] movie(int startFrame, int frameCount, int chunkOffset) {
        long duration = 0;
        // The stsz body holds version and flags, a fixed size of 0 and the count, then each
        // frame's size.
        int[] sampleSizes = new int[3 + frameCount];
        sampleSizes[2] = frameCount;
        // The stts body holds version and flags, the run count at index 1, then count and delta
        // pairs from index 2; unused pairs are cut off when the box is built.
        int[] times = new int[2 + 2 * frameCount];
        int runs = 0;
        for (int i = 0; i < frameCount; i++) {
            int delta = deltas[startFrame + i];
            duration += delta;
            sampleSizes[3 + i] = sizes[startFrame + i];
            // Consecutive equal deltas share one run: deltas 1024, 1024, 512 give runs (2, 1024)
            // and (1, 512).
            if (runs == 0 || times[2 * runs + 1] != delta) {
                runs++;
                times[2 * runs + 1] = delta;
            }
            times[2 * runs]++;
        }
        times[1] = runs;
        // stsc puts every frame in one chunk (first chunk 1, frameCount samples, description 1),
        // and stco lists that single chunk's offset.
        byte[] table = box("stbl", box("stsd", sampleDescription), box("stts", Arrays.copyOf(ints(times), 8 + 8 * runs)),
                box("stsc", ints(0, 1, 1, frameCount, 1)), box("stsz", ints(sampleSizes)), box("stco", ints(0, 1, chunkOffset)));
        byte[] media = box("mdia", box("mdhd", ints(0, 0, 0, timescale, (int) duration, 0x55C40000)),
                box("hdlr", ints(0, 0), "soun".getBytes(StandardCharsets.ISO_8859_1), ints(0, 0, 0), "SoundHandler\0".getBytes(StandardCharsets.ISO_8859_1)),
                box("minf", box("smhd", ints(0, 0)), box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), table));
        // mvhd and tkhd use the media timescale and the summed deltas, so the movie, track and
        // media durations agree.
        return box("moov", box("mvhd", ints(0, 0, 0, timescale, (int) duration, 0x10000, 0x1000000, 0, 0), MATRIX, ints(0, 0, 0, 0, 0, 0, 2)),
                box("trak", box("tkhd", ints(7, 0, 0, 1, 0, (int) duration, 0, 0, 0, 0x1000000), MATRIX, ints(0, 0)), media));
    }

    /**
     * Writes the frames as a new file of the same kind: ADTS frames one after another, or an MP4
     * file of ftyp, moov and an mdat holding the frames.
     */
    @Override
    void writeHeader(OutputStream out, int startFrame, int frameCount) throws IOException {
        // ADTS frames need no header, so only MP4 cuts write one.
        if (!adts) {
            byte[] fileType = box("ftyp", "M4A ".getBytes(StandardCharsets.ISO_8859_1), ints(0), "M4A mp42isom".getBytes(StandardCharsets.ISO_8859_1));
            int bytes = 0;
            for (int i = startFrame; i < startFrame + frameCount; i++) {
                // Total bytes of the chosen frames, which mdat will hold.
                bytes += sizes[i];
            }
            // The moov size does not depend on the chunk offset, so a first pass gives it.
            int dataOffset = fileType.length + movie(startFrame, frameCount, 0).length + 8;
            out.write(fileType);
            out.write(movie(startFrame, frameCount, dataOffset));
            // The mdat size counts its own 8-byte header, and the first frame lands at dataOffset,
            // just past that header.
            out.write(ints(8 + bytes));
            out.write("mdat".getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    @Override
    public int getSampleRate() {
        return sampleRate;
    }

    /** Average bitrate in kbit/s. */
    @Override
    public int getBitrate() {
        // Converts bytes to bits and scales by units per second over total units: 160,000 bytes
        // over 441,000 units at timescale 44100 (10 s) give 1,280,000 * 44100 / 441000 / 1000 =
        // 128 kbit/s.
        return durationUnits > 0 ? (int) (totalBytes * 8 * timescale / durationUnits / 1000) : 0;
    }

    @Override
    public String getFormatName() {
        return "AAC";
    }

    /** The frames' sizes stand for their levels. */
    @Override
    public int[] getPeaks() {
        return sizes;
    }

    @Override
    public int getDurationMs() {
        // A zero timescale, as when no mdhd was read, gives 0 instead of dividing by zero.
        return timescale > 0 ? (int) (durationUnits * 1000 / timescale) : 0;
    }
}

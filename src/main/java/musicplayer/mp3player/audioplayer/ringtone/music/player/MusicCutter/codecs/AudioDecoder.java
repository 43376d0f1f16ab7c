/*
 * Base class for audio decoders. It also holds a static registry that maps file extensions to
 * decoder factories, built once from the factories array when the class loads. open turns a path
 * into a decoder by looking up the last dot-separated part of the lowercased file name, creates
 * the decoder, then attaches the progress listener and the file in that order. fingerprint hashes
 * the bytes named by getChunkOffsets and getChunkSizes from the file given to setFile, and toHex
 * renders the digest.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.codecs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

public class AudioDecoder {
    /**
     * Order matters: when two factories list the same extension, the later one in this array wins
     * the map entry, though the extension list keeps both.
     */
    static DecoderFactory[] factories = new DecoderFactory[] { musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.codecs.AacDecoder.getFactory(), AmrDecoder.getFactory(), Mp3Decoder.getFactory(), WavDecoder.getFactory() };
    static ArrayList<String> extensions = new ArrayList();
    static HashMap<String, DecoderFactory> factoriesByExtension = new HashMap();
    protected File file = null;
    protected ProgressListener progressListener = null;

    public interface DecoderFactory {
        AudioDecoder create();

        String[] getExtensions();
    }

    public interface ProgressListener {
        boolean onProgress(double d);
    }

    static {
        DecoderFactory[] decoderFactoryArr = factories;
        int length = decoderFactoryArr.length;
        int i = 0;
        while (i < length) {
            DecoderFactory factory = decoderFactoryArr[i];
            for (String ext : factory.getExtensions()) {
                extensions.add(ext);
                // put replaces any factory already registered for this extension.
                factoriesByExtension.put(ext, factory);
            }
            i++;
        }
    }

    protected AudioDecoder() {
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setFile(File file) throws IOException {
        this.file = file;
    }

    public void writeSegment(File outputFile, int startSample, int endSample) {
        throw null;
    }

    public int seekFrame(int sampleNumberOfInterest) {
        return -1;
    }

    /**
     * Returns null when the name has no extension or the extension has no factory, and throws
     * FileNotFoundException when the path does not exist.
     */
    public static AudioDecoder open(String inputFile, ProgressListener progressListener) throws IOException {
        File fileToOpen = new File(inputFile);
        if (fileToOpen.exists()) {
            // Lowercasing makes the lookup case-insensitive against lowercase keys, e.g. "A.WAV"
            // finds the factory registered for "wav".
            String filename = fileToOpen.getName().toLowerCase();
            // Splitting on a literal dot: "my.song.wav" gives three parts and "wav" is used, while
            // "song." gives just ["song"] because trailing empty parts are dropped, so it returns
            // null.
            String[] components = filename.split("\\.");
            if (components.length < 2) {
                return null;
            }
            DecoderFactory factory = factoriesByExtension.get(components[components.length - 1]);
            if (factory == null) {
                return null;
            }
            AudioDecoder decoder = factory.create();
            // The listener is attached before setFile, so it is already in place if a subclass's
            // setFile uses it.
            decoder.setProgressListener(progressListener);
            decoder.setFile(fileToOpen);
            return decoder;
        }
        throw new FileNotFoundException(inputFile);
    }

    public int getSampleRate() {
        throw null;
    }

    public int getBitrate() {
        throw null;
    }

    public String getFormatName() {
        throw null;
    }

    public int[] getPeaks() {
        throw null;
    }

    public int[] getChunkSizes() {
        throw null;
    }

    public int[] getChunkOffsets() {
        throw null;
    }

    public int getDurationMs() {
        throw null;
    }

    public int getSampleCount() {
        throw null;
    }

    public int getHeaderSize() {
        throw null;
    }

    // MD5 over the first (at most 10) chunks of the file, as hex.
    public String fingerprint() throws IOException, NoSuchAlgorithmException {
        int idx;
        int[] offsets = getChunkOffsets();
        int[] sizes = getChunkSizes();
        int nchunks = sizes.length;
        // With zero chunks the loop is skipped and the result is the hash of no bytes.
        if (nchunks > 10) {
            nchunks = 10;
        }
        MessageDigest digest = MessageDigest.getInstance("MD5");
        FileInputStream inputStream = new FileInputStream(this.file);
        // cursor counts bytes consumed, so each skip covers only the gap after the previous chunk;
        // e.g. offsets {100, 300} and sizes {50, 80} skip 100, read 50 (cursor 150), skip 150,
        // then read 80.
        int cursor = 0;
        for (idx = 0; idx < nchunks; idx++) {
            int delta = offsets[idx] - cursor;
            int size = sizes[idx];
            if (delta > 0) {
                inputStream.skip(delta);
                cursor += delta;
            }
            byte[] buffer = new byte[size];
            inputStream.read(buffer, 0, size);
            digest.update(buffer);
            cursor += size;
        }
        inputStream.close();
        return toHex(digest.digest());
    }

    private static final char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String toHex(byte[] b) {
        // Two hex characters per byte, high nibble first.
        char[] buf = new char[(b.length * 2)];
        int idx = 0;
        for (int i = 0; i < b.length; i++) {
            int idx2 = idx + 1;
            // Masking with 15 after the shift drops sign extension, so byte -1 becomes "ff" and 10
            // becomes "0a".
            buf[idx] = hexDigits[(b[i] >>> 4) & 15];
            idx = idx2 + 1;
            buf[idx2] = hexDigits[b[i] & 15];
        }
        return new String(buf);
    }
}

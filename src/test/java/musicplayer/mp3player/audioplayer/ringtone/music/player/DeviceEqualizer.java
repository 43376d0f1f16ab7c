/*
 * Answers the equalizer's parameter queries from fixed tables: the level range, a zero level for
 * each band, five centre frequencies in milliHertz, and two preset names. Unknown queries fall
 * through to Robolectric's shadow. Choosing a preset first writes that preset's five band levels.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player;

import static android.media.audiofx.AudioEffect.concatArrays;
import static android.media.audiofx.AudioEffect.intToByteArray;
import static android.media.audiofx.AudioEffect.shortToByteArray;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Optional;

/**
 * The host's device equalizer (registered in robolectric.properties). Robolectric's own reports five bands but
 * no level range, centre frequencies or presets; this one answers as a phone's does: -1500..1500 mB,
 * 60 Hz..14 kHz, flat bands, and two presets that set the band levels.
 */
@Implements(Equalizer.class)
public class DeviceEqualizer extends ShadowEqualizer {
    static final int[] CENTRES = {60000, 230000, 910000, 3600000, 14000000};
    static final String[] PRESETS = {"Normal", "Rock"};
    static final short[][] LEVELS = {{300, 0, 0, 0, 300}, {500, 300, -100, 300, 500}};

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
        // The parameter buffer holds the code as an int at offset 0 and, for band or preset
        // queries, the index as an int at offset 4, in native byte order.
        ByteBuffer p = param.duplicate().order(ByteOrder.nativeOrder());
        byte[] value;
        switch (p.getInt(0)) {
            case Equalizer.PARAM_LEVEL_RANGE: value = concatArrays(shortToByteArray((short) -1500), shortToByteArray((short) 1500)); break;
            case Equalizer.PARAM_BAND_LEVEL: value = shortToByteArray((short) 0); break;
            case Equalizer.PARAM_CENTER_FREQ: value = intToByteArray(CENTRES[p.getInt(4)]); break;
            case Equalizer.PARAM_GET_NUM_OF_PRESETS: value = shortToByteArray((short) PRESETS.length); break;
            // The name bytes are padded with zeros or cut to the fixed string size.
            case Equalizer.PARAM_GET_PRESET_NAME: value = Arrays.copyOf(PRESETS[p.getInt(4)].getBytes(), Equalizer.PARAM_STRING_SIZE_MAX); break;
            default: return super.getDefaultParameter(param);
        }
        return Optional.of(ByteBuffer.wrap(value));
    }

    @Implementation
    @Override
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        // Setting the current preset first stores each band's level through the parent, with an
        // 8-byte key of code and band and a 2-byte level; preset 1 gives band 2 a level of -100.
        // The preset itself is then stored as usual.
        if (ByteBuffer.wrap(param).order(ByteOrder.nativeOrder()).getInt(0) == Equalizer.PARAM_CURRENT_PRESET) {
            short preset = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0);
            for (int band = 0; band < CENTRES.length; band++) {
                super.native_setParameter(8, concatArrays(intToByteArray(Equalizer.PARAM_BAND_LEVEL), intToByteArray(band)),
                        2, shortToByteArray(LEVELS[preset][band]));
            }
        }
        return super.native_setParameter(psize, param, vsize, value);
    }
}

package musicplayer.mp3player.audioplayer.ringtone.music.player.model;

/**
 * The equalizer screen's settings, kept for the process in MainActivity.equalizerState: a fresh state
 * is enabled, with five flat bands, preset 0 (custom) and -1 (never chosen) for bass and reverb.
 */
public class EqualizerState {
    /**
     * Public, so it can be set directly; isEnabled only reads it.
     */
    public boolean enabled = true;
    /**
     * getBandLevels returns this array itself, so writing into the result changes the stored
     * levels.
     */
    private final int[] bandLevels = new int[5];
    private int presetIndex;
    private short bassStrength = -1;
    private short reverbPreset = -1;

    public boolean isEnabled() {
        return enabled;
    }

    public int[] getBandLevels() {
        return bandLevels;
    }

    public int getPresetIndex() {
        return presetIndex;
    }

    /**
     * Stores into presetIndex, which getPresetIndex returns.
     */
    public void setPresetPosition(int presetIndex) {
        this.presetIndex = presetIndex;
    }

    public short getBassStrength() {
        return bassStrength;
    }

    public void setBassStrength(short bassStrength) {
        this.bassStrength = bassStrength;
    }

    public short getReverbPreset() {
        return reverbPreset;
    }

    public void setReverbPreset(short reverbPreset) {
        this.reverbPreset = reverbPreset;
    }
}

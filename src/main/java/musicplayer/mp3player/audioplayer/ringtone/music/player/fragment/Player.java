/*
 * Drives the now-playing screen by reading track, position, shuffle, repeat and play state from
 * MusicPlayer and painting them into the views found in initViews and into MainActivity's static
 * title, artist and art views. ServiceFragment callbacks start every refresh: onBind and
 * onMetaChanged call updateSongInfo and schedule ProgressUpdater, while the mode and play-state
 * callbacks only swap icons. onCreate must run before onCreateView, because initViews tints with
 * themeColor. The audio effects sit in static fields shared by all instances, and
 * setupAudioEffects rebuilds them on create and on each updatePlayPauseButton call.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.graphics.Palette;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.facebook.ads.AdView;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.SlidingLibrary.SlidingUpPanelLayout;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.LibraryQuery;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;
import musicplayer.mp3player.audioplayer.ringtone.music.player.graphics.PlayPauseDrawable;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.CircularSeekBar;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.WaveView;

public class Player extends ServiceFragment
        implements View.OnClickListener {

    /**
     * Static, so every Player shares this one instance. In this file it is used only to set the
     * aux effect send level after effects are configured.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * These effect objects are static, so each setupAudioEffects call releases and replaces the
     * instances shared by every Player.
     */
    public static Visualizer visualizer;
    public static Equalizer equalizer;
    public static BassBoost bassBoost;
    public static PresetReverb presetReverb;
    /**
     * Vibrant colour taken from the current album art by updateSongInfo and applied to the
     * background, wave view and seek bar.
     */
    int dominantColor;
    LinearLayout backgroundLayout;

    private TextView songTitleText;
    private TextView songArtistText;
    private TextView artistText;
    private TextView albumText;
    private TextView totalTimeText;
    private TextView titleText;
    TextView currentTimeText;
    private ImageView nextButton;
    private ImageView prevButton;
    private ImageView playPauseButton;
    private ImageView randomButton;
    private ImageView repeatButton;
    private ImageView playlistIcon;
    private ImageView backIcon;
    AdView adView;
    private ImageView menuIcon;
    private ImageView panelButton;
    private ImageView equalizerMenuIcon;
    private ImageView playlistAddIcon;
    private ImageView cutterIcon;
    private ImageView deleteIcon;
    private LinearLayout navigationPlayLayout;
    public LinearLayout slidingPanel;

    private ImageView playImageView;
    LinearLayout ringtoneLayout;
    LinearLayout timerLayout;
    private LinearLayout draggerLayout;
    ProgressBar songProgressBar;
    CircularSeekBar seekBar;
    WaveView waveView;
    private ImageView albumArtView;
    /**
     * Replaced by a new Handler on each scheduleProgressUpdate call, bound to the looper of the
     * thread that calls it.
     */
    Handler handler;

    private LibraryQuery libraryQuery;

    /**
     * True while MusicPlayer reports no current track, and false once a track has been shown.
     */
    private boolean noSong = true;
    /**
     * While true, a click on btnPanel neither pauses nor plays.
     */
    private boolean panelLocked = false;

    /**
     * Cached by updateSongInfo. onClick ignores every button while it is null, so clicks do
     * nothing until a track has been shown.
     */
    private Song currentSong;
    private boolean unusedFlag = false;

    /**
     * One drawable serves the main play/pause button. updatePlayPauseButton tints it and onClick
     * moves it between its play and pause states.
     */
    PlayPauseDrawable playPauseDrawable = new PlayPauseDrawable();
    LinearLayout detailsLayout;
    LinearLayout sendLayout;
    LinearLayout cutLayout;
    /**
     * Tint for the progress bar and the play/pause icon. onCreate loads it from SettingsStore.
     */
    int themeColor;


    /**
     * Finds every view and wires its listener. Run this only after onCreate() has set themeColor, because
     * the progress bar tint reads it here.
     */
    private void initViews(View rootView) {
        songTitleText = (TextView) rootView.findViewById(R.id.txtSongTitle);
        songTitleText.setTypeface(null, Typeface.BOLD);
        songTitleText.setSelected(true);
        songArtistText = (TextView) rootView.findViewById(R.id.txtSongArtist);

        albumText = (TextView) rootView.findViewById(R.id.txtSongAlbum);

        currentTimeText = (TextView) rootView.findViewById(R.id.txtTimeCurrent);
        totalTimeText = (TextView) rootView.findViewById(R.id.txtTimeTotal);

        albumArtView = (ImageView) rootView.findViewById(R.id.album_art);
        artistText = (TextView) rootView.findViewById(R.id.artistText);

        playPauseButton = (ImageView) rootView.findViewById(R.id.btnPlayPause);
        playPauseButton.setOnClickListener(this);

        prevButton = (ImageView) rootView.findViewById(R.id.btnPrevSong);
        prevButton.setOnClickListener(this);

        nextButton = (ImageView) rootView.findViewById(R.id.btnNextSong);
        nextButton.setOnClickListener(this);

        randomButton = (ImageView) rootView.findViewById(R.id.btnSwitchRandom);
        randomButton.setOnClickListener(this);

        repeatButton = (ImageView) rootView.findViewById(R.id.btnSwitchRepeat);
        repeatButton.setOnClickListener(this);

        panelButton = (ImageView) rootView.findViewById(R.id.btnPanel);
        panelButton.setOnClickListener(this);
        playImageView = (ImageView) rootView.findViewById(R.id.play_image_view);

        waveView = (WaveView)rootView.findViewById(R.id.waveView);

        slidingPanel = (LinearLayout) rootView.findViewById(R.id.slidingPanel);
        draggerLayout = (LinearLayout) rootView.findViewById(R.id.draggerView);
        titleText = (TextView)rootView.findViewById(R.id.titleText);
        backIcon = (ImageView)rootView.findViewById(R.id.back_icon);
        backIcon = (ImageView)rootView.findViewById(R.id.back_icon);

        playlistAddIcon = (ImageView)rootView.findViewById(R.id.playlist_add);
        equalizerMenuIcon = (ImageView)rootView.findViewById(R.id.equalizer_menu);
        menuIcon = (ImageView)rootView.findViewById(R.id.menu_icon);
        playlistIcon = (ImageView)rootView.findViewById(R.id.playlist_icon);

        navigationPlayLayout = (LinearLayout)rootView.findViewById(R.id.navigation_play);

        cutterIcon = (ImageView) rootView.findViewById(R.id.cutter_icon);
        deleteIcon = (ImageView)rootView.findViewById((R.id.delete_icon));

        backgroundLayout = (LinearLayout)rootView.findViewById((R.id.lenBackColor));

        songProgressBar = (ProgressBar)rootView.findViewById(R.id.song_progress_bar);
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour with themeColor.
        songProgressBar.getProgressDrawable().setColorFilter(
                themeColor, PorterDuff.Mode.SRC_IN);

        // Each helper listener holds this fragment so it can reach the fragment's activity and
        // fields.
        navigationPlayLayout.setOnClickListener(new IdleClickListener(this));
        waveView.setOnClickListener(new NoOpClickListener(this));

        seekBar = (CircularSeekBar) rootView.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        cutterIcon.setOnClickListener(new CutterIconListener(this));

        playlistAddIcon.setOnClickListener(new AddToPlaylistListener(this));

        deleteIcon.setOnClickListener(new DeleteClickListener(this));

        equalizerMenuIcon.setOnClickListener(new EqualizerClickListener(this));
    }

    /**
     * Created once per fragment, so every schedule posts the same Runnable object.
     */
    private Runnable progressUpdater = new ProgressUpdater(this);

    /**
     * Called from onBind and onMetaChanged. It posts progressUpdater to run 100 ms later.
     */
    private void scheduleProgressUpdate() {
        handler = new Handler();
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 100);
    }




    /**
     * Shuffle mode 1 shows the shuffled icon; every other mode value shows the off icon.
     */
    private void updateRandomIcon() {
        if (MusicPlayer.getShuffleMode() == 1) {
            randomButton.setImageResource(R.drawable.icon_random_shuffled);
        } else {
            randomButton.setImageResource(R.drawable.icon_random_off);
        }
    }

    private void updateRepeatIcon() {
        // Modes 0, 1 and 2 map to the off, all and one icons. Any other value leaves the icon
        // unchanged.
        switch (MusicPlayer.getRepeatMode()) {
            case 0:
                repeatButton.setImageResource(R.drawable.icon_repeat_off);
                break;
            case 1:
                repeatButton.setImageResource(R.drawable.icon_repeat_all);
                break;
            case 2:
                repeatButton.setImageResource(R.drawable.icon_repeat_one);
                break;
        }
    }


    /**
     * Refreshes titles, art, colours and times from the current song. Any exception is printed,
     * and a failure partway leaves the views partly updated.
     */
    private void updateSongInfo() {
        try {
            // A null track blanks the title, shows the play icon and stops the panel button from
            // taking clicks.
            currentSong = MusicPlayer.getCurrentTrack();
            if (currentSong == null) {
                noSong = true;
                songTitleText.setText(" ");
                playPauseButton.setImageResource(R.drawable.ic_play_arrow_black);
                panelButton.setClickable(false);

            } else {
                noSong = false;
                songTitleText.setText(currentSong.title);
                titleText.setText(currentSong.title);

                artistText.setText(currentSong.artistName);
                songArtistText.setText(currentSong.artistName);
                albumText.setText(currentSong.albumName);

                // Both loads are synchronous, so they block the calling thread until the image is
                // decoded or fails.
                long id = currentSong.albumId;
                Bitmap bm = ImageLoader.getInstance().loadImageSync(MusicUtils.getAlbumArtUri(id).toString());
                // With no album art, the large art view gets album_placeholder while playImageView
                // gets the separate album_placeholder_cover image.
                if (bm == null) {
                    bm = ImageLoader.getInstance().loadImageSync("drawable://" + R.drawable.album_placeholder);
                    Bitmap replacement = ImageLoader.getInstance().loadImageSync("drawable://" + R.drawable.album_placeholder_cover);
                    playImageView.setImageBitmap(replacement);
                } else {
                    playImageView.setImageBitmap(bm);
                }

                albumArtView.setImageBitmap(bm);

                // getVibrantColor returns the fallback "#403f4d" when the palette finds no vibrant
                // swatch. Palette.from throws if bm is still null, and the catch below absorbs
                // that.
                dominantColor = Palette.from(bm).generate().getVibrantColor(Color.parseColor("#403f4d"));

                backgroundLayout.setBackgroundColor(dominantColor);
                waveView.setWaveColor(dominantColor);
                seekBar.setCircleProgressColor(dominantColor);
                // same color with the alpha set to half
                int color162 = dominantColor & 0xFFFFFF | 0x80000000;
                seekBar.setPointerColor(dominantColor);
                seekBar.setPointerHaloColor(dominantColor);
                seekBar.setCircleColor(color162);



                panelButton.setClickable(true);
                new MainActivity();
                // Writes through MainActivity's static views, so that activity's views must
                // already exist or this throws and the remaining steps are skipped.
                MainActivity.titleTextView.setText(currentSong.title);
                // Caches the small art in memory, shows default_album_art_small when loading
                // fails, and clears the view before each load so the previous track's art does not
                // linger.
                DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
                optionsBuilder.cacheInMemory(true);
                optionsBuilder.showImageOnFail(R.drawable.default_album_art_small);
                optionsBuilder.resetViewBeforeLoading(true);
                ImageLoader.getInstance()
                        .displayImage(MusicUtils.getAlbumArtUri(id).toString(), MainActivity.albumArtView, optionsBuilder.build());
                MainActivity.artistTextView.setText(currentSong.artistName);

                // Duration and position are in milliseconds. They set the maximum and progress of
                // both the circular seek bar and the linear progress bar, so the two stay on one
                // scale.
                int duration = MusicPlayer.getDurationMs();
                totalTimeText.setText(MusicUtils.formatTime(duration));
                seekBar.setMax(duration);
                songProgressBar.setMax(duration);


                int current = MusicPlayer.getPosition();
                currentTimeText.setText(MusicUtils.formatTime(current));
                seekBar.setProgress(current);
                songProgressBar.setProgress(current);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.fragment_play, container, false);

        // Both branches build the same match-parent size, so the result does not depend on the SDK
        // level.
        rootView.setLayoutParams(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1 ? new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT) : new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));



        // Must precede the listener wiring below, because slidingPanel, backIcon, menuIcon and
        // playlistIcon are null until initViews assigns them.
        initViews(rootView);

        slidingPanel.setOnClickListener(new ExpandPanelListener(this));
        backIcon.setOnClickListener(new CollapsePanelListener(this));
        menuIcon.setOnClickListener(new BottomSheetListener(this));
        playlistIcon.setOnClickListener(new OpenPlaylistsListener(this));

        return rootView;


    }

    @Override
    public void onRepeatModeChanged() {
        updateRepeatIcon();
    }

    @Override
    public void onUnbind() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the effects for the current audio session before any view exists.
        setupAudioEffects();
        libraryQuery = new LibraryQuery();

        // Allows AppCompat to inflate vector drawables referenced from resources on older
        // platforms.
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setHasOptionsMenu(true);

        themeColor = SettingsStore.getInstance(getActivity()).getThemeChooser();
        // A stored value of 0 falls back to the dark primary colour resource.
        if (themeColor == 0) {
            themeColor = getResources().getColor(R.color.colorPrimaryDarkTheme);
        }


    }

    @Override
    public void onMetaChanged() {
        updateSongInfo();
        scheduleProgressUpdate();
        // Shows the sliding panel in collapsed form once the queue has tracks and the panel is
        // still hidden. This pairs with onBind, which hides it for an empty queue.
        if ((!MusicPlayer.getQueue().isEmpty()) && (MainActivity.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN)) {
            MainActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

    }


    @Override
    public void onShuffleModeChanged() {
        updateRandomIcon();
    }

    @Override
    public void onBind() {


        updateSongInfo();
        scheduleProgressUpdate();
        // Also rebuilds the audio effects, because updatePlayPauseButton calls setupAudioEffects
        // first.
        updatePlayPauseButton();


        // With an empty queue the sliding panel is hidden. onMetaChanged brings it back once
        // tracks arrive.
        if (MusicPlayer.getQueue().isEmpty()) {
            MainActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }

    }

    @Override
    public void onPlayStateChanged() {
        updatePlayPauseButton();
    }

    @Override
    public void onQueueChanged() {
    }

    @Override
    public void onMediaStoreChanged() {
    }

    /**
     * Rebuilds every audio effect on each call before touching the icons. The null check skips the
     * icons when this runs before initViews has assigned the button.
     */
    public void updatePlayPauseButton() {
        setupAudioEffects();
        if(playPauseButton!=null) {
            // The contrast of themeColor, multiplied in, keeps the icon readable on the themed
            // background.
            playPauseDrawable.setColorFilter(MusicUtils.getContrastColor(themeColor), PorterDuff.Mode.MULTIPLY);
            playPauseButton.setImageDrawable(playPauseDrawable);
            // While playing, both buttons show the pause state. Otherwise both show the play
            // state.
            if (MusicPlayer.isPlaying()) {
                playPauseDrawable.setPause(false);
                panelButton.setImageResource(R.drawable.icon_pause);
            } else {
                playPauseDrawable.setPlay(false);
                panelButton.setImageResource(R.drawable.ic_play_arrow);
            }
        }

    }


    /**
     * Attaches the effects to the current audio session, releasing the ones they replace. The
     * equalizer and visualizer sit in the outer try. If either of them throws, bass boost and reverb
     * are not rebuilt, and the static fields keep whatever they held before.
     */
    public void setupAudioEffects(){

        try {
            // Each old effect is released before its replacement is made, so at most one native
            // instance of each is held for the session.
            if (equalizer != null) equalizer.release();
            equalizer = new Equalizer(0, MusicPlayer.getAudioSessionId());
            if (visualizer != null) visualizer.release();
            visualizer = new Visualizer(MusicPlayer.getAudioSessionId());
            // don't forget to enable Equalizer
            equalizer.setEnabled(true);
            try {

                if (bassBoost != null) bassBoost.release();
                bassBoost = new BassBoost(0, MusicPlayer.getAudioSessionId());
                // Bass boost starts disabled at strength 52. The block below turns it on only when
                // MainActivity.equalizerEnabled is set.
                bassBoost.setEnabled(false);
                BassBoost.Settings bassBoostSettingTemp = bassBoost.getProperties();
                // BassBoost.Settings parses the text form that toString produces, so this copies
                // the current properties before the strength is changed.
                BassBoost.Settings bassBoostSetting = new BassBoost.Settings(bassBoostSettingTemp.toString());
                bassBoostSetting.strength = 52;
                bassBoost.setProperties(bassBoostSetting);
                mediaPlayer.setAuxEffectSendLevel(1.0f);

                if (presetReverb != null) presetReverb.release();
                presetReverb = new PresetReverb(0, MusicPlayer.getAudioSessionId());
                // Reverb starts with no preset and disabled, and is enabled only by the
                // equalizerEnabled block below.
                presetReverb.setPreset(PresetReverb.PRESET_NONE);
                presetReverb.setEnabled(false);


                mediaPlayer.setAuxEffectSendLevel(1.0f);

            }catch (Exception e) {
                e.printStackTrace();
            }


        }catch (Exception e) {
            e.printStackTrace();
        }

        // If the constructors above failed, bassBoost or presetReverb may be null or stale. The
        // exception is caught, and the equalizer block below still runs.
        if (MainActivity.equalizerEnabled) {
            try {
                bassBoost.setEnabled(true);
                BassBoost.Settings bassBoostSettingTemp = bassBoost.getProperties();
                BassBoost.Settings bassBoostSetting = new BassBoost.Settings(bassBoostSettingTemp.toString());
                // A bassStrength of -1 means no stored value, so 52 is used. A reverbPreset of -1
                // likewise maps to PRESET_NONE.
                bassBoostSetting.strength = MainActivity.bassStrength != -1 ? (short) MainActivity.bassStrength : 52;
                bassBoost.setProperties(bassBoostSetting);
                mediaPlayer.setAuxEffectSendLevel(1.0f);

                if (MainActivity.reverbPreset == -1) {
                    presetReverb.setPreset(PresetReverb.PRESET_NONE);
                } else {
                    presetReverb.setPreset(MainActivity.reverbPreset);
                }
                presetReverb.setEnabled(true);

                mediaPlayer.setAuxEffectSendLevel(1.0f);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if((MainActivity.equalizerEnabled) && (MainActivity.equalizerEnabled))
        {
            try{
                MainActivity.equalizerEnabled = true;

                // presetIndex 0 selects the custom band levels. Any other value is shifted down by
                // one, so presetIndex 3 applies equalizer preset 2.
                if(MainActivity.presetIndex != 0)
                {
                    equalizer.usePreset((short)(MainActivity.presetIndex-1));
                }else{
                    // Five bands are fixed here, so MainActivity.bandLevels must hold at least
                    // five levels, indexed by band.
                    short bands = 5;
                    for(short i = 0; i < bands; i++){
                        equalizer.setBandLevel(i, (short) MainActivity.bandLevels[i]);
                    }
                }


                // Strength and preset are reapplied directly only when both have stored values,
                // meaning neither is -1.
                if ((MainActivity.bassStrength != -1) && (MainActivity.reverbPreset != -1)){
                    bassBoost.setEnabled(true);
                    bassBoost.setStrength(MainActivity.bassStrength);

                    presetReverb.setEnabled(true);
                    presetReverb.setPreset(MainActivity.reverbPreset);

                }

                mediaPlayer.setAuxEffectSendLevel(1.0f);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        try {
            // Index 1 of getCaptureSizeRange is the largest capture size allowed.
            visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            // Half the maximum capture rate. The last two flags ask for FFT data only, with no
            // waveform, delivered to VisualizerListener. A null visualizer throws here and is
            // caught.
            visualizer.setDataCaptureListener(
                    new VisualizerListener(this),
                    Visualizer.getMaxCaptureRate() / 2, false, true);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Until updateSongInfo has found a track, every button in this handler is ignored.
        if (currentSong == null) {
            return;
        }

        int itemId = v.getId();
        if (itemId == R.id.btnPlayPause) {
            // Sets the drawable's play and pause states at once, then runs PlayPauseRunnable 250
            // ms later on a Handler for the calling thread.
            playPauseDrawable.setPlay(true);
            playPauseDrawable.setPause(true);
            new Handler().postDelayed(new PlayPauseRunnable(this), 250);
        } else if (itemId == R.id.btnPanel) {
            // The panel button toggles playback at once, without the drawable step the main button
            // takes.
            if (!panelLocked) {
                if (MusicPlayer.isPlaying()) {
                    MusicPlayer.pause();
                } else {
                    MusicPlayer.play();
                }
            }
        } else if (itemId == R.id.btnPrevSong) {
            MusicPlayer.previous();
        } else if (itemId == R.id.btnNextSong) {
            MusicPlayer.next();
        } else if (itemId == R.id.btnSwitchRandom) {
            // Only the shuffle mode changes here. The icon is updated in onShuffleModeChanged, and
            // repeat works the same way through onRepeatModeChanged.
            MusicPlayer.cycleShuffle();
        } else if (itemId == R.id.btnSwitchRepeat) {
            MusicPlayer.cycleRepeat();
        }

    }

}

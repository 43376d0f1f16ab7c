package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicEqulizer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.SwitchCompat;
import android.text.TextPaint;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.db.chart.model.LineSet;
import com.db.chart.renderer.AxisRenderer;
import com.db.chart.view.ChartView;
import com.db.chart.view.LineChartView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.audioplayer.ringtone.music.player.CustomViews.pan_AnalogController;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.Player;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.AppUtils;

public class music_Equalizer_bar extends AppCompatActivity {

    //will be initialized with the primary theme color
    public static int themeColor, screenWidth, screenHeight;
    public static TextPaint titlePaint;
    public static float scaleFactor, widthScale;

    //bottom right aligned layout params with margins
    public static RelativeLayout.LayoutParams bottomRightParams;

    //extra bottom margin added to the bottom right layout params
    public static int bottomOffset;

    TextView titleView;
    SwitchCompat equalizerSwitch;
    LineSet chartData;
    LineChartView chartView;
    Paint linePaint;
    float[] bandLevels;
    RelativeLayout actionContainer;
    RelativeLayout spinnerContainer;
    ImageView dropdownIcon;
    short bandCount;
    LinearLayout equalizerContainer;
    pan_AnalogController bassController, threeDController;
    Spinner presetSpinner;
    FrameLayout blockerLayout;
    Context context;
    int reverbLevel = 0;
    SeekBar[] bandSeekBars = new SeekBar[5];
    LinearLayout notificationBar;
    SharedPreferences preferences;
    InterstitialAd interstitialAd;
    ImageView backButton;


    //hides the blocker over the equalizer controls when enabled and passes the state on to MainActivity
    void dragLayout(boolean drag) {

        // When enabled, the blocker is removed so the controls take touches. When disabled, it
        // covers them.
        if (drag) {

            blockerLayout.setVisibility(View.GONE);
        } else {

            blockerLayout.setVisibility(View.VISIBLE);


        }

        // The state is kept in MainActivity so that it survives recreation of this screen.
        MainActivity.setEqualizerEnabled(drag);
    }

    //populating our spinner with the presets the phone support and setting the selected item
    public void populatePresets(){

        //we will populate our spinner by using an array list
        List<String> presetsLabelList = new ArrayList<String>();

        //using the array list to create an array adapter and then applying it to the spinner
        ArrayAdapter<String> spinnerDataAdapter =
                new ArrayAdapter<String>(this, R.layout.spinner_item_music, presetsLabelList);
        spinnerDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        //first entry is the custom setting
        presetsLabelList.add("Custom");

        //looping through phone's default equalizer presets and adding them to our array list
        //so that they can be selected from the spinner
        for (short i = 0; i < Player.equalizer.getNumberOfPresets(); i++){

            presetsLabelList.add(Player.equalizer.getPresetName(i));
        }



        presetSpinner.setAdapter(spinnerDataAdapter);

        //setting the width of the dropdown to three quarters of the screen width
        presetSpinner.setDropDownWidth(screenWidth * 3/4);


        //if the saved settings are loaded then we will use the saved preset
        //for resetting the position of the spinner
        if(MainActivity.stateRestored) {
            // Position 0 ("Custom") is never set explicitly; the spinner already starts there.
            if (MainActivity.presetIndex != 0){
                presetSpinner.setSelection(MainActivity.presetIndex);
            }
        }

        //associating listener for the preset selection
        presetSpinner.setOnItemSelectedListener(new PresetSelectListener(this));

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.equalizer_music);


        notificationBar=(LinearLayout)findViewById(R.id.noti_fication);



        // The translucent status bar is applied on API 19 and on 21 and above. API 20 is skipped.
        if (Build.VERSION.SDK_INT== Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {

            AppUtils.makeStatusBarTranslucent(getWindow());


        }
        //inti themeColor with primary theme color & setting the notification bar background color
        themeColor = MainActivity.themeColor;
        notificationBar.setBackgroundColor(themeColor);


        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        preferences = getSharedPreferences("Equlizer", Context.MODE_PRIVATE);
        preferences.edit();



        //reading the screen size
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        // Sizes scale against a 1080x1920 reference. The smaller of the two ratios is kept, so for
        // example a 720x1280 screen gives 0.666.
        scaleFactor = screenHeight/1920f;
        widthScale = screenWidth/1080f;

        //scale used for the title text size and the chart stroke width
        scaleFactor = Math.min(scaleFactor, widthScale);

        //initializing the paint for the title text
        titlePaint = new TextPaint();
        titlePaint.setColor(themeColor);
        titlePaint.setTextSize(65f * scaleFactor);
        titlePaint.setFakeBoldText(true);

        //Creating a relative layout parameter specifying it width and height to wrap_content
        bottomRightParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        //specifying the position i.e. bottom and right corners
        bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        //creating margins in dp
        int buttonMargin = Float.valueOf(getResources().getDisplayMetrics().density * 12.0F).intValue();
        // The bottom margin adds bottomOffset on top of 5dp, while the other sides use 12dp.
        bottomRightParams.setMargins(buttonMargin, buttonMargin, buttonMargin,
                bottomOffset + Float.valueOf(getResources().getDisplayMetrics().density * 5.0F).intValue());


        actionContainer = (RelativeLayout) findViewById(R.id.equalizer_action_container);
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        interstitialAd.setAdListener(new EqualizerAdListener(this));
        interstitialAd.loadAd();

        actionContainer.setBackgroundColor(themeColor);
        backButton = (ImageView) findViewById(R.id.equalizer_back_btn);
        backButton.setOnClickListener(new BackButtonListener(this));

        //initializing our fragment title
        titleView = (TextView) findViewById(R.id.equalizer_fragment_title);


        //initializing our switch
        equalizerSwitch = (SwitchCompat) findViewById(R.id.equalizer_switch);
        equalizerSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this));



        dropdownIcon = (ImageView) findViewById(R.id.spinner_dropdown_icon);
        dropdownIcon.setOnClickListener(new DropdownClickListener(this));

        //initializing our spinner
        presetSpinner = (Spinner) findViewById(R.id.equalizer_preset_spinner);

        spinnerContainer = (RelativeLayout) findViewById(R.id.spinner_len);
        spinnerContainer.setBackgroundColor(themeColor);
        presetSpinner.setBackgroundColor(themeColor);


        //layout covering the equalizer controls while the equalizer is disabled
        blockerLayout = (FrameLayout) findViewById(R.id.equalizerBlocker);


        //depending on switch state we will hide/show our layout blocker
        if(MainActivity.equalizerEnabled) {

            blockerLayout.setVisibility(View.GONE);
            // This runs before the switch has a chance to fire any change. Any listener it
            // triggers will call back into dragLayout with the same state.
            equalizerSwitch.setChecked(true);
        } else {

            blockerLayout.setVisibility(View.VISIBLE);
            equalizerSwitch.setChecked(false);
        }



        chartView = (LineChartView) findViewById(R.id.lineChart);
        linePaint = new Paint();
        chartData = new LineSet();

        //initializing our bass and 3d controller
        bassController = (pan_AnalogController) findViewById(R.id.controllerBass);
        threeDController = (pan_AnalogController) findViewById(R.id.controller3D);

        //setting label for our controllers
        bassController.setLabel("BASS");
        threeDController.setLabel("3D");

        //assigning our color to these controllers
        bassController.arcPaint.setColor(themeColor);
        bassController.progressPaint.setColor(themeColor);
        bassController.circlePaint.setColor(themeColor);
        bassController.markerPaint.setColor(themeColor);
        bassController.invalidate();

        threeDController.arcPaint.setColor(themeColor);
        threeDController.progressPaint.setColor(themeColor);
        threeDController.circlePaint.setColor(themeColor);
        threeDController.markerPaint.setColor(themeColor);
        threeDController.invalidate();


        //mapping the bass strength (0 - 1000) onto the controller scale of 19
        int bassStrength = 0;
        if (!MainActivity.stateRestored) {

            if (Player.bassBoost != null) {
                try {

                    // The strength runs 0..1000 and is scaled to the controller's 0..19 with
                    // integer division. For example, 500 * 19 / 1000 = 9, and anything below 53
                    // rounds down to 0.
                    bassStrength = ((Player.bassBoost.getRoundedStrength() * 19) / 1000);

                } catch (Exception e) {

                    e.printStackTrace();


                }
            }

            //setting the reverberation level of 3D effect
            //mapping the reverb preset (0 - 6) onto the same scale
            if (Player.presetReverb != null) {
                try {

                    // The reverb preset (0..6) is scaled to the same 19 steps. For example, preset
                    // 3 gives 3 * 19 / 6 = 9, and preset 6 gives 19.
                    reverbLevel = (((int) (Player.presetReverb.getPreset()) * 19) / 6);

                } catch (Exception e) {

                    e.printStackTrace();
                }

            }

            // A computed 0 is shown as progress 1, so 0 and 1 look the same on the controller.
            if (bassStrength == 0) {

                bassController.setProgress(1);
            } else {

                bassController.setProgress(bassStrength);
            }

            if (reverbLevel != 0) {

                threeDController.setProgress(reverbLevel);
            } else {

                threeDController.setProgress(1);
            }
        } else {

            //using the values already saved in MainActivity
            bassStrength = ((MainActivity.bassStrength * 19) / 1000);
            reverbLevel = ((MainActivity.reverbPreset * 19) / 6);

            if (bassStrength == 0) {

                bassController.setProgress(1);
            } else {

                bassController.setProgress(bassStrength);
            }

            if (reverbLevel != 0) {

                threeDController.setProgress(reverbLevel);
            } else {

                threeDController.setProgress(1);
            }
        }

        //associating bass change listener with our bass controller
        bassController.setOnProgressChangedListener(new BassChangeListener(this));
        threeDController.setOnProgressChangedListener(new ThreeDChangeListener(this));


        equalizerContainer = (LinearLayout) findViewById(R.id.equalizerContainer);

        //Equalizer Label
        TextView equalizerLabel = new TextView(this);
        equalizerLabel.setText("Equalizer");
        equalizerLabel.setTextSize(20);
        equalizerLabel.setGravity(Gravity.CENTER_HORIZONTAL);


        //the equalizer is handled with 5 bands
        bandCount = 5;


        //array to store seekbar progress
        bandLevels = new float[bandCount];


        // The range comes in millibels. The dB labels below divide by 100 with integer division,
        // so -1500 shows as -15dB.
        final short minEqualizer = Player.equalizer.getBandLevelRange()[0];
        final short maxEqualizer = Player.equalizer.getBandLevelRange()[1];



        // bandCount is fixed at 5, and getCenterFreq/getBandLevel are called for every index. This
        // assumes the device equalizer has at least 5 bands. bandSeekBars is also sized 5.
        for (short band = 0; band < bandCount; band++) {

            final TextView freqTextView = new TextView(this);
            freqTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            freqTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            freqTextView.setTextColor(Color.parseColor("#FFFFFF"));
            // getCenterFreq returns milliHertz, so dividing by 1000 gives whole Hz. For example,
            // 60000 becomes "60Hz".
            freqTextView.setText((Player.equalizer.getCenterFreq(band) / 1000) + "Hz");

            LinearLayout seekbarLayout = new LinearLayout(this);
            seekbarLayout.setOrientation(LinearLayout.VERTICAL);


            final TextView minDbTextView = new TextView(this);
            minDbTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            minDbTextView.setTextColor(Color.parseColor("#FFFFFF"));
            minDbTextView.setText((minEqualizer / 100) + "dB");

            final TextView maxDbTextView = new TextView(this);
            minDbTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            maxDbTextView.setTextColor(Color.parseColor("#FFFFFF"));
            maxDbTextView.setText((maxEqualizer / 100) + "dB");

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;

            SeekBar bar = new SeekBar(this);

            TextView labelTextView = new TextView(this);

            // Only bands 0..4 have matching bars and labels in the layout. The SeekBar and
            // TextView created above are kept only when no case matches.
            switch (band) {

                case 0:

                    bar = (SeekBar) findViewById(R.id.seekBar1);
                    labelTextView = (TextView) findViewById(R.id.textView1);
                    break;

                case 1:

                    bar = (SeekBar) findViewById(R.id.seekBar2);
                    labelTextView = (TextView) findViewById(R.id.textView2);

                    break;

                case 2:

                    bar = (SeekBar) findViewById(R.id.seekBar3);
                    labelTextView = (TextView) findViewById(R.id.textView3);
                    break;

                case 3:

                    bar = (SeekBar) findViewById(R.id.seekBar4);
                    labelTextView = (TextView) findViewById(R.id.textView4);
                    break;
                case 4:

                    bar = (SeekBar) findViewById(R.id.seekBar5);
                    labelTextView = (TextView) findViewById(R.id.textView5);
                    break;

            }

            //specifying the seekbar bands info
            bandSeekBars[band] = bar;

            bar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN));
            bar.getThumb().setColorFilter(new PorterDuffColorFilter(themeColor, PorterDuff.Mode.SRC_IN));

            //the id of the band is the id of the seekbar
            bar.setId(band);

            //setting the max of the seekbar
            bar.setMax(maxEqualizer - minEqualizer);


            //setting the label of our seekbar labels
            labelTextView.setText(freqTextView.getText());
            labelTextView.setTextColor(Color.WHITE);


            //setting the progress, the saved band levels are used if they are loaded
            //else the current equalizer values are used
            if (MainActivity.stateRestored) {

                // Progress is stored offset by the minimum band level, so it runs from 0 to max -
                // min. For example, with a range of -1500..1500 millibels, a saved level of -300
                // becomes progress 1200. The chart point takes the same offset value, so the chart
                // and the bar stay in step.
                bandLevels[band] = MainActivity.bandLevels[band] - minEqualizer;

                chartData.addPoint(freqTextView.getText().toString(), bandLevels[band]);
                bar.setProgress(MainActivity.bandLevels[band] - minEqualizer);

            } else {

                // With nothing saved, the live band level is read and offset by the minimum the
                // same way, so a level equal to minEqualizer shows as progress 0.
                bandLevels[band] = Player.equalizer.getBandLevel(band) - minEqualizer;
                chartData.addPoint(freqTextView.getText().toString(), bandLevels[band]);

                bar.setProgress((Player.equalizer.getBandLevel(band) - minEqualizer));


                //storing the current band level
                MainActivity.bandLevels[band] = Player.equalizer.getBandLevel(band);
            }


            // The listener gets minEqualizer so it can turn progress back into a band level.
            bar.setOnSeekBarChangeListener(new BandSeekListener(this, band, minEqualizer));

        }

        //marking the saved settings as loaded, once every band has stored its level
        MainActivity.stateRestored = true;


        populatePresets();

        linePaint.setColor(Color.parseColor("#555555"));
        linePaint.setStrokeWidth((float)(scaleFactor * 1.1));

        //setting the parameters of the chart
        chartData.setColor(Color.BLACK);
        chartData.setSmooth(true);
        chartData.setThickness(5.0F);
        chartView.setXAxis(false);
        chartView.setYAxis(false);
        chartView.setYLabels(AxisRenderer.LabelPosition.NONE);
        chartView.setXLabels(AxisRenderer.LabelPosition.NONE);
        chartView.setGrid(ChartView.GridType.NONE, 7, 10, linePaint);
        // The chart's vertical range of -300..3300 is assumed to fit the offset band values. That
        // covers a band range of up to about 3000 millibels.
        chartView.setAxisBorderValues(-300, 3300);
        chartView.addData(chartData);
        chartView.setBackgroundColor(themeColor);
        chartView.show();

        Button revert = new Button(this);

        //Button background and text color.
        revert.setBackgroundColor(themeColor);
        revert.setTextColor(Color.WHITE);

    }
}

/*
 * Hosts the app's main screen: on creation it loads the saved theme color, computes screen scale
 * factors, restores or creates the shared equalizer state, and wires the navigation drawer,
 * toolbar and sliding player panel. Once storage read permission is held, either at once or after
 * the request that checkStoragePermission starts and onRequestPermissionsResult answers (request
 * code 100), runPendingAction runs the runnable registered for the launch intent's action, or the
 * library runnable otherwise. Drawer items either open dialogs and activities directly or set
 * pendingNavRunnable, which is followed by a task posted 350 ms later. Static fields such as the
 * equalizer levels, header views, drawer and panel are shared across the app, and
 * setEqualizerEnabled pushes the stored levels into the static audio effects held by Player.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import de.psdev.licensesdialog.LicensesDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.MusicEqulizer.music_Equalizer_bar;
import musicplayer.mp3player.audioplayer.ringtone.music.player.SlidingLibrary.SlidingUpPanelLayout;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.FolderFragment;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.MainFragment;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.Player;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.EqualizerState;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;
import musicplayer.mp3player.audioplayer.ringtone.music.player.theme.ThemeColorSwatch;
import musicplayer.mp3player.audioplayer.ringtone.music.player.theme.ThemePickerDialog;
import musicplayer.mp3player.audioplayer.ringtone.music.player.theme.ThemeUtils;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.AppUtils;

/****************************************************************************************
 * ******Main Activity of the App *****
 *****************************************************************************************/
public class MainActivity extends BaseMusicActivity implements NavigationView.OnNavigationItemSelectedListener,
        SlidingUpPanelLayout.PanelSlideListener, com.google.android.gms.ads.reward.RewardedVideoAdListener {

    Handler handler;
    private com.google.android.gms.ads.reward.RewardedVideoAd rewardedAd;

    /**
     * Static, so it outlives a single activity instance in the same process; onCreate creates it
     * only when it is still null and otherwise copies its values back into the static fields
     * below.
     */
    public static EqualizerState equalizerState;
    private static final String SET_SLEEP_TIMER = "SET_SLEEP_TIMER";
    public Context mContext;
    Context activityContext;
    public int selectedNavItem;

    String versionUrl;

    List<String> numberItems;

    /**
     * Maps an intent action string to the runnable that should open first; onCreate registers only
     * "navigate_library", and any other or missing action falls back to the library.
     */
    Map<String, Runnable> actionMap = new HashMap<>();
    String action;

    /**
     * Set by onNavigationItemSelected and onBackPressed to the screen to show next; only the
     * library and cutter choices fill it.
     */
    Runnable pendingNavRunnable;


    public static ImageView albumArtView;
    public static LinearLayout navHeaderBackground;
    public static TextView titleTextView, artistTextView;

    /**
     * One level per equalizer band; setEqualizerEnabled reads indexes 0 to 4 when no preset is
     * chosen.
     */
    public static int[] bandLevels = new int[5];
    /**
     * -1 marks "not set"; bass boost and reverb are applied only when both differ from -1.
     */
    public static short bassStrength = -1, reverbPreset = -1;
    public static boolean equalizerEnabled = false;
    /**
     * True when onCreate found an existing equalizerState and copied its values, false on a fresh
     * one.
     */
    public static boolean stateRestored = false;

    public static int screenHeight, screenWidth;
    /**
     * scaleFactor ends up as the smaller of the height ratio to 1920 and the width ratio to 1080,
     * so layouts scale to whichever dimension is tighter.
     */
    public static float scaleFactor, widthScale;

    /**
     * 0 means the custom band levels are used; any other value n selects equalizer preset n - 1.
     */
    public static int presetIndex;

    // themes support
    int themeColors[];
    public static int themeColor;
    int currentTheme;


    NavigationView navView;
    View navHeaderView;

    public static DrawerLayout drawerLayout;
    DrawerLayout navDrawer;
    public static SlidingUpPanelLayout slidingPanel;

    Player playerFragment;

    com.google.android.gms.ads.InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        action = intent.getAction();

        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // A stored value of 0 means no theme was chosen, so the default dark primary color is used
        // instead.
        themeColor = SettingsStore.getInstance(this).getThemeChooser();
        if (themeColor == 0) {
            themeColor = getResources().getColor(R.color.colorPrimaryDarkTheme);
        }

        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_main);

        themeColors = ThemeUtils.ColorPalette.getColors(this);

        // get screen dimensions
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        // scale factor
        scaleFactor = (float) screenHeight / (float) 1920;
        widthScale = (float) screenWidth / (float) 1080;
        scaleFactor = Math.min(scaleFactor, widthScale);

        // Create the equalizer state or restore it
        if (equalizerState == null) {
            equalizerState = new EqualizerState();
            equalizerEnabled = true;
            stateRestored = false;
        } else {
            equalizerEnabled = equalizerState.isEnabled();
            stateRestored = true;
            bandLevels = equalizerState.getBandLevels();
            presetIndex = equalizerState.getPresetIndex();
            reverbPreset = equalizerState.getReverbPreset();
            bassStrength = equalizerState.getBassStrength();
        }

        // libraryRunnable is a field initializer, so it already exists here because field
        // initializers run before onCreate.
        actionMap.put("navigate_library", libraryRunnable);

        navDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        navView = (NavigationView) findViewById(R.id.nav_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_up_layout);
        // Kept so applyPanelOffset can fade the player fragment's mini panel while the sliding
        // panel moves.
        playerFragment = (Player) getSupportFragmentManager().findFragmentById(R.id.playFragmentContainer);

        setSupportActionBar(toolbar);
        // Must be assigned before checkStoragePermission, which casts and uses activityContext for
        // the permission check and dialog.
        activityContext = this;
        boolean permissionGranted = checkStoragePermission();
        versionUrl = getResources().getString(R.string.version_url);


        // When permission is still missing, runPendingAction is instead called from
        // onRequestPermissionsResult after the user grants it.
        if (permissionGranted) {
            runPendingAction();
        }


        mContext = MainActivity.this;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, navDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        navDrawer.addDrawerListener(toggle);
        toggle.syncState();
        navView.setNavigationItemSelectedListener(this);

        numberItems = new ArrayList<>();
        // Fills the list with the strings "1" to "24"; i * 1 is just i.
        for (int i = 1; i < 25; i++) {
            numberItems.add(String.valueOf(i * 1));
        }
        handler = new Handler();

        // The drawer's first header view holds the album art, title and artist views that are
        // published as static fields for other classes to update.
        navHeaderView = navView.getHeaderView(0);

        albumArtView = (ImageView) navHeaderView.findViewById(R.id.nav_album_art);
        navHeaderBackground = (LinearLayout) navHeaderView.findViewById(R.id.nav_header_background);

        titleTextView = (TextView) navHeaderView.findViewById(R.id.nav_ttle);
        artistTextView = (TextView) navHeaderView.findViewById(R.id.nav_artist_title);


        navHeaderBackground.setBackgroundColor(themeColor);


        // Exactly KitKat gets a translucent status bar with fitsSystemWindows turned off; Lollipop
        // and later handle insets through a listener; older versions get neither.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            AppUtils.makeStatusBarTranslucent(getWindow());
            navDrawer.setFitsSystemWindows(false);
            navView.setFitsSystemWindows(false);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //for lollipop and greater
            navDrawer.setOnApplyWindowInsetsListener(new WindowInsetsListener(this));
        }


    }

    /************************************************************************************
     a function which check that storage permission is granted or not if avaiable return true otherwise false
     *****************************************************************************************/
    public boolean checkStoragePermission() {
        // Returns true below Android M or when read storage permission is already granted;
        // otherwise it starts a request for read storage and record audio (code 100), showing a
        // rationale dialog first when the system asks for one, and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale
                        ((Activity) activityContext,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder dialog =
                            new AlertDialog.Builder(activityContext);
                    // The rationale dialog can be cancelled, in which case no request is made and
                    // onRequestPermissionsResult is not called.
                    dialog.setCancelable(true);
                    dialog.setTitle(R.string.Permission_necessary);
                    dialog.setMessage(R.string.READ_EXTERNAL_STORAGE);
                    dialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()

                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(
                                    (Activity) activityContext,
                                    new String[]{
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.RECORD_AUDIO},
                                    100);
                        }
                    });
                    AlertDialog alertDialog = dialog.create();

                    alertDialog.show();
                } else {
                    ActivityCompat.requestPermissions(
                            (Activity) activityContext,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO},
                            100);
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /************************************************************************************
     a function which runs the runnable registered for the intent action, otherwise opens the library
     Used in onCreate() and onRequestPermissionsResult()
     *****************************************************************************************/
    //更新页面
    Runnable cutterRunnable = new ShowCutterFragmentTask(this);
    /**
     * Runs the library screen; used as the fallback action and for the library drawer item.
     */
    Runnable libraryRunnable = new ShowLibraryFragmentTask(this);

    public void runPendingAction() {
        // The slide listener is attached here, so panel offset callbacks start only after
        // permission is granted.
        slidingPanel.addPanelSlideListener(this);

        // action may be null for a plain launch; HashMap.get(null) then returns null and the
        // library opens.
        Runnable runnable = actionMap.get(action);
        if (runnable != null) {
            runnable.run();
        } else {
            libraryRunnable.run();
        }
    }


    /************************************************************************************
     a function Used to Hanlde the Nartigation Item CLick
     *****************************************************************************************/
    @SuppressWarnings("StatementWithEmptyBody")

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Cleared first so that items which act immediately, such as timer, theme or share, do not
        // trigger the delayed navigation below.
        pendingNavRunnable = null;

        selectedNavItem = item.getItemId();
        if (selectedNavItem == R.id.nav_library)
            pendingNavRunnable = libraryRunnable;

        else if (selectedNavItem == R.id.nav_timer) {

            // The timer item is marked checked and the sleep timer dialog is shown under the
            // SET_SLEEP_TIMER tag.
            navView.getMenu().findItem(R.id.nav_timer).setChecked(true);
            SleepTimerDialogFragment frag = new SleepTimerDialogFragment();
            frag.show(getSupportFragmentManager(), SET_SLEEP_TIMER);
        } else if (selectedNavItem == R.id.nav_cutter)
            pendingNavRunnable = cutterRunnable;

        else if (selectedNavItem == R.id.nav_theme)
            showThemePicker();
        else if (selectedNavItem == R.id.nav_share) {
            // Any failure building or starting the share chooser is swallowed and nothing is
            // shown.
            try {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Music Player");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=musicplayer.mp3player.audioplayer.ringtone.music.player \n\n");
                startActivity(Intent.createChooser(shareIntent, "choose one"));
            } catch (Exception e) {
            }

        } else if (selectedNavItem == R.id.nav_equalizer) {
            Intent StartMyService = new Intent(getApplicationContext(), music_Equalizer_bar.class);
            startActivity(StartMyService);
        } else if (selectedNavItem == R.id.nav_licence) {
            showLicenceDialog();
        }

        // Only library and cutter reach this branch: the item is checked, drawers close, and the
        // follow-up task runs 350 ms later instead of at once.
        if (pendingNavRunnable != null) {
            item.setChecked(true);
            navDrawer.closeDrawers();
            new Handler().postDelayed(new MainActivityForwardRunnable(this), 350);
        }
        // We need to close the drawer.
        navDrawer.closeDrawer(Gravity.START);

        return true;
    }

    /************************************************************************************
     a override function which is called , when the sliding panel is sliding
     *****************************************************************************************/
    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // Example: offset 0 (collapsed) gives alpha 1, offset 0.25 gives 0.75, and offset 1 (fully
        // expanded) gives alpha 0, which also hides the mini panel with GONE.
        applyPanelOffset(slideOffset);
    }

    /************************************************************************************
     a override function which is called , when the sliding panel state is changed
     *****************************************************************************************/
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
    }

    /************************************************************************************
     a function to apply the panel Offset
     *****************************************************************************************/
    public void applyPanelOffset(float slideOffset) {
        float alpha = 1 - slideOffset;
        playerFragment.slidingPanel.setAlpha(alpha);
        playerFragment.slidingPanel.setVisibility(alpha == 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    /**
     * True only when the main container currently holds a MainFragment.
     */
    private boolean isThemeFragmentVisible() {
        Object frag = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (frag instanceof MainFragment) {
            return true;
        } else
            return false;
    }
    /************************************************************************************
     a override function , which is called when back button is pressed
     *****************************************************************************************/
    @Override
    public void onBackPressed() {
        // Back is handled in priority order: close the open drawer, collapse an expanded or
        // anchored player panel, refresh folders on tab 4, return from the cutter to the library,
        // and only then rate dialog or exit.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (MainFragment.selectedTab == 4) {
                FolderFragment.refreshFolder();
        } else if (selectedNavItem == R.id.nav_cutter) {
            // Mirrors choosing the library from the drawer, but the delayed follow-up task is
            // MainActivityRunnable.
            pendingNavRunnable = libraryRunnable;
            selectedNavItem = R.id.nav_library;
            drawer.closeDrawers();

            new Handler().postDelayed(new MainActivityRunnable(this), 350);

        } else {
            // When the rate-us setting is true the rate dialog replaces leaving the activity;
            // otherwise the default back behavior finishes it.
            if (SettingsStore.getInstance(getApplicationContext()).getRateUs()) {
                showRateDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    /************************************************************************************
     a functionn to show Exit dialog
     *****************************************************************************************/
    public void showRateDialog() {
        //custom dialog
        final Dialog dialog = new Dialog(this);
        // requestWindowFeature has to be called before setContentView on the dialog, which is why
        // it comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps do not dismiss the dialog; only its listeners on the buttons and
        // rating bar can act on it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.rate_us_dialog);
        // set the custom dialog components - text, image and button
        Button button_ok = (Button) dialog.findViewById(R.id.bt_ok);
        LinearLayout len_color = (LinearLayout) dialog.findViewById(R.id.len_color);
        // The dialog header strip follows the current theme color.
        len_color.setBackgroundColor(themeColor);
        button_ok.setOnClickListener(new RateDialogPositiveListener(this, dialog));
        Button button_cancel = (Button) dialog.findViewById(R.id.bt_cancel);
        button_cancel.setOnClickListener(new RateDialogNegativeListener(this, dialog));
        RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.app_rating);
        ratingBar.setOnTouchListener(new RateDialogTouchListener(this, dialog));
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home opens the drawer while the main fragment is showing; on any other screen it acts
        // like back.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            Log.e("currentTb", String.valueOf(isThemeFragmentVisible()));
            if (isThemeFragmentVisible()) {
                drawerLayout.openDrawer(GravityCompat.START);
            } else {
                super.onBackPressed();
            }
            return true;
        } else if (itemId == R.id.action_search) {
            AppUtils.openSearch(this);
            return true;
        } else if (itemId == R.id.action_theme) {
            showThemePicker();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 100 is the request code used by both request paths in checkStoragePermission.
        if (requestCode == 100) {
            // grantResults is empty when the request is interrupted, and index 0 is read storage
            // because it is listed first; a denial or empty result finishes the activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                runPendingAction();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /************************************************************************************
     a override function for all other operations
     *****************************************************************************************/

    @Override
    public void onRewardedVideoAdLoaded() {
        // The rewarded video is shown as soon as it finishes loading, so it appears over or after
        // the licence dialog.
        rewardedAd.show();
    }

    @Override
    public void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    private void showLicenceDialog() {
        // The ad load starts here and the licence dialog opens immediately;
        // onRewardedVideoAdLoaded shows the ad later when loading completes.
        rewardedAd = com.google.android.gms.ads.MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);
        rewardedAd.loadAd(getResources().getString(R.string.admob_id_licence_video), new com.google.android.gms.ads.AdRequest.Builder().build());

        LicensesDialog.Builder licenceDialog = new LicensesDialog.Builder(MainActivity.this);
        licenceDialog.setNotices(R.raw.notices);
        licenceDialog.setTitle(R.string.licence);
        // The CSS template from resources holds placeholders that are replaced with fixed hex
        // color values before being passed to the dialog.
        licenceDialog.setNoticesCssStyle(getString(R.string.license_dialog_style)
                .replace("{bg-color}", "424242")
                .replace("{text-color}", "ffffff")
                .replace("{license-bg-color}", "535353")
                .replace("{hyper-link}", "ffcc00"));
        licenceDialog.setIncludeOwnLicense(true);
        licenceDialog.build().show();
    }

    public void showThemePicker() {
        // Passes the palette, the current theme color as the selection and the value 5; the last
        // argument is 1 on tablets and 2 otherwise.
        ThemePickerDialog fragment = ThemePickerDialog.newInstance(
                R.string.color_picker_default_title, themeColors,
                themeColor, 5,
                ThemeUtils.isTablet(this) ? 1
                        : 2);
        fragment.setThemeChangeListener(themeChangeListener);
        fragment.show(getFragmentManager(), "cal");

        // A new interstitial is created and loaded each time the picker opens; MainAdListener
        // receives its ad events.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_id_theme_full));
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        interstitialAd.setAdListener(new MainAdListener(this));
    }


    // theme chooser listener
    ThemeColorSwatch.ThemeChangeListener themeChangeListener = new ThemeChangeListener(this);

    /************************************************************************************
     ****** a method to set the Preference of EQualizer ******
     *****************************************************************************************/
    public static void setEqualizerEnabled(boolean enable) {
        // Depends on Player's static equalizer, bass boost, reverb and media player; any exception
        // from them, including one thrown when they are not yet created, is caught and printed.
        // Example: presetIndex 3 selects preset 2, while presetIndex 0 writes bandLevels[0..4] as
        // shorts.
        try {
            if (enable) {
                // enable EQ
                equalizerEnabled = true;
                if (presetIndex != 0) {
                    Player.equalizer.usePreset((short) (presetIndex - 1));
                } else {
                    for (short i = 0; i < 5; i++) {
                        Player.equalizer.setBandLevel(i,
                                (short) bandLevels[i]);
                    }
                }

                // Bass and reverb are enabled only when both stored values are set; otherwise they
                // are left as they are.
                if (bassStrength != -1 && reverbPreset != -1) {
                    Player.bassBoost.setEnabled(true);
                    Player.bassBoost.setStrength(bassStrength);
                    Player.presetReverb.setEnabled(true);
                    Player.presetReverb.setPreset(reverbPreset);
                }

                // Sends the full signal level to the attached auxiliary effect.
                Player.mediaPlayer.setAuxEffectSendLevel(1.0f);

            } else {
                // disable
                equalizerEnabled = false;
                // Disabling resets the equalizer to preset 0, sets a fixed bass strength before
                // turning bass boost off, and resets reverb to preset 0.
                Player.equalizer.usePreset((short) 0);
                Player.bassBoost.setStrength((short) 52);
                Player.bassBoost.setEnabled(false);
                Player.presetReverb.setPreset((short) 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Recorded even when the effect calls above threw, so the saved state follows the
        // requested value.
        equalizerState.enabled = enable;
    }


}

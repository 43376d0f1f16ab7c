/*
 * Shows the current playback queue from MusicPlayer in a vertical RecyclerView through
 * QueueAdapter and adds a Facebook Audience Network banner to the banner container. onCreate sets
 * the layout, looks up the views in initViews, attaches the adapter, then initializes the ad SDK
 * and loads the banner, which onDestroy destroys.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.QueueAdapter;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

public class Playlists extends android.support.v7.app.AppCompatActivity {
    QueueAdapter queueAdapter;
    CardView createPlaylistCard;
    CardView playlistCard;
    EditText playlistNameInput;
    /**
     * Static, so the list is shared by every instance and survives activity recreation within the
     * process.
     */
    public static List<String> playlistNames = new ArrayList<>();
    ImageView saveButton;
    ImageView cancelButton;
    private LinearLayout newPlaylistContainer;
    RecyclerView songRecycler;
    ListView playlistList;
    AdView adView;

    /**
     * Must run after setContentView, since every lookup here searches the activity's current
     * layout.
     */
    public void initViews() {
        this.newPlaylistContainer = (LinearLayout) findViewById(R.id.add_newplaylist);
        this.playlistList = (ListView) findViewById(R.id.play_list);
        this.playlistCard = (CardView) findViewById(R.id.playlist_view);
        this.createPlaylistCard = (CardView) findViewById(R.id.create_playlist);
        this.newPlaylistContainer = (LinearLayout) findViewById(R.id.add_newplaylist);
        this.cancelButton = (ImageView) findViewById(R.id.img_cancel);
        this.saveButton = (ImageView) findViewById(R.id.img_save);
        this.playlistNameInput = (EditText) findViewById(R.id.et_playlistname);
        this.songRecycler = (RecyclerView) findViewById(R.id.rv_songList);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getExtras();
        setContentView(R.layout.playlist_activity);
        initViews();
        // The adapter is built over the queue list returned by MusicPlayer.getQueue() and the
        // application context.
        this.queueAdapter = new QueueAdapter(MusicPlayer.getQueue(), getApplication());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        this.songRecycler.setLayoutManager(linearLayoutManager);
        this.songRecycler.setItemAnimator(new DefaultItemAnimator());
        this.songRecycler.setAdapter(this.queueAdapter);
        // Sets the ad SDK's integration-error mode to crash in debug mode before the SDK is
        // initialized.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        AudienceNetworkAds.initialize(this);
        // The banner uses a fixed 50 dp height and is added to the container before loadAd is
        // called.
        this.adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.adView);
        this.adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the superclass teardown so its resources are released
        // with the activity.
        this.adView.destroy();
        super.onDestroy();
    }
}

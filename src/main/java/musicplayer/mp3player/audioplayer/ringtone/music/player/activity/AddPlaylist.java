/*
 * Screen that lists the existing playlists by name and lets the user pick one or create a new one.
 * onCreate loads the playlists through LibraryQuery and copies their names into an ArrayAdapter in
 * the same order. It then hands the original list and the launching intent's extras to the
 * item-click listener, so a clicked row index selects the matching Playlist. The add, cancel and
 * save controls get their own listeners, and the save listener also receives the extras.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Playlist;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.LibraryQuery;

public class AddPlaylist extends AppCompatActivity {
    private LinearLayout addNewPlaylist;
    private LibraryQuery libraryQuery;
    ListView playlistList;
    CardView playlistView;
    CardView createPlaylist;
    ImageView cancelButton;
    ImageView saveButton;
    EditText playlistNameInput;
    private ArrayAdapter<String> adapter;

    /**
     * Must run after setContentView, because every lookup searches the play_list_dialog layout; a
     * view missing from that layout leaves its field null.
     */
    public void initViews() {
        this.addNewPlaylist = (LinearLayout) findViewById(R.id.add_newplaylist);
        this.playlistList = (ListView) findViewById(R.id.play_list);
        this.playlistView = (CardView) findViewById(R.id.playlist_view);
        this.createPlaylist = (CardView) findViewById(R.id.create_playlist);
        this.addNewPlaylist = (LinearLayout) findViewById(R.id.add_newplaylist);
        this.cancelButton = (ImageView) findViewById(R.id.img_cancel);
        this.saveButton = (ImageView) findViewById(R.id.img_save);
        this.playlistNameInput = (EditText) findViewById(R.id.et_playlistname);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        this.libraryQuery = new LibraryQuery();
        setContentView(R.layout.play_list_dialog);
        initViews();
        // The screen starts with the list card visible and the create form hidden.
        this.playlistView.setVisibility(View.VISIBLE);
        this.createPlaylist.setVisibility(View.GONE);
        // Names are copied index by index, so position i in the adapter always matches
        // playlists.get(i); an empty result gives an empty list.
        List playlists = this.libraryQuery.getPlaylists(getApplicationContext(), false);
        List playlistNames = new ArrayList();
        for (int i = 0; i < playlists.size(); i++) {
            playlistNames.add(((Playlist) playlists.get(i)).name);
        }
        this.adapter = new ArrayAdapter(this, R.layout.simplerow, playlistNames);
        this.playlistList.setAdapter(this.adapter);
        this.playlistList.setOnItemClickListener(new ListItemClickListener(this, extras, playlists));
        this.addNewPlaylist.setOnClickListener(new ShowListClickListener(this));
        this.cancelButton.setOnClickListener(new ShowInfoClickListener(this));
        this.saveButton.setOnClickListener(new CreatePlaylistClickListener(this, extras));
    }
}

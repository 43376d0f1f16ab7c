/*
 * Shows a browsable list of folders and audio files under /storage, keeping only entries for which
 * LibraryQuery counts tracks. The listing lives in static fields (items, fileNames, currentDir,
 * adapter, folderRecycler, libraryQuery, host) shared by every instance, which lets the static
 * refreshFolder rebuild it without a fragment reference. onCreate must run first to create the
 * lists and the query object. onCreateView then scans startPath only when items is empty and binds
 * a FolderAdapter to the RecyclerView. A subfolder becomes a name-only FileItem, while
 * loadSongsInFolder expands each audio file into one FileItem per matching MediaStore row.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.CursorLoader;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.audioplayer.ringtone.music.player.PanApplication;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.FolderAdapter;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.LibraryQuery;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.FileItem;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.AudioExtensionChecker;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.RecyclerItemClickListener;

public class FolderFragment extends Fragment {

    /**
     * Static and replaced on every rebuild, so outside code must read it again rather than keep an
     * old reference.
     */
    public static FolderAdapter adapter;
    public ListView pathListView;
    public static Cursor mediaCursor;
    static FragmentActivity host;
    View rootView;
    LinearLayout backPressedLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_folders, container, false);
        bindViews();
        // Stored statically so refreshFolder can build adapters with an activity context after
        // this method returns.
        host = (FragmentActivity) rootView.getContext();
        adapter = new FolderAdapter(items, host);
        // The scan is skipped when items already holds entries, for example when the view is
        // rebuilt without a new onCreate, so the last listing is shown again.
        if(items.isEmpty()){
            currentDir = new File(startPath);
            // listFiles returns null for an unreadable or missing folder, and the loop condition
            // below guards against that.
            currentFiles = currentDir.listFiles(new MusicFileFilter());

            for (int i = 0; currentFiles != null && i < currentFiles.length; i++) {
                String musicFiles = currentFiles[i].getName();

                // A file or folder for which the query counts zero tracks is left out of both
                // lists.
                if (libraryQuery.countTracksInFolder(currentFiles[i].getAbsolutePath()) != 0) {
                    fileNames.add(musicFiles);
                    if (currentFiles[i].isDirectory()) {
                        // A folder carries only its name, and every other field is empty.
                        items.add(new FileItem("", musicFiles,"","","",""));
                    } else {
                        // An audio file may add several rows to items but only one name to
                        // fileNames, so positions in the two lists need not match.
                        loadSongsInFolder(currentFiles[i].getAbsolutePath());
                    }
                }
            }
        }

        folderRecycler.setHasFixedSize(false);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        folderRecycler.setLayoutManager(linearLayoutManager);
        folderRecycler.setItemAnimator(new DefaultItemAnimator());

        // Replaces the adapter built above, now bound to the activity returned by getActivity() instead of
        // the host context.
        adapter = new FolderAdapter(items, getActivity());
        folderRecycler.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        folderRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), folderRecycler, new FileItemClickListener(this)));
        backPressedLayout.setOnClickListener(new BackButtonListener(this));

        return rootView;
    }

    /**
     * Must run before folderRecycler is used. Because folderRecycler is static, the most recently
     * created view replaces the previous one.
     */
    private void bindViews() {
        pathListView  = rootView.findViewById(R.id.pathlist);
        backPressedLayout =  rootView.findViewById(R.id.back_pressed);
        folderRecycler  = rootView.findViewById(R.id.rv_folders);
    }

    /**
     * Set in onCreate() before the view is created, so it is non-null when the first scan runs.
     */
    String startPath;

    String storageRoot = Environment.getExternalStorageDirectory().toString();
    /**
     * The folder currently listed; refreshFolder replaces it with its parent.
     */
    public static File currentDir;
    File currentFiles[] = null;
    public static List<String> fileNames;
    public static ArrayList<FileItem> items;
    public static List<String> selectedNames = new ArrayList<>();
    static RecyclerView folderRecycler;
    public static LibraryQuery libraryQuery;

    // Accepts folders and audio files, skipping the "Android" folder
    public static class MusicFileFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            // The name check comes first, so anything named Android is rejected even when it is a
            // directory.
            if (file.getName().equals("Android")) return false;
            // A directory is accepted without looking inside it; the track count in the scan
            // decides whether it is shown.
            if (file.isDirectory()) return true;
            if (AudioExtensionChecker.isAudioFile(file.getName())) return true;
            return false;
        }
    }

    // Moves one level up and reloads the list
    public static void refreshFolder(){
        // Worked example: from /storage/emulated/0 the parent is /storage/emulated, which is
        // mapped to /storage. From /storage the parent is /, which also maps back to /storage, so
        // going up never leaves /storage.
        try {
            // getParent returns null at the filesystem root. The resulting exception, like any
            // other here, is caught below and the refresh stops where it is.
            String path = currentDir.getParent().toString();

             if(path.equals("/storage/emulated") || path.equals("/"))
                 path = "/storage";

            currentDir = new File(path);
            File[] files = currentDir.listFiles(new FolderFragment.MusicFileFilter());

            // Both lists are cleared before the rebuild, so the parent's entries fully replace the
            // old listing.
            fileNames.clear();
            items.clear();

            for (int i = 0; files != null && i < files.length; i++) {
                String musicFiles = files[i].getName();

                if (libraryQuery.countTracksInFolder(files[i].getAbsolutePath()) != 0) {
                    fileNames.add(musicFiles);


                    if (files[i].isDirectory()) {
                        items.add(new FileItem("", musicFiles,"","","",""));
                    } else {
                        loadSongsInFolder(files[i].getAbsolutePath());
                    }
                }
            }
            // Uses the host context captured in onCreateView, because this static method has no
            // fragment of its own.
            adapter=new FolderAdapter(items,host);
            folderRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }catch (Exception e){

        }

    }

    // Adds the matching songs to items; the returned list stays empty
    public static ArrayList<FileItem> loadSongsInFolder(String songPath) {
        ArrayList<FileItem> songList = new ArrayList<>();
        String wholeFolderPath = songPath;
        // Takes the text from the last dot on, so /storage/Music/song.mp3 gives .mp3.
        String fileExtension = songPath.substring(songPath.lastIndexOf("."));
            String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE
                    , MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.AudioColumns.ARTIST
                    , MediaStore.Audio.AudioColumns.ALBUM};
            String selection = MediaStore.Audio.Media.DATA + " like ?";
            // The LIKE pattern is the file path followed by %, so it matches every MediaStore DATA
            // value that begins with this path.
            String[] selectionArgs = {wholeFolderPath + "%"};
             // loadInBackground runs the query on the calling thread and returns the cursor
             // directly.
             mediaCursor = new CursorLoader(PanApplication.getAppContext(),
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, selection, selectionArgs, null).loadInBackground();

            if (mediaCursor != null && mediaCursor.moveToFirst()) {
                do {
                    // Indexes follow the columns array: 0 is _ID, 1 is TITLE, 3 is ALBUM_ID, 4 is
                    // ARTIST and 5 is ALBUM. Index 2, ARTIST_ID, is not read.
                    long thisId = mediaCursor.getLong(0);
                    String thisTitle = mediaCursor.getString(1);
                    long thisAlbumId = mediaCursor.getLong(3);
                    String thisArtist = mediaCursor.getString(4);
                    String thisAlbum = mediaCursor.getString(5);


                    // The extension is appended to the title, so a title of Song from song.mp3 is
                    // listed as Song.mp3. The file path is stored as the item's path.
                    items.add(new FileItem(String.valueOf(thisId), thisTitle + fileExtension,
                            thisArtist, thisAlbum, wholeFolderPath, String.valueOf(thisAlbumId)));

                } while (mediaCursor.moveToNext());


            }
            // The cursor is closed once all rows are copied, so the static field then refers to a
            // closed cursor.
            if (mediaCursor != null) {
                mediaCursor.close();
            }


        return songList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates fresh static lists and a new query object each time, which makes the next
        // onCreateView run a new scan from /storage.
        libraryQuery = new LibraryQuery();
        startPath = "/storage";
        items = new ArrayList<>();
        fileNames =new ArrayList<>();
    }
}

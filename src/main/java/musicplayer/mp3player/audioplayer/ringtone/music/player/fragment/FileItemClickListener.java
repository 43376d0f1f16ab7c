/*
 * Drives navigation in the folder browser, working on static state in FolderFragment. Tapping a
 * directory moves currentDir into it. It then rebuilds fileNames and items from the entries that
 * pass MusicFileFilter and hold at least one library track, and installs a new FolderAdapter.
 * Tapping a file plays it. Any exception, such as a position outside the lists, is caught and its
 * stack trace printed.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.util.Log;
import android.view.View;

import java.io.File;

import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.FolderAdapter;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.FileItem;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.RecyclerItemClickListener;

class FileItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

    final FolderFragment browser;

    FileItemClickListener(FolderFragment browser)
    {
        this.browser = browser;
    }

    @Override
    public void onItemClick(View view, int position) {
        try {

            // The tapped name is resolved against currentDir. Any path that is not a regular file,
            // including one that does not exist, takes the directory branch.
            File file = new File(FolderFragment.currentDir, FolderFragment.fileNames.get(position));

            if (!file.isFile()) {

                // The entry named "emulated" jumps to the browser's storage root instead of
                // descending into a folder of that name.
                if(FolderFragment.fileNames.get(position).equals("emulated"))
                {
                    FolderFragment.currentDir = new File(browser.storageRoot);
                }else {
                    FolderFragment.currentDir = new File(FolderFragment.currentDir, FolderFragment.fileNames.get(position));
                }
                // listFiles returns null if the path is not a readable directory; nothing is listed
                // then.
                File[] files = FolderFragment.currentDir.listFiles(new FolderFragment.MusicFileFilter());

                // Both lists are emptied so they can be rebuilt from scratch for the new
                // directory.
                FolderFragment.fileNames.clear();
                FolderFragment.items.clear();

                for (int i = 0; files != null && i < files.length; i++) {
                    String fileName = files[i].getName();
                    // Entries for which the library counts zero tracks are skipped entirely, for
                    // example an empty folder.
                    if(FolderFragment.libraryQuery.countTracksInFolder(files[i].getAbsolutePath()) != 0) {


                        FolderFragment.fileNames.add(fileName);
                        if (files[i].isDirectory())
                            FolderFragment.items.add(new FileItem("", fileName, "", "", "", ""));
                        else {
                            Log.e("path", files[i].getAbsolutePath());
                            // A file gets no FileItem here; its path is handed to
                            // loadSongsInFolder instead.
                            FolderFragment.loadSongsInFolder(files[i].getAbsolutePath());
                        }
                    }
                }
                FolderFragment.adapter = new FolderAdapter(FolderFragment.items,browser.getActivity());

                FolderFragment.folderRecycler.setAdapter(FolderFragment.adapter);
                FolderFragment.adapter.notifyDataSetChanged();
            } else {
                // The selection is reset to a single name, and playback uses the FileItem at the
                // same position as the tapped name.
                FolderFragment.selectedNames.clear();

                FolderFragment.selectedNames.add(FolderFragment.items.get(position).getName());

                MusicPlayer.playPath(FolderFragment.items.get(position).getFile().getAbsolutePath());
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}

/*
 * Registers the WaveSongSearch activity as its searchView's query text listener when run, so
 * searchView must already be assigned by then.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

class SearchListenerSetup implements Runnable {
    final WaveSongSearch songSearch;

    SearchListenerSetup(WaveSongSearch s) {
        this.songSearch = s;
    }

    @Override
    public void run() {
        this.songSearch.searchView.setOnQueryTextListener(this.songSearch);
    }
}

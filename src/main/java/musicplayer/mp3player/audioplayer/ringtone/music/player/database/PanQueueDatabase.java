/*
 * SQLite store for two song lists, pan_queue_list and playing_queue, kept in tables of identical
 * schema inside pan_queue.db. Callers obtain the shared instance through getInstance and write
 * both lists together with saveQueues. Each list is read back as Song objects that SongDataLoader
 * builds from a full-table cursor. Every save replaces a table's rows completely, so the stored
 * lists mirror the last lists saved. A schema version change in either direction drops both tables
 * and recreates them empty.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.SongDataLoader;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;

public class PanQueueDatabase extends SQLiteOpenHelper {
    public static final String PAN_QUEUE_LIST = "pan_queue_list";
    public static final String PLAYING_QUEUE = "playing_queue";
    /**
     * Lazily created single instance shared by all getInstance callers.
     */
    private static PanQueueDatabase instance=null;

    public PanQueueDatabase(Context context) {
        super(context, "pan_queue.db", null, 3);
    }

    private ArrayList<Song> getSongs(String tableName) {
        // Queries every column and row with no ordering clause and hands the open cursor straight
        // to SongDataLoader.getSongsFromCursor.
        return SongDataLoader.getSongsFromCursor(getReadableDatabase().query(tableName, null, null, null, null, null, null));
    }

    private void createTable(SQLiteDatabase db, String tableName) {
        // IF NOT EXISTS lets this run again without error when the table is already present; the
        // column names match the keys that saveSongs writes.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName
                + "(_id INT NOT NULL,title STRING NOT NULL,track INT NOT NULL,year INT NOT NULL,duration LONG NOT NULL,_data STRING NOT NULL,date_modified LONG NOT NULL,album_id INT NOT NULL,album STRING NOT NULL,artist_id INT NOT NULL,artist STRING NOT NULL);");
    }

    private void saveSongs(String tableName, ArrayList<Song> songs) {
        synchronized (this) {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                // Clearing runs and commits in its own transaction before any inserts, so an empty
                // list leaves the table empty and skips the batch loop entirely.
                writableDatabase.delete(tableName, null, null);
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
            // Rows are inserted in batches of 20, one transaction per batch
            for (int i = 0; i < songs.size(); i += 20) {
                writableDatabase.beginTransaction();
                int i2 = i;
                try {
                    // i2 stops at the list end or at the batch limit, whichever comes first; with
                    // 45 songs the batches cover indexes 0–19, 20–39 and 40–44.
                    for (; i2 < songs.size() && i2 < i + 20; i2++) {
                        Song song = songs.get(i2);
                        ContentValues contentValues = new ContentValues(4);
                        contentValues.put("_id", Integer.valueOf(song.id));
                        contentValues.put("title", song.title);
                        contentValues.put("track", Integer.valueOf(song.trackNumber));
                        contentValues.put("year", Integer.valueOf(song.year));
                        contentValues.put("duration", Long.valueOf(song.duration));
                        contentValues.put("_data", song.data);
                        contentValues.put("date_modified", Long.valueOf(song.dateModified));
                        contentValues.put("album_id", Integer.valueOf(song.albumId));
                        contentValues.put("album", song.albumName);
                        contentValues.put("artist_id", Integer.valueOf(song.artistId));
                        contentValues.put("artist", song.artistName);
                        writableDatabase.insert(tableName, null, contentValues);
                    }
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            }
        }
    }

    public static synchronized PanQueueDatabase getInstance(Context context) {
        PanQueueDatabase panQueueDatabase;
        synchronized (PanQueueDatabase.class) {
            if (instance == null) {
                // Built on the application context, so the shared helper keeps that context rather
                // than the Activity or Service that first asked for it.
                instance = new PanQueueDatabase(context.getApplicationContext());
            }
            panQueueDatabase = instance;
        }
        return panQueueDatabase;
    }

    public ArrayList<Song> getPanQueue() {
        return getSongs(PAN_QUEUE_LIST);
    }

    public ArrayList<Song> getPlayingQueue() {
        return getSongs(PLAYING_QUEUE);
    }

    /**
     * Synchronized on the instance, the same lock saveSongs takes, so two saves cannot interleave
     * their clears and batches; the pan queue table is written before the playing queue.
     */
    public synchronized void saveQueues(ArrayList<Song> panQueue, ArrayList<Song> playingQueue) {
        saveSongs(PAN_QUEUE_LIST, panQueue);
        saveSongs(PLAYING_QUEUE, playingQueue);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, PAN_QUEUE_LIST);
        createTable(db, PLAYING_QUEUE);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + PAN_QUEUE_LIST);
        db.execSQL("DROP TABLE IF EXISTS " + PLAYING_QUEUE);
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards the stored queues instead of migrating them.
        db.execSQL("DROP TABLE IF EXISTS " + PAN_QUEUE_LIST);
        db.execSQL("DROP TABLE IF EXISTS " + PLAYING_QUEUE);
        onCreate(db);
    }
}

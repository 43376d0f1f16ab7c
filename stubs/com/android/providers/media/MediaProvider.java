// Stand-in for Android's media provider (MediaStore, authority "media"), on SQLite; used by the start and the tests.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Serves content://media/{volume}/audio/: media[/id], playlists[/id[/members[/id]]], albums[/id],
 * artists[/id[/albums]], and albumart/{albumId} through openFile. The volume "external" covers every
 * volume but "internal".
 */
public class MediaProvider extends ContentProvider {
    /** Held so that its level (off: jaudiotagger logs every file it reads) stays set. */
    private static final Logger TAGGER_LOG = Logger.getLogger("org.jaudiotagger");
    static { TAGGER_LOG.setLevel(Level.OFF); }

    private static final String AUDIO_COLUMNS = "_data,_display_name,title,title_key,artist,artist_key,album,album_key,"
            + "album_id,artist_id,duration,track,year,date_added,date_modified,mime_type,_size,is_music,is_ringtone,"
            + "is_alarm,is_notification,is_podcast,volume";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null name gives an in-memory database, so every row is lost when the process ends. The
        // platform provider keeps its database on disk.
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE audio(_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                        + " title TEXT, title_key TEXT, artist TEXT, artist_key TEXT, album TEXT, album_key TEXT,"
                        + " album_id INTEGER, artist_id INTEGER, duration INTEGER DEFAULT 0, track INTEGER DEFAULT 0,"
                        + " year INTEGER DEFAULT 0, date_added INTEGER, date_modified INTEGER, mime_type TEXT,"
                        + " _size INTEGER DEFAULT 0, is_music INTEGER DEFAULT 1, is_ringtone INTEGER DEFAULT 0,"
                        + " is_alarm INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0, is_podcast INTEGER DEFAULT 0,"
                        + " volume TEXT)");
                d.execSQL("CREATE TABLE albums(_id INTEGER PRIMARY KEY AUTOINCREMENT, album TEXT UNIQUE, album_art TEXT)");
                d.execSQL("CREATE TABLE artists(_id INTEGER PRIMARY KEY AUTOINCREMENT, artist TEXT UNIQUE)");
                d.execSQL("CREATE TABLE playlists(_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, _data TEXT,"
                        + " date_added INTEGER, date_modified INTEGER, volume TEXT)");
                d.execSQL("CREATE TABLE playlist_map(_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER,"
                        + " audio_id INTEGER, play_order INTEGER)");
                d.execSQL("CREATE VIEW members AS SELECT m._id AS _id, playlist_id, audio_id, play_order, "
                        + AUDIO_COLUMNS + " FROM playlist_map m JOIN audio a ON a._id = m.audio_id");
                d.execSQL("CREATE VIEW album_info AS SELECT b._id AS _id, b.album AS album, lower(b.album) AS album_key,"
                        + " b.album_art AS album_art, min(a.artist) AS artist, min(a.artist_id) AS artist_id,"
                        + " count(*) AS numsongs, min(a.year) AS minyear, max(a.year) AS maxyear, a.volume AS volume"
                        + " FROM albums b JOIN audio a ON a.album_id = b._id WHERE a.is_music = 1 GROUP BY a.volume, b._id");
                d.execSQL("CREATE VIEW artist_info AS SELECT artist_id AS _id, min(artist) AS artist,"
                        + " lower(min(artist)) AS artist_key, count(DISTINCT album_id) AS number_of_albums,"
                        + " count(*) AS number_of_tracks, volume FROM audio WHERE is_music = 1 GROUP BY volume, artist_id");
                d.execSQL("CREATE TRIGGER audio_deleted AFTER DELETE ON audio BEGIN"
                        + " DELETE FROM playlist_map WHERE audio_id = old._id; END");
                d.execSQL("CREATE TRIGGER playlist_deleted AFTER DELETE ON playlists BEGIN"
                        + " DELETE FROM playlist_map WHERE playlist_id = old._id; END");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) { }
        }.getWritableDatabase();
        return true;
    }

    /** The table or view that a URI names, with the condition and arguments that the URI adds. */
    private static class Route {
        String table;
        String volume;
        final StringBuilder where = new StringBuilder();
        final ArrayList<String> args = new ArrayList<>();

        Route and(String condition, String arg) {
            where.append(where.length() == 0 ? "" : " AND ").append(condition);
            args.add(arg);
            return this;
        }

        Route inVolume() {
            return "external".equals(volume) ? and("volume != ?", "internal") : and("volume = ?", volume);
        }

        String where(String selection) {
            return selection == null || selection.isEmpty() ? where.toString() : where + " AND (" + selection + ")";
        }

        String[] args(String[] selectionArgs) {
            ArrayList<String> all = new ArrayList<>(args);
            if (selectionArgs != null) all.addAll(Arrays.asList(selectionArgs));
            return all.toArray(new String[0]);
        }
    }

    private static Route route(Uri uri) {
        List<String> s = uri.getPathSegments();
        Route r = new Route();
        if (s.size() < 3 || !"audio".equals(s.get(1))) throw new IllegalArgumentException("Unknown URI " + uri);
        r.volume = s.get(0);
        String kind = s.get(2);
        if (kind.equals("media")) {
            r.table = "audio";
            r.inVolume();
        } else if (kind.equals("playlists") && s.size() > 4 && s.get(4).equals("members")) {
            r.table = "members";
            r.and("playlist_id = ?", s.get(3));
            if (s.size() > 5) r.and("_id = ?", s.get(5));
            return r;
        } else if (kind.equals("playlists")) {
            r.table = "playlists";
            r.inVolume();
        } else if (kind.equals("albums")) {
            r.table = "album_info";
            r.inVolume();
        } else if (kind.equals("artists") && s.size() > 4 && s.get(4).equals("albums")) {
            r.table = "album_info";
            return r.inVolume().and("_id IN (SELECT album_id FROM audio WHERE artist_id = ?)", s.get(3));
        } else if (kind.equals("artists")) {
            r.table = "artist_info";
            r.inVolume();
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return s.size() > 3 ? r.and("_id = ?", s.get(3)) : r;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Route r = route(uri);
        Cursor c = db.query(r.table, projection, r.where(selection), r.args(selectionArgs), null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub. The platform provider returns MIME types for its audio URIs.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Route r = route(uri);
        ContentValues v = new ContentValues(values);
        long now = System.currentTimeMillis() / 1000;
        long id;
        if (r.table.equals("audio")) {
            id = insertAudio(r.volume, v);
        } else if (r.table.equals("playlists")) {
            if (!v.containsKey("date_added")) v.put("date_added", now);
            if (!v.containsKey("date_modified")) v.put("date_modified", now);
            v.put("volume", r.volume);
            id = db.insert("playlists", null, v);
        } else if (r.table.equals("members")) {
            v.put("playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
            id = db.insert("playlist_map", null, v);
        } else {
            throw new UnsupportedOperationException("Insert not supported on " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    /** Fills what the media scanner would (display name, keys, album and artist ids, dates) and adds the row. */
    private long insertAudio(String volume, ContentValues v) {
        String data = v.getAsString("_data");
        File f = data == null ? null : new File(data);
        if (!v.containsKey("_display_name") && f != null) v.put("_display_name", f.getName());
        if (v.getAsString("title") == null) v.put("title", f == null ? "" : baseName(f));
        if (v.getAsString("album") == null) v.put("album", folderName(f, 1));
        if (v.getAsString("artist") == null) v.put("artist", folderName(f, 2));
        v.put("title_key", key(v.getAsString("title")));
        v.put("album_key", key(v.getAsString("album")));
        v.put("artist_key", key(v.getAsString("artist")));
        if (!v.containsKey("album_id")) v.put("album_id", idFor("albums", "album", v.getAsString("album"), f));
        if (!v.containsKey("artist_id")) v.put("artist_id", idFor("artists", "artist", v.getAsString("artist"), null));
        long now = System.currentTimeMillis() / 1000;
        if (!v.containsKey("date_added")) v.put("date_added", now);
        if (!v.containsKey("date_modified")) v.put("date_modified", f != null && f.exists() ? f.lastModified() / 1000 : now);
        v.put("volume", volume);
        return db.insert("audio", null, v);
    }

    /** The id of the album or artist with this name; a new name gets the next id (an album also its folder's picture). */
    private long idFor(String table, String column, String name, File song) {
        try (Cursor c = db.query(table, new String[]{"_id"}, column + " = ?", new String[]{name}, null, null, null)) {
            if (c.moveToFirst()) return c.getLong(0);
        }
        ContentValues v = new ContentValues();
        v.put(column, name);
        if (song != null) {
            File art = art(song.getParentFile());
            v.put("album_art", art == null ? null : art.getPath());
        }
        return db.insert(table, null, v);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Route r = route(uri);
        ContentValues v = new ContentValues(values);
        int n;
        if (r.table.equals("audio")) {
            if (v.containsKey("title")) v.put("title_key", key(v.getAsString("title")));
            n = db.update("audio", v, r.where(selection), r.args(selectionArgs));
        } else if (r.table.equals("playlists")) {
            n = db.update("playlists", v, r.where(selection), r.args(selectionArgs));
        } else if (r.table.equals("members")) {
            n = db.update("playlist_map", v, "_id IN (SELECT _id FROM members WHERE " + r.where(selection) + ")",
                    r.args(selectionArgs));
        } else {
            throw new UnsupportedOperationException("Update not supported on " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Route r = route(uri);
        int n;
        if (r.table.equals("audio") || r.table.equals("playlists")) {
            // Only database rows are removed. The platform provider also deletes the file named by
            // _data when an audio row is deleted.
            n = db.delete(r.table, r.where(selection), r.args(selectionArgs));
        } else if (r.table.equals("members")) {
            n = db.delete("playlist_map", "_id IN (SELECT _id FROM members WHERE " + r.where(selection) + ")",
                    r.args(selectionArgs));
        } else {
            throw new UnsupportedOperationException("Delete not supported on " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    /** albumart/{albumId}: a picture from a folder of the album's songs; media/{id}: the audio file itself. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> s = uri.getPathSegments();
        if (s.size() == 4 && s.get(2).equals("albumart")) {
            // Only picture files in the songs' folders are served. The platform provider also
            // extracts pictures embedded in the audio files themselves.
            try (Cursor c = db.query("audio", new String[]{"_data"}, "album_id = ?", new String[]{s.get(3)}, null, null, null)) {
                while (c.moveToNext()) {
                    File art = c.getString(0) == null ? null : art(new File(c.getString(0)).getParentFile());
                    if (art != null) return ParcelFileDescriptor.open(art, ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
        } else if (s.size() == 4 && s.get(2).equals("media")) {
            try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
                if (c.moveToFirst()) return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    /** cover.* or folder.* in the folder, else its first .jpg/.jpeg/.png, else null. */
    static File art(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return null;
        Arrays.sort(files);
        File any = null;
        for (File f : files) {
            String n = f.getName().toLowerCase(Locale.ROOT);
            if (!f.isFile() || !n.matches(".*\\.(jpe?g|png)")) continue;
            if (n.startsWith("cover.") || n.startsWith("folder.")) return f;
            if (any == null) any = f;
        }
        return any;
    }

    /** Adds one external audio row for each audio file under the folder that has none yet. */
    public static void scan(Context ctx, File folder) {
        File[] files = folder.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                scan(ctx, f);
                continue;
            }
            String mime = mimeType(f.getName());
            if (mime == null) continue;
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            try (Cursor c = ctx.getContentResolver().query(uri, new String[]{"_id"}, "_data = ?", new String[]{f.getPath()}, null)) {
                if (c != null && c.getCount() > 0) continue;
            }
            ContentValues v = new ContentValues();
            v.put("_data", f.getPath());
            try {
                AudioFile audio = AudioFileIO.read(f);
                Tag tag = audio.getTag();
                if (tag != null) {
                    putTag(v, "title", tag.getFirst(FieldKey.TITLE));
                    putTag(v, "artist", tag.getFirst(FieldKey.ARTIST));
                    putTag(v, "album", tag.getFirst(FieldKey.ALBUM));
                    v.put("track", number(tag.getFirst(FieldKey.TRACK)));
                    v.put("year", number(tag.getFirst(FieldKey.YEAR)));
                }
            } catch (Exception e) {
                // No readable tags: names come from the file and its folders below.
            }
            if (!v.containsKey("title")) v.put("title", baseName(f));
            if (!v.containsKey("album")) v.put("album", folderName(f, 1));
            if (!v.containsKey("artist")) v.put("artist", folderName(f, 2));
            v.put("duration", durationMs(f));
            v.put("_size", f.length());
            v.put("mime_type", mime);
            v.put("date_added", f.lastModified() / 1000);
            v.put("date_modified", f.lastModified() / 1000);
            v.put("is_music", 1);
            ctx.getContentResolver().insert(uri, v);
        }
    }

    /** The file's length in milliseconds, from jaudiotagger, else from a WAV header, else 0. */
    public static long durationMs(File f) {
        try {
            return Math.round(AudioFileIO.read(f).getAudioHeader().getPreciseTrackLength() * 1000);
        } catch (Exception e) {
            return wavDurationMs(f);
        }
    }

    private static long wavDurationMs(File f) {
        if (!f.getName().toLowerCase(Locale.ROOT).endsWith(".wav")) return 0;
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            long byteRate = 0;
            in.seek(12);
            byte[] id = new byte[4];
            while (in.getFilePointer() + 8 <= in.length()) {
                in.readFully(id);
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                long start = in.getFilePointer();
                String chunk = new String(id, StandardCharsets.US_ASCII);
                if (chunk.equals("data")) return byteRate == 0 ? 0 : size * 1000 / byteRate;
                if (chunk.equals("fmt ")) {
                    in.skipBytes(8);
                    byteRate = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                }
                in.seek(start + size + (size & 1));
            }
        } catch (IOException e) {
            // Unreadable: no duration.
        }
        return 0;
    }

    private static String mimeType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        switch (n.substring(n.lastIndexOf('.') + 1)) {
            case "mp3": return "audio/mpeg";
            case "wav": return "audio/x-wav";
            case "m4a": case "mp4": return "audio/mp4";
            case "aac": return "audio/aac";
            case "amr": return "audio/amr";
            case "3gp": return "audio/3gpp";
            case "ogg": return "audio/ogg";
            case "flac": return "audio/flac";
            default: return null;
        }
    }

    private static void putTag(ContentValues v, String column, String value) {
        if (value != null && !value.trim().isEmpty()) v.put(column, value.trim());
    }

    /** The leading number of a tag such as "3/12" or "2003-05-01"; 0 when there is none. */
    private static int number(String s) {
        String digits = s == null ? "" : s.replaceAll("^\\D*(\\d{0,9}).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static String baseName(File f) {
        String n = f.getName();
        return n.lastIndexOf('.') > 0 ? n.substring(0, n.lastIndexOf('.')) : n;
    }

    /** The name of the folder {@code up} levels above the file (1 = its folder), or MediaStore's unknown string. */
    private static String folderName(File f, int up) {
        File dir = f;
        for (int i = 0; i < up && dir != null; i++) dir = dir.getParentFile();
        return dir == null || dir.getName().isEmpty() ? MediaStore.UNKNOWN_STRING : dir.getName();
    }

    private static String key(String s) {
        // Keys here are just trimmed lower case. The platform builds them with
        // MediaStore.Audio.keyFor, which also drops leading articles and punctuation, so ordering
        // by a *_key column can differ.
        return s == null ? null : s.trim().toLowerCase(Locale.ROOT);
    }
}

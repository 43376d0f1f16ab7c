/*
 * Static helpers around media-store songs, each identified by its row id. Each action turns the id
 * into a content URI or a file path and hands it to the platform: to share, set as ringtone, open
 * in the cutter, delete, or take out of a playlist. Deleting also trims the player's queue. The
 * colour, time and size formatters keep no state.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.music_mp3CutterActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

/**
 * Helpers for songs of the media store: art, paths, sharing, ringtones, deleting and formatting.
 */
public class MusicUtils {

    /**
     * The album id is simply appended to the album-art content URI, with no lookup, so the URI is
     * built even for an album without art.
     */
    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    private static Uri getSongUri(long songId) {
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId);
    }

    /**
     * Reads the DATA column of the song's row and returns an empty string, not null, when the
     * query gives no cursor or no matching row.
     */
    public static String getSongPath(Context context, long songId) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA}, "_id=?", new String[]{String.valueOf(songId)}, null);
        String path = "";
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    public static Intent createShareIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        return intent;
    }

    public static void shareSong(Context context, long songId) {
        // The chooser is started with FLAG_ACTIVITY_NEW_TASK so the call also works from a context
        // that is not an activity.
        Intent chooser = Intent.createChooser(createShareIntent(getSongUri(songId)), "Share");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void setAsRingtone(Context context, long songId) {
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, getSongUri(songId));
        Toast.makeText(context, "Ringtone set", Toast.LENGTH_SHORT).show();
    }

    public static void openRingtoneCutter(Context context, long songId) {
        // Playback is paused before the cutter opens; the cutter receives the song's file path
        // under the "url" extra.
        MusicPlayer.pause();
        Intent intent = new Intent(context, music_mp3CutterActivity.class);
        intent.putExtra("url", getSongPath(context, songId));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void deleteSongs(Context context, long songId) {
        // The path has to be read before the row is deleted, since afterwards the lookup finds
        // nothing.
        String path = getSongPath(context, songId);
        context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id=?",
                new String[]{String.valueOf(songId)});
        new File(path).delete();
        ArrayList<Song> queue = MusicPlayer.getQueue();
        // The queue is walked from the end so removing index i does not shift entries still to be
        // checked; every occurrence goes, e.g. ids 5, 9, 5 with 5 deleted leave only 9.
        for (int i = queue.size() - 1; i >= 0; i--) {
            if (queue.get(i).id == songId) {
                MusicPlayer.removeFromQueue(i);
            }
        }
        Toast.makeText(context, "Song deleted", Toast.LENGTH_SHORT).show();
    }

    public static void deleteSongs(Context context, ArrayList songs) {
        // Each element is cast to Song, and songs are deleted one at a time, each with its own
        // toast.
        for (Object song : songs) {
            deleteSongs(context, ((Song) song).id);
        }
    }

    public static void removeFromPlaylist(Context context, long songId, long playlistId) {
        context.getContentResolver().delete(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                MediaStore.Audio.Playlists.Members.AUDIO_ID + "=?", new String[]{String.valueOf(songId)});
    }

    public static void loadAdRequest(AdView adView) {
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /** Black or white, whichever reads better on the given colour. */
    public static int getContrastColor(int color) {
        // Weighted brightness from 0 to 1: yellow (255,255,0) gives 0.886 and so black, pure blue
        // gives 0.114 and so white; exactly 0.5 counts as dark.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5 ? Color.BLACK : Color.WHITE;
    }

    /** Milliseconds as m:ss. */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        // Minutes are not wrapped into hours, so 3,725,000 ms is 3725 s and prints "62:05";
        // leftover milliseconds are dropped.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatFileSize(int kilobytes) {
        // Below 1024 the whole kilobytes are printed, e.g. "512 KB"; from 1024 up the value is
        // divided by 1024 with two decimals, so 1536 gives "1.50 MB".
        if (kilobytes < 1024) {
            return kilobytes + " KB";
        }
        return String.format(Locale.US, "%.2f MB", kilobytes / 1024f);
    }
}

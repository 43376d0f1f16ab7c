/*
 * Edits one audio file on a cutting screen. A background thread decodes it while a modal dialog
 * shows progress, then the main thread draws its peaks and the marker times. Markers are frame
 * indexes into those peaks, and frameToMs turns them into milliseconds for the labels, the
 * playback window and the cut length. Playback uses one MediaPlayer, made on the first play, and
 * the handler pauses it at the end marker. Saving takes a name and a kind, picks a free file name
 * in the folder for that kind, sets outputPath and hands the frame range to CutThread.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.IOException;

import musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.codecs.AudioDecoder;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

/**
 * The cutting screen: loads the file given as "url", shows its waveform with a start and an end
 * marker, plays the selection and saves it as music, alarm, notification or ringtone.
 */
public class music_mp3CutterActivity extends AppCompatActivity
        implements View.OnClickListener, WaveformView.MarkerListener, AudioDecoder.ProgressListener {

    // The last cut written; CutThread writes it and the after-save dialog works on it.
    static String outputPath;

    /**
     * Set on the loading thread and read on the main thread through handler.post; it stays null
     * when opening fails.
     */
    AudioDecoder soundFile;
    ProgressDialog progressDialog;
    /**
     * Made while the activity is constructed, so its posted runnables run on the main thread: the
     * load result and stopAtEnd.
     */
    Handler handler = new Handler();
    // 0 music, 1 alarm, 2 notification, 3 ringtone: the Spinner's position in the save dialog.
    int fileKind;
    Dialog afterSaveDialog;
    Dialog ringtoneDialog;

    String filePath;
    WaveformView waveformView;
    TextView startText;
    TextView endText;
    ImageView playPauseButton;
    MediaPlayer player;

    /**
     * Posted with a delay by togglePlayback; pausePlayback and onDestroy remove it, so it does not
     * fire after a manual pause or on a released player.
     */
    private final Runnable stopAtEnd = new Runnable() {
        @Override
        public void run() {
            pausePlayback();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp3_cutter);

        filePath = getIntent().getStringExtra("url");
        waveformView = (WaveformView) findViewById(R.id.waveform);
        startText = (TextView) findViewById(R.id.txt_start);
        endText = (TextView) findViewById(R.id.txt_end);
        playPauseButton = (ImageView) findViewById(R.id.play_pause_bt);
        ((TextView) findViewById(R.id.txt_title)).setText(new File(filePath).getName());
        waveformView.listener = this;
        playPauseButton.setOnClickListener(this);
        findViewById(R.id.bt_save).setOnClickListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getText(R.string.cutter_loading));
        progressDialog.setCancelable(false);
        // The dialog can't be cancelled, so the screen can't be used until loadFile dismisses it.
        progressDialog.show();
        new Thread() {
            @Override
            public void run() {
                loadFile();
            }
        }.start();
    }

    /**
     * Runs on the loading thread; the waveform or the error alert is shown on the main thread.
     */
    void loadFile() {
        Exception error = null;
        try {
            // Passing this as listener makes the decoder call onProgress from this thread during
            // decoding.
            soundFile = AudioDecoder.open(filePath, this);
        } catch (Exception e) {
            error = e;
        }
        progressDialog.dismiss();
        // error is assigned in two places, so this final copy is what the anonymous Runnable
        // captures.
        final Exception failure = error;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // open returns null for a name without a known extension.
                if (soundFile == null) {
                    // failure can be null here when open returned null without throwing.
                    showError("ReadError", getText(R.string.read_error), failure);
                    return;
                }
                waveformView.setPeaks(soundFile.getPeaks());
                // Fills both time labels for the markers' starting positions.
                onMarkersMoved();
            }
        });
    }

    @Override
    public boolean onProgress(double fractionComplete) {
        // A fraction from 0 to 1 becomes a percent, for example 0.375 gives 37. Returning false
        // would end decoding early, as the WavDecoder loop shows.
        progressDialog.setProgress((int) (fractionComplete * 100));
        return true;
    }

    int frameToMs(int frame) {
        // Scales a frame by duration over frame count. Needs soundFile loaded and at least one
        // peak. The long keeps the product in range: 600000 ms, 40000 peaks and frame 20000 give
        // 12,000,000,000 before the division, past the int limit, and 300000 ms after it.
        return (int) ((long) frame * soundFile.getDurationMs() / waveformView.peaks.length);
    }

    @Override
    public void onMarkersMoved() {
        // Seconds to two decimals, for example 91500 ms shows as 91.50.
        startText.setText(String.format("%.2f", frameToMs(waveformView.startFrame) / 1000.0));
        endText.setText(String.format("%.2f", frameToMs(waveformView.endFrame) / 1000.0));
    }

    @Override
    public void onClick(View v) {
        // Only the play button and the save button have this listener, so any other click is save.
        if (v.getId() == R.id.play_pause_bt) {
            togglePlayback();
        } else {
            showSaveDialog();
        }
    }

    /**
     * Plays from the start marker and pauses at the end marker, or pauses what is playing.
     */
    void togglePlayback() {
        if (player != null && player.isPlaying()) {
            pausePlayback();
            return;
        }
        try {
            // The player is made and prepared once, synchronously, then reused. If that fails,
            // only a log entry is left and nothing plays.
            if (player == null) {
                MediaPlayer mp = new MediaPlayer();
                mp.setDataSource(filePath);
                mp.prepare();
                player = mp;
            }
        } catch (IOException e) {
            Log.e("PlayError", filePath, e);
            return;
        }
        int start = frameToMs(waveformView.startFrame);
        player.seekTo(start);
        player.start();
        playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
        // The delay is the window length. With markers at 12000 and 15500 ms, playback pauses
        // after 3500 ms.
        handler.postDelayed(stopAtEnd, frameToMs(waveformView.endFrame) - start);
    }

    void pausePlayback() {
        handler.removeCallbacks(stopAtEnd);
        // player is non-null here, because this runs only while something is playing or from a
        // stopAtEnd post made after the player existed.
        player.pause();
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /**
     * Asks for the name and the kind of the cut, then saves it.
     */
    void showSaveDialog() {
        View view = getLayoutInflater().inflate(R.layout.cutter_save_dialog, null);
        final EditText nameField = (EditText) view.findViewById(R.id.et_cut_name);
        final Spinner kindSpinner = (Spinner) view.findViewById(R.id.sp_kind);
        String name = new File(filePath).getName();
        // The suggested name is the source file name without its extension.
        nameField.setText(name.substring(0, name.lastIndexOf('.')));
        new AlertDialog.Builder(this)
                .setTitle(R.string.cutter_save)
                .setView(view)
                .setPositiveButton(R.string.cutter_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // fileKind must be set before saveCut, which uses it as an index into its
                        // folder list.
                        fileKind = kindSpinner.getSelectedItemPosition();
                        saveCut(nameField.getText().toString());
                    }
                })
                .setNegativeButton(R.string.file_save_button_cancel, null)
                .show();
    }

    /**
     * Writes the selection as a new file of the same format into the folder for fileKind.
     */
    void saveCut(String title) {
        // Listed in fileKind order: music, alarms, notifications, ringtones.
        String[] folders = {Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_ALARMS,
                Environment.DIRECTORY_NOTIFICATIONS, Environment.DIRECTORY_RINGTONES};
        File folder = Environment.getExternalStoragePublicDirectory(folders[fileKind]);
        folder.mkdirs();
        // The extension keeps its dot, so the cut gets the same format suffix as the source.
        String extension = filePath.substring(filePath.lastIndexOf('.'));
        File outFile = new File(folder, title + extension);
        // Counts up until a name is free: if Song.mp3 exists it tries Song_1.mp3, then Song_2.mp3,
        // and so on.
        for (int i = 1; outFile.exists(); i++) {
            outFile = new File(folder, title + "_" + i + extension);
        }
        // Set before the thread starts, so the after-save actions work on this file.
        outputPath = outFile.getPath();

        // The markers are read here on the main thread, and the thread gets only these values.
        int startFrame = waveformView.startFrame;
        int endFrame = waveformView.endFrame;
        // This replaces the field with an indeterminate dialog that can't be cancelled.
        progressDialog = ProgressDialog.show(this, null, getText(R.string.cutter_saving), true, false);
        // The last argument is the cut length in ms, from the difference of the two marker times.
        new CutThread(this, startFrame, endFrame, title, frameToMs(endFrame) - frameToMs(startFrame)).start();
    }

    /**
     * Delete button of the after-save dialog: asks, then removes the cut and its MediaStore row.
     */
    void deleteSong(final Context context, final String path) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title("Delete song?");
        builder.content("Are you sure you want to delete " + new File(path).getName() + " ?");
        builder.positiveText("Delete");
        builder.negativeText("Cancel");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                new File(path).delete();
                // Removes the MediaStore row whose DATA column matches the path, so media lists no
                // longer show the deleted file.
                context.getContentResolver().delete(MediaStore.Audio.Media.getContentUriForPath(path),
                        MediaStore.MediaColumns.DATA + "=?", new String[]{path});
                Toast.makeText(context, R.string.deleted_songs, Toast.LENGTH_SHORT).show();
                // afterSaveDialog must already have been assigned when this runs.
                afterSaveDialog.dismiss();
            }
        });
        builder.onNegative(new DismissListener(this));
        builder.show();
    }

    /**
     * Close button of the after-save dialog: leaves the cutter.
     */
    void onAfterSaveClosed() {
        finish();
    }

    void playCutSong() {
        // The player screen gets the cut through the same "url" extra this screen reads.
        startActivity(new Intent(this, music_play_song.class).putExtra("url", outputPath));
    }

    /**
     * A file that cannot be read or a cut that cannot be written: the alert's button closes the
     * screen.
     */
    void showError(String header, CharSequence message, Exception error) {
        // header becomes the log tag, and the exception is logged with the message.
        Log.e(header, message.toString(), error);
        new AlertDialog.Builder(this)
                .setTitle(R.string.cutter_error)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new FinishOnClick(this))
                .setCancelable(false)
                .show();
    }

    @Override
    protected void onDestroy() {
        // The callback is removed before release, so a pending pause can't reach a released
        // player.
        handler.removeCallbacks(stopAtEnd);
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}

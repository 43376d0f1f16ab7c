/*
 * Opens a non-cancelable dialog listing the current track's title, artist, album, duration, file
 * path, size and last-modified time, then closes the bottom sheet that launched it. Track fields
 * come from the player's current track, and size comes from the file on disk found through the
 * track id. The new dialog closes only through its OK button or close icon, each given its own
 * listener that holds this dialog.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.Date;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

class ShowDetailsListener implements View.OnClickListener {
    final BottomSheetListener bottomSheetListener;
    final Dialog dialog;

    ShowDetailsListener(BottomSheetListener bottomSheetListener, Dialog dialog) {
        this.bottomSheetListener = bottomSheetListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This local dialog is the details window. The dialog field is the bottom sheet, which is
        // closed at the end.
        Dialog dialog = new Dialog(this.bottomSheetListener.player.getActivity());
        // No window title; the transparent background lets the layout draw its own frame.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.song_details_dialog);
        Button button = (Button) dialog.findViewById(R.id.ok_btn);
        TextView textView = (TextView) dialog.findViewById(R.id.title);
        TextView textView2 = (TextView) dialog.findViewById(R.id.title_text);
        TextView textView3 = (TextView) dialog.findViewById(R.id.artist);
        TextView textView4 = (TextView) dialog.findViewById(R.id.albums);
        TextView textView5 = (TextView) dialog.findViewById(R.id.duration);
        TextView textView6 = (TextView) dialog.findViewById(R.id.path);
        TextView textView7 = (TextView) dialog.findViewById(R.id.fileSize);
        TextView textView8 = (TextView) dialog.findViewById(R.id.lastMod);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.img_close);
        textView.setText("Title : " + MusicPlayer.getCurrentTrack().title);
        textView2.setText(MusicPlayer.getCurrentTrack().title);
        textView3.setText("Artist : " + MusicPlayer.getCurrentTrack().artistName);
        textView4.setText("Album : " + MusicPlayer.getCurrentTrack().albumName);
        // The total duration goes through the same formatTime used by the progress updater for
        // positions, so both read alike.
        textView5.setText("Duration : " + MusicUtils.formatTime(MusicPlayer.getDurationMs()));
        String songPath = MusicUtils.getSongPath(this.bottomSheetListener.player.getActivity(), MusicPlayer.getCurrentTrack().id);
        textView6.setText(songPath);
        // Bytes are divided by 1024 with long division, giving whole units rounded down; for
        // example, 3,500,000 bytes becomes 3417. The String round trip turns that long into the
        // int that formatFileSize takes. A missing file has length 0, which shows as 0.
        textView7.setText("Size : " + MusicUtils.formatFileSize(Integer.parseInt(String.valueOf(new File(songPath).length() / 1024))));
        // dateModified is in seconds since the epoch, as the media store keeps it.
        textView8.setText("Last Modified : " + new Date(MusicPlayer.getCurrentTrack().dateModified * 1000).toString());
        dialog.show();
        button.setOnClickListener(new DetailsOkListener(this, dialog));
        imageView.setOnClickListener(new DetailsCloseListener(this, dialog));
        // The sheet is dismissed only after the details dialog is shown, leaving the details
        // dialog alone on screen.
        this.dialog.dismiss();
    }
}

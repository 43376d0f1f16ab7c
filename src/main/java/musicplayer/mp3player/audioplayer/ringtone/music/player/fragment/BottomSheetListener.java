/*
 * Builds and shows a bottom-anchored options sheet when the attached view is clicked, and stores
 * each inflated option row on the shared Player. It also loads a banner ad into the sheet. Each
 * option row gets its own listener, which receives this listener (for access to the Player) and
 * the sheet dialog, so every action can close the sheet once it runs.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

class BottomSheetListener implements View.OnClickListener {
    final Player player;

    BottomSheetListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // The clicked view parameter is reused to hold the inflated sheet. With a null parent, the
        // root's layout params are not applied, which the window setLayout call below makes up
        // for.
        view = this.player.getLayoutInflater().inflate(R.layout.bottom_sheet, null);
        this.player.cutLayout = (LinearLayout) view.findViewById(R.id.txt_cut);
        this.player.sendLayout = (LinearLayout) view.findViewById(R.id.txt_send);
        this.player.timerLayout = (LinearLayout) view.findViewById(R.id.txt_timer);
        this.player.ringtoneLayout = (LinearLayout) view.findViewById(R.id.txt_setRing);
        this.player.detailsLayout = (LinearLayout) view.findViewById(R.id.txt_details);
        // The ad SDK is initialized again on every click before the banner is created, and the new
        // banner replaces any earlier one stored on the Player.
        AudienceNetworkAds.initialize(this.player.getContext());
        this.player.adView = new AdView(this.player.getContext(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) view.findViewById(R.id.banner_container)).addView(this.player.adView);
        this.player.adView.loadAd();
        Dialog dialog = new Dialog(this.player.getActivity(), R.style.MaterialDialogSheet);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // Full width, content height and bottom gravity make the dialog sit as a sheet along the
        // bottom edge of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // Listeners are attached after show(), and each one keeps the dialog so it can dismiss the
        // sheet.
        this.player.cutLayout.setOnClickListener(new DeleteSongListener(this, dialog));
        this.player.sendLayout.setOnClickListener(new SendSongListener(this, dialog));
        this.player.timerLayout.setOnClickListener(new SleepTimerListener(this, dialog));
        this.player.ringtoneLayout.setOnClickListener(new SetRingtoneListener(this, dialog));
        this.player.detailsLayout.setOnClickListener(new ShowDetailsListener(this, dialog));
    }
}

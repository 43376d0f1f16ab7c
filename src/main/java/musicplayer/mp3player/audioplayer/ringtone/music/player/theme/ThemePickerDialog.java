/*
 * Dialog fragment that builds a palette grid from its argument bundle and relays the chosen
 * colour. newInstance stores the title, colours, selected colour, column count and size in the
 * arguments. onCreateDialog reads them back, creates one ThemeColorSwatch per colour with this
 * dialog as its listener, and wraps the grid in an AlertDialog. A swatch tap reaches
 * onThemeChanged, which dismisses the dialog and then forwards the colour to the listener given to
 * setThemeChangeListener, if there is one.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.theme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;

/**
 * Dialog that shows the palette as a grid of swatches with the current colour marked. Choosing a
 * swatch closes the dialog and passes the colour to the theme change listener.
 */
public class ThemePickerDialog extends DialogFragment implements ThemeColorSwatch.ThemeChangeListener {

    /** Size value for large swatches; any other value gives small ones. */
    public static final int SIZE_LARGE = 1;

    /**
     * Kept only on this instance and not in the arguments, so a fragment the system recreates
     * starts with it null, and a tap then only dismisses the dialog.
     */
    private ThemeColorSwatch.ThemeChangeListener listener;

    public static ThemePickerDialog newInstance(int titleResId, int[] colors, int selectedColor,
                                                int columns, int size) {
        ThemePickerDialog dialog = new ThemePickerDialog();
        Bundle args = new Bundle();
        args.putInt("title_id", titleResId);
        args.putIntArray("colors", colors);
        args.putInt("selected_color", selectedColor);
        args.putInt("columns", columns);
        args.putInt("size", size);
        // Values go into the arguments so that onCreateDialog can read them, including after the
        // fragment is recreated.
        dialog.setArguments(args);
        return dialog;
    }

    public void setThemeChangeListener(ThemeColorSwatch.ThemeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        float density = getResources().getDisplayMetrics().density;
        // Large gives 64 dp and any other value gives 48 dp; at density 2 that is 128 or 96 px.
        int swatchSize = (int) ((args.getInt("size") == SIZE_LARGE ? 64 : 48) * density);
        int margin = (int) (8 * density);

        GridLayout grid = new GridLayout(getActivity());
        grid.setColumnCount(args.getInt("columns"));
        grid.setPadding(margin, margin, margin, margin);
        // A swatch is marked only when its colour int equals this one exactly, alpha included.
        int selected = args.getInt("selected_color");
        for (int color : args.getIntArray("colors")) {
            ThemeColorSwatch swatch = new ThemeColorSwatch(getActivity(), color, color == selected, this);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = swatchSize;
            params.height = swatchSize;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(swatch, params);
        }
        FrameLayout frame = new FrameLayout(getActivity());
        // The grid keeps its own size and is centred horizontally inside the dialog.
        frame.addView(grid, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getInt("title_id"))
                .setView(frame)
                .create();
    }

    @Override
    public void onThemeChanged(int color) {
        dismiss();
        if (listener != null) {
            listener.onThemeChanged(color);
        }
    }
}

// Stand-in for Material Dialogs' MaterialDialog, its Builder and SingleButtonCallback, on android.app.Dialog.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
    private final View customView;
    private final Button positive;
    private final Button neutral;
    private final Button negative;

    MaterialDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = b.context;
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 3);
        if (b.title != null) {
            TextView title = new TextView(context);
            title.setText(b.title);
            title.setTextSize(20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, 0, 0, pad / 2);
            root.addView(title);
        }
        if (b.content != null) {
            TextView content = new TextView(context);
            content.setText(b.content);
            content.setTextSize(16);
            root.addView(content);
        }
        if (b.customLayout != 0) {
            customView = LayoutInflater.from(context).inflate(b.customLayout, root, false);
            if (b.wrapInScrollView) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(customView);
                root.addView(scroll);
            } else {
                root.addView(customView);
            }
        } else {
            customView = null;
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        neutral = button(context, buttons, DialogAction.NEUTRAL, b.neutralText, b.onNeutral);
        View space = new View(context);
        buttons.addView(space, new LinearLayout.LayoutParams(0, 0, 1f));
        negative = button(context, buttons, DialogAction.NEGATIVE, b.negativeText, b.onNegative);
        positive = button(context, buttons, DialogAction.POSITIVE, b.positiveText, b.onPositive);
        root.addView(buttons);
        setContentView(root);
        if (b.showListener != null) {
            setOnShowListener(b.showListener);
        }
    }

    private Button button(Context context, LinearLayout row, final DialogAction which, CharSequence text, final SingleButtonCallback callback) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(MaterialDialog.this, which);
                }
                dismiss();
            }
        });
        row.addView(button);
        return button;
    }

    public View getCustomView() {
        return customView;
    }

    // null text hides the button
    public void setActionButton(DialogAction which, CharSequence text) {
        Button button = which == DialogAction.POSITIVE ? positive : which == DialogAction.NEUTRAL ? neutral : negative;
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    // called with the dialog and the button that was pressed
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        CharSequence negativeText;
        CharSequence neutralText;
        SingleButtonCallback onPositive;
        SingleButtonCallback onNegative;
        SingleButtonCallback onNeutral;
        int customLayout;
        boolean wrapInScrollView;
        DialogInterface.OnShowListener showListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence text) {
            title = text;
            return this;
        }

        public Builder title(int textRes) {
            return title(context.getText(textRes));
        }

        public Builder content(CharSequence text) {
            content = text;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder onNeutral(SingleButtonCallback callback) {
            onNeutral = callback;
            return this;
        }

        public Builder showListener(DialogInterface.OnShowListener listener) {
            showListener = listener;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            // Content and a custom layout are both accepted here and both shown, content first.
            // The library throws IllegalStateException when customView and content are combined.
            customLayout = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        // builds the dialog and shows it
        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}

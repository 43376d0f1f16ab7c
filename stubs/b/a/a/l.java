// Stand-in for Material Dialogs' MaterialDialog (b.a.a.l), its Builder (l.a_2) and SingleButtonCallback (l.k), on android.app.Dialog.
package b.a.a;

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

public class l extends Dialog {
    private final View customView;
    private final Button positive;
    private final Button neutral;
    private final Button negative;

    l(a_2 b) {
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
        neutral = button(context, buttons, c_2.NEUTRAL, b.neutralText, b.onNeutral);
        View space = new View(context);
        buttons.addView(space, new LinearLayout.LayoutParams(0, 0, 1f));
        negative = button(context, buttons, c_2.NEGATIVE, b.negativeText, b.onNegative);
        positive = button(context, buttons, c_2.POSITIVE, b.positiveText, b.onPositive);
        root.addView(buttons);
        setContentView(root);
        if (b.showListener != null) {
            setOnShowListener(b.showListener);
        }
    }

    private Button button(Context context, LinearLayout row, final c_2 which, CharSequence text, final k callback) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.a(l.this, which);
                }
                dismiss();
            }
        });
        row.addView(button);
        return button;
    }

    // getCustomView()
    public View d() {
        return customView;
    }

    // setActionButton(which, text): null text hides the button
    public void a(c_2 which, CharSequence text) {
        Button button = which == c_2.POSITIVE ? positive : which == c_2.NEUTRAL ? neutral : negative;
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    // SingleButtonCallback: called with the dialog and the button that was pressed
    public interface k {
        void a(l dialog, c_2 which);
    }

    public static class a_2 {
        final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        CharSequence negativeText;
        CharSequence neutralText;
        k onPositive;
        k onNegative;
        k onNeutral;
        int customLayout;
        boolean wrapInScrollView;
        DialogInterface.OnShowListener showListener;

        public a_2(Context context) {
            this.context = context;
        }

        // title(text)
        public a_2 d(CharSequence text) {
            title = text;
            return this;
        }

        // title(resId)
        public a_2 c(int textRes) {
            return d(context.getText(textRes));
        }

        // content(text)
        public a_2 a(CharSequence text) {
            content = text;
            return this;
        }

        // positiveText(text)
        public a_2 c(CharSequence text) {
            positiveText = text;
            return this;
        }

        // positiveText(resId)
        public a_2 b(int textRes) {
            return c(context.getText(textRes));
        }

        // negativeText(text)
        public a_2 b(CharSequence text) {
            negativeText = text;
            return this;
        }

        // negativeText(resId)
        public a_2 a(int textRes) {
            return b(context.getText(textRes));
        }

        // onPositive(callback)
        public a_2 c(k callback) {
            onPositive = callback;
            return this;
        }

        // onNegative(callback)
        public a_2 a(k callback) {
            onNegative = callback;
            return this;
        }

        // onNeutral(callback)
        public a_2 b(k callback) {
            onNeutral = callback;
            return this;
        }

        // showListener(listener)
        public a_2 a(DialogInterface.OnShowListener listener) {
            showListener = listener;
            return this;
        }

        // customView(layoutRes, wrapInScrollView)
        public a_2 a(int layoutRes, boolean wrapInScrollView) {
            customLayout = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        // build()
        public l a() {
            return new l(this);
        }

        // show(): builds the dialog and shows it
        public l c() {
            l dialog = a();
            dialog.show();
            return dialog;
        }
    }
}

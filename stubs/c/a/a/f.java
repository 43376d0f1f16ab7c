// Stand-in for LicensesDialog (c.a.a.f) and its Builder (c.a.a.f.a_2); hands on to de.psdev.licensesdialog 1.7.0.
package c.a.a;

import android.app.Dialog;
import android.content.Context;

import de.psdev.licensesdialog.LicensesDialog;

public class f {
    private final LicensesDialog dialog;

    f(LicensesDialog dialog) {
        this.dialog = dialog;
    }

    // show()
    public Dialog b() {
        return dialog.show();
    }

    public static class a_2 {
        private final LicensesDialog.Builder builder;

        public a_2(Context context) {
            builder = new LicensesDialog.Builder(context);
        }

        // setNotices(rawResId)
        public a_2 a(int rawNoticesId) {
            builder.setNotices(rawNoticesId);
            return this;
        }

        // setTitle(stringResId)
        public a_2 b(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        // setNoticesCssStyle(css)
        public a_2 a(String cssStyle) {
            builder.setNoticesCssStyle(cssStyle);
            return this;
        }

        // setIncludeOwnLicense(flag)
        public a_2 a(boolean includeOwnLicense) {
            builder.setIncludeOwnLicense(includeOwnLicense);
            return this;
        }

        // build()
        public f a() {
            return new f(builder.build());
        }
    }
}

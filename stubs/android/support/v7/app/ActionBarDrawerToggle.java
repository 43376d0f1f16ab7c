// Stand-in for the Android support library's ActionBarDrawerToggle: puts a three-bar icon on the toolbar that
// opens and closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    final DrawerLayout drawer;
    final Toolbar toolbar;
    final int openDesc, closeDesc;
    final float density;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDesc, int closeDesc) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openDesc = openDesc;
        this.closeDesc = closeDesc;
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    public void syncState() {
        // A fixed three-bar icon, made anew on each sync; the library's icon turns into an arrow
        // as the drawer opens.
        toolbar.setNavigationIcon(new Bars());
        toolbar.setNavigationContentDescription(drawer.isDrawerOpen(GravityCompat.START) ? closeDesc : openDesc);
        // The click handler is set only here, so taps do nothing until syncState runs; the library
        // sets it in the constructor.
        toolbar.setNavigationOnClickListener(v -> {
            if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START); else drawer.openDrawer(GravityCompat.START);
        });
    }

    @Override public void onDrawerOpened(View drawerView) { toolbar.setNavigationContentDescription(closeDesc); }
    @Override public void onDrawerClosed(View drawerView) { toolbar.setNavigationContentDescription(openDesc); }

    class Bars extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bars() { paint.setColor(Color.WHITE); }
        @Override public void draw(Canvas c) {
            Rect b = getBounds();
            float h = b.height() / 8f;
            for (int i = 0; i < 3; i++) c.drawRect(b.left + h, b.top + h * (1.5f + 2 * i), b.right - h, b.top + h * (2.5f + 2 * i), paint);
        }
        @Override public int getIntrinsicWidth() { return (int) (24 * density); }
        @Override public int getIntrinsicHeight() { return (int) (24 * density); }
        @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
        @Override public void setColorFilter(ColorFilter cf) { paint.setColorFilter(cf); }
        @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}

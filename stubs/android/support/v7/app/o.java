// Stand-in for the Android support library's AppCompatActivity under its minified name (android.support.v7.app.o).
package android.support.v7.app;

import android.support.v7.widget.Toolbar;

public class o extends AppCompatActivity {
    public void a(Toolbar toolbar) { setSupportActionBar(toolbar); } // setSupportActionBar
    public ActionBar x() { return getSupportActionBar(); }           // getSupportActionBar
}

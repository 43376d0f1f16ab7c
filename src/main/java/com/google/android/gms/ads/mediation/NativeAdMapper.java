package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.yB;

@yB
public class NativeAdMapper {
    protected boolean a;
    protected boolean b;
    protected View d;
    private View e;
    private com.google.android.gms.ads.VideoController f_3;
    private boolean g;
    /**
     * Created empty here, so b() returns a non-null Bundle unless a subclass replaces it.
     */
    protected Bundle c = new Bundle();

    public View a() {
        return this.d;
    }

    public void a(View view) {
    }

    public final void a(com.google.android.gms.ads.VideoController value) {
        this.f_3 = value;
    }

    public final void a(boolean z) {
        this.b = z;
    }

    public final Bundle b() {
        return this.c;
    }

    public void b(View view) {
    }

    public final void b(boolean z) {
        this.a = z;
    }

    public void c(View view) {
    }

    public final boolean c() {
        return this.b;
    }

    public final boolean d() {
        return this.a;
    }

    public final com.google.android.gms.ads.VideoController e() {
        return this.f_3;
    }

    public boolean f() {
        return this.g;
    }

    public void g() {
    }

    public final View h() {
        return this.e;
    }
}

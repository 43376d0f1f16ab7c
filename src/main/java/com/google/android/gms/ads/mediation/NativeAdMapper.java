/*
 * Holds the settings of one native ad for mediation: two override flags, an AdChoices view, a
 * video controller and an extras Bundle, each read back through a getter. Its click, view-tracking
 * and impression hooks do nothing here, so any behaviour comes from a subclass that overrides
 * them.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.yB;

@yB
public class NativeAdMapper {
    /**
     * Both flags default to false and change only through the final setters, or directly from a
     * subclass since they are protected.
     */
    protected boolean mOverrideImpressionRecording;
    protected boolean mOverrideClickHandling;
    /**
     * Has no setter, so only a subclass can fill it; until then getAdChoicesContent returns null.
     */
    protected View mAdChoicesContent;
    private View mMediaView;
    private com.google.android.gms.ads.VideoController mVideoController;
    private boolean mHasVideoContent;
    /**
     * Created empty here, so getExtras() returns a non-null Bundle unless a subclass replaces it.
     */
    protected Bundle mExtras = new Bundle();

    public View getAdChoicesContent() {
        return this.mAdChoicesContent;
    }

    /**
     * Empty default; trackView, untrackView and recordImpression are empty in the same way.
     */
    public void handleClick(View view) {
    }

    public final void setVideoController(com.google.android.gms.ads.VideoController videoController) {
        this.mVideoController = videoController;
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.mOverrideClickHandling = overrideClickHandling;
    }

    public final Bundle getExtras() {
        return this.mExtras;
    }

    public void trackView(View view) {
    }

    public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.mOverrideImpressionRecording = overrideImpressionRecording;
    }

    public void untrackView(View view) {
    }

    public final boolean getOverrideClickHandling() {
        return this.mOverrideClickHandling;
    }

    public final boolean getOverrideImpressionRecording() {
        return this.mOverrideImpressionRecording;
    }

    public final com.google.android.gms.ads.VideoController getVideoController() {
        return this.mVideoController;
    }

    public boolean hasVideoContent() {
        return this.mHasVideoContent;
    }

    public void recordImpression() {
    }

    public final View getMediaView() {
        return this.mMediaView;
    }
}

/*
 * Lays out a content view and a sliding panel, and keeps the panel's position as a slide offset
 * that panelTop turns into a pixel top. setPanelState records the new state, notifies the
 * listeners and animates the offset there. onLayout snaps the offset back to the state's resting
 * value whenever no animation or drag is running. Touch handling records the down point and takes
 * over the gesture once it turns vertical on the panel. It then moves the panel with the finger
 * and, on release, settles it through setPanelState or animates back to the current state.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.SlidingLibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Layout with two children: the first is the main content, the second a panel that slides up over
 * it. Collapsed, a strip of the panel's top is shown at the bottom; expanded, the panel fills the
 * layout; anchored, it covers half; hidden, it is off screen. Dragging the panel vertically moves
 * it, and on release it settles expanded or collapsed. Slide listeners get the offset (0 collapsed,
 * 1 expanded, below 0 towards hidden) and every state change.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /**
     * Converted to pixels in the constructor; at density 3 the strip is 180 px tall.
     */
    private static final int PANEL_HEIGHT_DP = 60;
    private static final float ANCHOR_OFFSET = 0.5f;

    private final ArrayList<PanelSlideListener> listeners = new ArrayList<>();
    private final int panelHeight;
    private final int touchSlop;

    private PanelState state = PanelState.COLLAPSED;
    /**
     * 0 when collapsed and 1 when expanded, with values in between during an animation or drag.
     */
    private float slideOffset;
    private ValueAnimator animator;

    private float downX, downY, downOffset;
    private boolean downOnPanel;
    private boolean dragging;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panelHeight = (int) (PANEL_HEIGHT_DP * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Adds a slide listener. */
    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    /**
     * Listeners hear of the change before the panel starts moving; passing the current state
     * returns at once, so it neither notifies nor re-animates.
     */
    public void setPanelState(PanelState newState) {
        if (newState == state) {
            return;
        }
        PanelState previous = state;
        state = newState;
        if (previous == PanelState.HIDDEN || newState == PanelState.HIDDEN) {
            // The main content gives up or takes back the collapsed strip.
            requestLayout();
        }
        // Iterates a copy so a listener can add listeners inside the callback without a
        // ConcurrentModificationException.
        for (PanelSlideListener l : new ArrayList<>(listeners)) {
            l.onPanelStateChanged(getPanel(), previous, newState);
        }
        animateTo(offsetOf(newState));
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** Distance the panel's top travels between collapsed and expanded. */
    private int slideRange() {
        // The floor of 1 keeps the divisions in offsetOf and onTouchEvent defined before
        // measuring, when the height is still 0.
        return Math.max(1, getMeasuredHeight() - panelHeight);
    }

    private float offsetOf(PanelState s) {
        switch (s) {
            case EXPANDED:
                return 1f;
            case ANCHORED:
                return ANCHOR_OFFSET;
            case HIDDEN:
                // HIDDEN lies one strip height below collapsed: with height 1980 and a 180 px
                // strip the range is 1800 and the offset is -0.1, which panelTop turns into 1980,
                // the bottom edge.
                return -(float) panelHeight / slideRange();
            default:
                return 0f;
        }
    }

    private int panelTop(float offset) {
        // With height 1980 and strip 180: offset 0 gives 1800, offset 0.5 gives 900, offset 1
        // gives 0.
        return getMeasuredHeight() - panelHeight - (int) (offset * slideRange());
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // Without a panel or a measured height there is nothing to animate, so only the target is
        // stored.
        if (getPanel() == null || getMeasuredHeight() == 0) {
            slideOffset = target;
            return;
        }
        // Starts from the current offset, so a cancelled animation or a release partway through a
        // drag carries on from where the panel is.
        animator = ValueAnimator.ofFloat(slideOffset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Moves the panel to the offset and tells the listeners. */
    private void moveTo(float offset) {
        slideOffset = offset;
        View panel = getPanel();
        if (panel == null) {
            return;
        }
        // Shifts the panel by the difference from its current top instead of requesting a layout,
        // so animation frames skip the layout pass; invalidate redraws it.
        panel.offsetTopAndBottom(panelTop(offset) - panel.getTop());
        invalidate();
        for (PanelSlideListener l : new ArrayList<>(listeners)) {
            l.onPanelSlide(panel, offset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // While hidden the content takes the full height, otherwise it stops above the collapsed
        // strip; the panel child always gets the full height.
        int contentHeight = state == PanelState.HIDDEN ? height : height - panelHeight;
        for (int i = 0; i < getChildCount(); i++) {
            int childHeight = i == 0 ? contentHeight : height;
            // Both children are measured exactly; Math.max prevents a negative size when the
            // layout is shorter than the strip.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Outside an animation or drag the offset is reset from the state, so a relayout such as a
        // size change puts the panel at its resting place; during one, the live offset is kept so
        // the panel does not jump.
        if (animator == null || !animator.isRunning()) {
            if (!dragging) {
                slideOffset = offsetOf(state);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = i == 0 ? 0 : panelTop(slideOffset);
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        if (panel == null || state == PanelState.HIDDEN) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev, panel);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Intercepts only a move that passes the touch slop, is more vertical than
                // horizontal and began on the panel; once this returns true, later events go to
                // onTouchEvent.
                if (downOnPanel && Math.abs(dy) > touchSlop
                        && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    private void startDrag(MotionEvent ev, View panel) {
        downX = ev.getX();
        downY = ev.getY();
        downOffset = slideOffset;
        // A down at or below the panel's top counts as on the panel, so touches on the content
        // above it never start a drag.
        downOnPanel = downY >= panel.getTop();
        dragging = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        if (panel == null || state == PanelState.HIDDEN) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev, panel);
                // Reached when no child took the down; claiming it only on the panel leaves taps
                // on bare content unconsumed.
                return downOnPanel;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && downOnPanel && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    if (animator != null) {
                        animator.cancel();
                    }
                    // Upward finger motion raises the offset: with range 1800, starting collapsed
                    // and moving up 900 px gives 0 - (-900)/1800 = 0.5; the clamp keeps a drag
                    // between collapsed and expanded, never hidden.
                    float offset = downOffset - (ev.getY() - downY) / slideRange();
                    moveTo(Math.max(0f, Math.min(1f, offset)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A release past halfway expands and any other release collapses, so a drag
                    // started from ANCHORED also ends in one of these two states.
                    PanelState target = slideOffset > 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED;
                    // setPanelState would return early for an unchanged state, so the panel is
                    // animated back to it directly.
                    if (target == state) {
                        animateTo(offsetOf(state));
                    } else {
                        setPanelState(target);
                    }
                }
                return true;
        }
        return false;
    }
}

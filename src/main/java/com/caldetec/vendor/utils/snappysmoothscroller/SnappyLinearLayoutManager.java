/*
 * Scrolls a list to a position and stops with the target item aligned at the start, end or centre.
 * An anonymous LinearSmoothScroller first travels at the seek speed, then finishes with one
 * snapping step once the target view exists. The setters only write fields. The scroller reads
 * those fields each time it needs them, so a change also affects a scroll whose target has not
 * been found yet.
 */
package com.caldetec.vendor.utils.snappysmoothscroller;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scrolls end with the target item snapped to the start, the
 * end or the centre of the list (see SnapType), after the snap padding.
 */
public class SnappyLinearLayoutManager extends LinearLayoutManager implements SnappyLayoutManager {

    /**
     * Read by calculateDtToFit when the target view is found; any value other than END or CENTER
     * snaps to the start.
     */
    private SnapType snapType = SnapType.START;
    private int snapPaddingStart;
    private int snapPaddingEnd;
    /** Milliseconds of the last, snapping part of a scroll. */
    private int snapDuration = 300;
    /** Milliseconds per 1000 pixels while the target is still off screen. */
    private int seekDuration = 150;
    private Interpolator snapInterpolator = new DecelerateInterpolator();

    public SnappyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void setSnapType(SnapType snapType) {
        this.snapType = snapType;
    }

    @Override
    public void setSnapPadding(int snapPadding) {
        snapPaddingStart = snapPadding;
        snapPaddingEnd = snapPadding;
    }

    @Override
    public void setSnapPaddingStart(int snapPadding) {
        snapPaddingStart = snapPadding;
    }

    @Override
    public void setSnapPaddingEnd(int snapPadding) {
        snapPaddingEnd = snapPadding;
    }

    @Override
    public void setSnapDuration(int dur) {
        snapDuration = dur;
    }

    @Override
    public void setSnapInterpolator(Interpolator interpolator) {
        snapInterpolator = interpolator;
    }

    @Override
    public void setSeekDuration(int dur) {
        seekDuration = dur;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                // calculateDx/DyToMakeVisible call the overridden calculateDtToFit, so these
                // offsets already hold the snap position. The passed preference is ignored there.
                // The signs are flipped because Action scrolls by the given amount, while the dt
                // values say how far the view must move.
                int dx = calculateDxToMakeVisible(targetView, SNAP_TO_ANY);
                int dy = calculateDyToMakeVisible(targetView, SNAP_TO_ANY);
                if (dx != 0 || dy != 0) {
                    action.update(-dx, -dy, snapDuration, snapInterpolator);
                }
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // With a box of 0..1000, start padding 20 and end padding 40, CENTER aims at
                // (0+20+1000-40)/2 = 490. A view spanning 300..500 has its centre at 400, so dt =
                // 90. START with a view at 200 gives 0+20-200 = -180.
                switch (snapType) {
                    case END:
                        return boxEnd - snapPaddingEnd - viewEnd;
                    case CENTER:
                        return (boxStart + snapPaddingStart + boxEnd - snapPaddingEnd) / 2 - (viewStart + viewEnd) / 2;
                    default:
                        return boxStart + snapPaddingStart - viewStart;
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This is milliseconds per pixel: 150 / 1000 = 0.15 ms, so seeking 1000 pixels
                // takes about 150 ms before the snap step.
                return seekDuration / 1000f;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}

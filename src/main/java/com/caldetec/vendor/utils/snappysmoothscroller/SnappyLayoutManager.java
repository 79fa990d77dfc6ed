package com.caldetec.vendor.utils.snappysmoothscroller;

import android.view.animation.Interpolator;

/**
 * Configures the snapping behaviour of a layout manager.
 */
public interface SnappyLayoutManager {

    /**
     * @see SnapType the various types of snapping
     */
    void setSnapType(SnapType snapType);

    void setSnapPadding(int snapPadding);

    void setSnapPaddingStart(int snapPadding);

    void setSnapPaddingEnd(int snapPadding);

    /**
     * Durations are plain ints. The interface fixes no unit, so callers must match what the
     * implementing layout manager expects.
     */
    void setSnapDuration(int dur);

    /**
     * Sets the interpolator to be used when snapping
     */
    void setSnapInterpolator(Interpolator interpolator);

    void setSeekDuration(int dur);
}

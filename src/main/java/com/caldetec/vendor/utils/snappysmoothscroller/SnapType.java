package com.caldetec.vendor.utils.snappysmoothscroller;

/**
 * Where a snapping layout manager puts the item it scrolls to.
 */
public enum SnapType {
    /** The item's start lines up with the list's start. */
    START,
    /** The item's end lines up with the list's end. */
    END,
    /** The item's centre lines up with the list's centre. */
    CENTER
}

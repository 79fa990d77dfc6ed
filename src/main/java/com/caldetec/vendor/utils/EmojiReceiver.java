package com.caldetec.vendor.utils;

/**
 * A screen that takes the emoji tapped on the emoji sheet (EmojiViewFragment) through its Delegate
 * handle; isVisible is the Fragment's own.
 */
public interface EmojiReceiver {
    void setEmoji(String emoji);

    boolean isVisible();
}

package com.caldetec.vendor.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text view that shows long text cut to a number of lines and characters followed by
 * "...see more"; a tap shows the whole text (with "see less") and a second tap cuts it again.
 * Text that fits is shown as it is and leaves the view unclickable.
 */
public class SeeMoreTextView extends FincasysTextView {
    private static final int DEFAULT_MAX_LINES = 4;
    private static final int DEFAULT_MAX_CHARS = 200;
    private static final String SEE_MORE = "...see more";
    private static final String SEE_LESS = " see less";

    private String content = "";
    private String collapsed;
    private boolean expanded;

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String text) {
        setContent(text, DEFAULT_MAX_LINES, DEFAULT_MAX_CHARS);
    }

    public void setContent(String text, int maxLines, int maxChars) {
        content = text == null ? "" : text;
        collapsed = cut(content, maxLines, maxChars);
        expanded = false;
        if (collapsed == null) {
            setOnClickListener(null);
            setClickable(false);
        } else {
            setOnClickListener(v -> {
                expanded = !expanded;
                show();
            });
        }
        show();
    }

    private void show() {
        if (collapsed == null) {
            setText(content);
        } else {
            setText(expanded ? content + SEE_LESS : collapsed + SEE_MORE);
        }
    }

    /** The text cut to maxLines lines and maxChars characters, or null when it fits. */
    private static String cut(String text, int maxLines, int maxChars) {
        int end = text.length();
        int lines = 1;
        for (int i = 0; i < text.length() && i < end; i++) {
            if (text.charAt(i) == '\n' && ++lines > maxLines) {
                end = i;
            }
        }
        end = Math.min(end, maxChars);
        return end >= text.length() ? null : text.substring(0, end).trim();
    }
}

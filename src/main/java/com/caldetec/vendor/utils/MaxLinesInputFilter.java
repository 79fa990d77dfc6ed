package com.caldetec.vendor.utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Refuses an edit that would leave the text with more than maxLines lines (line breaks + 1). */
public class MaxLinesInputFilter implements InputFilter {

    private final int maxLines;

    public MaxLinesInputFilter(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        int lines = result.split("\n", -1).length;
        return lines > maxLines ? "" : null;
    }
}

/*
 * Subclasses AppCompatButton without changing it, so it acts as a plain button. The three
 * constructors let both code and XML layouts create it.
 */
package com.caldetec.vendor.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The app's button. */
public class FincasysButton extends AppCompatButton {

    public FincasysButton(Context context) {
        super(context);
    }

    public FincasysButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FincasysButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

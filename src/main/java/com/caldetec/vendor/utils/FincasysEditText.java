package com.caldetec.vendor.utils;

import android.content.Context;
import android.text.Editable;

import androidx.annotation.NonNull;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The app's text field. */
public class FincasysEditText extends AppCompatEditText {

    public FincasysEditText(Context context) {
        super(context);
    }

    public FincasysEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FincasysEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text, never null for an edit text (callers use it without a null check). */
    @NonNull
    @Override
    public Editable getText() {
        return super.getText();
    }
}

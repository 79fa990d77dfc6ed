// Stand-in for the toggle library's LabeledSwitch, which the app's layouts use as an on/off
// switch.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.angads25.toggle.model.ToggleableView;

public class LabeledSwitch extends ToggleableView {
    public LabeledSwitch(Context context) {
        super(context);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

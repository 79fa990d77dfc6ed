// Stand-in for the toggle library's ToggleableView, the on/off state of its switches (here kept
// by the platform switch it extends).
package com.github.angads25.toggle.model;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.github.angads25.toggle.interfaces.OnToggledListener;

public class ToggleableView extends SwitchCompat {
    public ToggleableView(Context context) {
        super(context);
    }

    public ToggleableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOn() {
        return isChecked();
    }

    public void setOn(boolean on) {
        setChecked(on);
    }

    public void setOnToggledListener(OnToggledListener listener) {
        setOnCheckedChangeListener(listener == null ? null : (button, on) -> listener.onSwitched(this, on));
    }
}

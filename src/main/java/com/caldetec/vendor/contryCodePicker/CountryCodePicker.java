/*
 * A spinner over two parallel arrays in which NAMES[i] and CODES[i] describe one country, so both
 * must keep the same length and order. The drop-down lists "+code name" labels, while the closed
 * spinner shows only "+code".
 */
package com.caldetec.vendor.contryCodePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

/** A drop-down of countries' calling codes; India (+91) is the default. */
public class CountryCodePicker extends AppCompatSpinner {
    private static final String[] NAMES = {"India", "United States", "United Kingdom", "United Arab Emirates",
            "Saudi Arabia", "Australia", "Canada", "Singapore", "Nepal", "Bangladesh", "Sri Lanka"};
    /**
     * Code 1 appears twice, for United States and Canada; a lookup by code always reaches United
     * States, the earlier entry.
     */
    private static final int[] CODES = {91, 1, 44, 971, 966, 61, 1, 65, 977, 880, 94};

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] labels = new String[CODES.length];
        for (int i = 0; i < CODES.length; i++) {
            labels[i] = "+" + CODES[i] + " " + NAMES[i];
        }
        // The list names each country; the picker itself shows just the chosen code.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Only the closed spinner uses getView, so this replaces just its text; the
                // drop-down rows keep their full labels.
                view.setText("+" + CODES[position]);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    public String getSelectedCountryCodeWithPlus() {
        // With nothing selected the position is -1, so max falls back to index 0, India.
        return "+" + CODES[Math.max(getSelectedItemPosition(), 0)];
    }

    public String getDefaultCountryCodeWithPlus() {
        // Always the first entry, whatever is selected.
        return "+" + CODES[0];
    }

    /** Selects the first country with this calling code; an unknown code leaves the choice as it is. */
    public void setCountryForPhoneCode(int code) {
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i] == code) {
                setSelection(i);
                return;
            }
        }
    }
}

/*
 * Wraps the fragment_history_table_booking layout, keeping typed references to a RecyclerView, a
 * ProgressBar and the empty-state views, a LinearLayout and a FincasysTextView. Inflation always
 * goes through bind, which finds all four ids under the root and either returns the full binding
 * or throws a NullPointerException naming the first missing id.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

public final class FragmentHistoryTableBookingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout layoutNoData;
    @NonNull
    public final ProgressBar psBar;
    /**
     * The RecyclerView is stored as the base type, so the layout may use RecyclerView or any
     * subclass of it under id recyTopCat.
     */
    @NonNull
    public final RecyclerView recyTopCat;
    @NonNull
    public final FincasysTextView tvNoData;

    private FragmentHistoryTableBookingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutNoData,
            @NonNull ProgressBar psBar, @NonNull RecyclerView recyTopCat, @NonNull FincasysTextView tvNoData) {
        this.rootView = rootView;
        this.layoutNoData = layoutNoData;
        this.psBar = psBar;
        this.recyTopCat = recyTopCat;
        this.tvNoData = tvNoData;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentHistoryTableBookingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentHistoryTableBookingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflated root, not parent, comes back and gets
        // passed to bind; parent only supplies layout params unless attachToParent adds the root
        // explicitly.
        View root = layoutInflater.inflate(R.layout.fragment_history_table_booking, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout that has all four ids below it; if it isn't a ViewGroup,
     * the first lookup, layoutNoData, is the one reported.
     */
    public static FragmentHistoryTableBookingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break leaves this block with id set to the lookup that failed, so the code after it
        // knows which view to name.
        missingId: {
            id = R.id.layoutNoData;
            LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.psBar;
            ProgressBar psBar = ViewBindings.findChildViewById(rootView, id);
            if (psBar == null) {
                break missingId;
            }

            id = R.id.recyTopCat;
            RecyclerView recyTopCat = ViewBindings.findChildViewById(rootView, id);
            if (recyTopCat == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            FincasysTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed; the RelativeLayout cast throws a
            // ClassCastException if the root has another type.
            return new FragmentHistoryTableBookingBinding((RelativeLayout) rootView, layoutNoData, psBar,
                    recyTopCat, tvNoData);
        }
        // getResourceName maps the int id to its full resource name for the message, and would
        // itself throw if the id were unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

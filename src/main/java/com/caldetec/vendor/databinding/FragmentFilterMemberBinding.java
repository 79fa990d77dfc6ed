/*
 * Holds typed references to the twenty-four views of the fragment_filter_member layout, so callers
 * can reach them without doing their own id lookups. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an already inflated tree straight to
 * bind. bind looks up each view by id in a fixed order and builds the object only when every
 * lookup succeeds. The first absent id stops the whole binding with a NullPointerException that
 * names that id. Every field is final and set once in the private constructor, so a binding never
 * changes which views it points to.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot
 * without knowing the concrete fields; the constructor is private, so instances only come from
 * bind.
 */
public final class FragmentFilterMemberBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; its declared type matches the cast in bind,
     * so the layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout lin2;
    @NonNull
    public final LinearLayout linBack;
    @NonNull
    public final LinearLayout linBottom;
    @NonNull
    public final LinearLayout lytBloodGroup;
    @NonNull
    public final LinearLayout lytBusinessCategory;
    @NonNull
    public final LinearLayout lytRedius;
    @NonNull
    public final Spinner spinnerArea;
    /**
     * spinnerBloodGroup and spinnerBusinessCategory are typed AppCompatSpinner, while the area,
     * city and radius spinners are plain Spinner; bind assigns each lookup to its declared type,
     * so the layout must use a matching class (or a subclass) or binding fails with a
     * ClassCastException.
     */
    @NonNull
    public final AppCompatSpinner spinnerBloodGroup;
    @NonNull
    public final AppCompatSpinner spinnerBusinessCategory;
    @NonNull
    public final Spinner spinnerCity;
    @NonNull
    public final Spinner spinnerRadius;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvBloodGroup;
    @NonNull
    public final TextView tvBusinessCategory;
    @NonNull
    public final TextView tvCity;
    /**
     * The FincasysTextView fields need views of that class or a subclass under their ids; a plain
     * TextView there would fail the typed assignment in bind, while tvRedius, tvReset and the
     * other TextView fields accept any TextView.
     */
    @NonNull
    public final FincasysTextView tvFilter;
    @NonNull
    public final FincasysTextView tvLoaction;
    @NonNull
    public final FincasysTextView tvNewMember;
    @NonNull
    public final TextView tvRedius;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final FincasysTextView tvShowMe;
    @NonNull
    public final FincasysTextView tvTeamMember;

    /**
     * Takes one argument per bound view in the order bind passes them. Adding a view means
     * changing the fields, this signature and the call in bind together; a swapped pair of
     * same-typed arguments, such as two LinearLayouts, would still compile and silently cross the
     * references.
     */
    private FragmentFilterMemberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout lin2, @NonNull LinearLayout linBack, @NonNull LinearLayout linBottom,
            @NonNull LinearLayout lytBloodGroup, @NonNull LinearLayout lytBusinessCategory,
            @NonNull LinearLayout lytRedius, @NonNull Spinner spinnerArea,
            @NonNull AppCompatSpinner spinnerBloodGroup, @NonNull AppCompatSpinner spinnerBusinessCategory,
            @NonNull Spinner spinnerCity, @NonNull Spinner spinnerRadius, @NonNull TextView tvApply,
            @NonNull TextView tvArea, @NonNull TextView tvBloodGroup, @NonNull TextView tvBusinessCategory,
            @NonNull TextView tvCity, @NonNull FincasysTextView tvFilter, @NonNull FincasysTextView tvLoaction,
            @NonNull FincasysTextView tvNewMember, @NonNull TextView tvRedius, @NonNull TextView tvReset,
            @NonNull FincasysTextView tvShowMe, @NonNull FincasysTextView tvTeamMember) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.lin2 = lin2;
        this.linBack = linBack;
        this.linBottom = linBottom;
        this.lytBloodGroup = lytBloodGroup;
        this.lytBusinessCategory = lytBusinessCategory;
        this.lytRedius = lytRedius;
        this.spinnerArea = spinnerArea;
        this.spinnerBloodGroup = spinnerBloodGroup;
        this.spinnerBusinessCategory = spinnerBusinessCategory;
        this.spinnerCity = spinnerCity;
        this.spinnerRadius = spinnerRadius;
        this.tvApply = tvApply;
        this.tvArea = tvArea;
        this.tvBloodGroup = tvBloodGroup;
        this.tvBusinessCategory = tvBusinessCategory;
        this.tvCity = tvCity;
        this.tvFilter = tvFilter;
        this.tvLoaction = tvLoaction;
        this.tvNewMember = tvNewMember;
        this.tvRedius = tvRedius;
        this.tvReset = tvReset;
        this.tvShowMe = tvShowMe;
        this.tvTeamMember = tvTeamMember;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; use the
     * three-argument form when the result will sit in a known ViewGroup.
     */
    public static FragmentFilterMemberBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentFilterMemberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true, because
        // LayoutInflater would otherwise return the parent instead of the inflated root and bind
        // would search the wrong tree; parent is still passed so that it supplies the root's
        // layout params.
        View root = layoutInflater.inflate(R.layout.fragment_filter_member, parent, false);
        // attachToParent true needs a non-null parent; with a null parent this addView call throws
        // a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a view is missing the root is already inside parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * Expects the root of fragment_filter_member. The lookups search only below rootView, and if
     * rootView is not a ViewGroup every lookup returns null, so the failure reports the first id,
     * iv_close.
     */
    public static FragmentFilterMemberBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labelled block lets any failed lookup jump past the constructor call to the error
        // path below, with id still holding the id that failed; a successful run always leaves
        // through the return inside the block.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so each failure reports
            // only one absent view; if both tv_area and tv_city were missing, the message would
            // name tv_area, and the tv_city gap would only show after that one was restored.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.lin2;
            LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
            if (lin2 == null) {
                break missingId;
            }

            id = R.id.lin_back;
            LinearLayout linBack = ViewBindings.findChildViewById(rootView, id);
            if (linBack == null) {
                break missingId;
            }

            id = R.id.lin_bottom;
            LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
            if (linBottom == null) {
                break missingId;
            }

            id = R.id.lyt_blood_group;
            LinearLayout lytBloodGroup = ViewBindings.findChildViewById(rootView, id);
            if (lytBloodGroup == null) {
                break missingId;
            }

            id = R.id.lyt_business_category;
            LinearLayout lytBusinessCategory = ViewBindings.findChildViewById(rootView, id);
            if (lytBusinessCategory == null) {
                break missingId;
            }

            id = R.id.lyt_redius;
            LinearLayout lytRedius = ViewBindings.findChildViewById(rootView, id);
            if (lytRedius == null) {
                break missingId;
            }

            id = R.id.spinner_area;
            Spinner spinnerArea = ViewBindings.findChildViewById(rootView, id);
            if (spinnerArea == null) {
                break missingId;
            }

            // The two AppCompatSpinner lookups are where a layout using a plain Spinner would
            // fail, with a ClassCastException rather than the missing-view error.
            id = R.id.spinner_blood_group;
            AppCompatSpinner spinnerBloodGroup = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBloodGroup == null) {
                break missingId;
            }

            id = R.id.spinner_business_category;
            AppCompatSpinner spinnerBusinessCategory = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBusinessCategory == null) {
                break missingId;
            }

            id = R.id.spinner_city;
            Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCity == null) {
                break missingId;
            }

            id = R.id.spinner_radius;
            Spinner spinnerRadius = ViewBindings.findChildViewById(rootView, id);
            if (spinnerRadius == null) {
                break missingId;
            }

            id = R.id.tv_apply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_blood_group;
            TextView tvBloodGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodGroup == null) {
                break missingId;
            }

            id = R.id.tv_business_category;
            TextView tvBusinessCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessCategory == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            // The remaining text views alternate between FincasysTextView and plain TextView ids,
            // and each variable's type sets the class the layout must provide for that id.
            id = R.id.tv_filter;
            FincasysTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_loaction;
            FincasysTextView tvLoaction = ViewBindings.findChildViewById(rootView, id);
            if (tvLoaction == null) {
                break missingId;
            }

            id = R.id.tv_new_member;
            FincasysTextView tvNewMember = ViewBindings.findChildViewById(rootView, id);
            if (tvNewMember == null) {
                break missingId;
            }

            id = R.id.tv_redius;
            TextView tvRedius = ViewBindings.findChildViewById(rootView, id);
            if (tvRedius == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_show_me;
            FincasysTextView tvShowMe = ViewBindings.findChildViewById(rootView, id);
            if (tvShowMe == null) {
                break missingId;
            }

            id = R.id.tv_team_member;
            FincasysTextView tvTeamMember = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamMember == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups returned non-null. The cast throws a
            // ClassCastException, not the missing-view error, if the layout's root is some other
            // type.
            return new FragmentFilterMemberBinding((RelativeLayout) rootView, ivClose, lin2, linBack,
                    linBottom, lytBloodGroup, lytBusinessCategory, lytRedius, spinnerArea,
                    spinnerBloodGroup, spinnerBusinessCategory, spinnerCity, spinnerRadius, tvApply,
                    tvArea, tvBloodGroup, tvBusinessCategory, tvCity, tvFilter, tvLoaction, tvNewMember,
                    tvRedius, tvReset, tvShowMe, tvTeamMember);
        }
        // getResourceName turns the failing int id into its full resource name in
        // package:type/entry form, so the message ends in something like id/tv_city rather than a
        // raw number; an id these resources don't know would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means callers never receive a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

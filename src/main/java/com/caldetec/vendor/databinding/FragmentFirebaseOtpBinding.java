/*
 * Binds the nine views of the fragment_firebase_otp layout to typed final fields, so one object
 * gives access to the OTP entry view, the two progress bars, the resend controls and the text
 * labels. Both inflate methods inflate the layout and pass the root to bind. bind looks up each id
 * in turn and either returns a complete binding or throws a NullPointerException naming the first
 * id it could not find. The root must be a RelativeLayout, because bind casts it before building
 * the object.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.mukeshsolanki.OtpView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance has
 * all nine views present.
 */
public final class FragmentFirebaseOtpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FincasysTextView btnResendOTP;
    @NonNull
    public final FincasysTextView btnSubmitNow;
    @NonNull
    public final ImageView imgCloseOTPDialog;
    @NonNull
    public final LinearLayout layoutResendOTP;
    /**
     * Typed as the OtpView class from the com.mukeshsolanki package, so the layout must declare
     * that class or a subclass under id otpView, or bind fails with a ClassCastException.
     */
    @NonNull
    public final OtpView otpView;
    /**
     * progressResendOTP and progressVerifyOTP are separate ProgressBar instances, so each can be
     * shown or hidden without touching the other.
     */
    @NonNull
    public final ProgressBar progressResendOTP;
    @NonNull
    public final ProgressBar progressVerifyOTP;
    @NonNull
    public final FincasysTextView tvMobileNumber;
    @NonNull
    public final FincasysTextView tvResendOTPTime;

    /**
     * Parameters follow the order of the lookups in bind; several share the type FincasysTextView,
     * so a swapped argument would compile but bind the wrong view.
     */
    private FragmentFirebaseOtpBinding(@NonNull RelativeLayout rootView, @NonNull FincasysTextView btnResendOTP,
            @NonNull FincasysTextView btnSubmitNow, @NonNull ImageView imgCloseOTPDialog,
            @NonNull LinearLayout layoutResendOTP, @NonNull OtpView otpView,
            @NonNull ProgressBar progressResendOTP, @NonNull ProgressBar progressVerifyOTP,
            @NonNull FincasysTextView tvMobileNumber, @NonNull FincasysTextView tvResendOTPTime) {
        this.rootView = rootView;
        this.btnResendOTP = btnResendOTP;
        this.btnSubmitNow = btnSubmitNow;
        this.imgCloseOTPDialog = imgCloseOTPDialog;
        this.layoutResendOTP = layoutResendOTP;
        this.otpView = otpView;
        this.progressResendOTP = progressResendOTP;
        this.progressVerifyOTP = progressVerifyOTP;
        this.tvMobileNumber = tvMobileNumber;
        this.tvResendOTPTime = tvResendOTPTime;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentFirebaseOtpBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentFirebaseOtpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot false so the inflater returns the layout root rather than parent,
        // while parent still provides the root's layout params; any attaching is done by the
        // explicit addView below.
        View root = layoutInflater.inflate(R.layout.fragment_firebase_otp, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only the descendants of rootView; a rootView that isn't a ViewGroup makes the first
     * lookup fail, so the message names btnResendOTP.
     */
    public static FragmentFirebaseOtpBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // On a failed lookup, break skips the constructor call and lands on the error path, with
        // id still holding the id that was not found.
        missingId: {
            id = R.id.btnResendOTP;
            FincasysTextView btnResendOTP = ViewBindings.findChildViewById(rootView, id);
            if (btnResendOTP == null) {
                break missingId;
            }

            id = R.id.btnSubmitNow;
            FincasysTextView btnSubmitNow = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitNow == null) {
                break missingId;
            }

            id = R.id.imgCloseOTPDialog;
            ImageView imgCloseOTPDialog = ViewBindings.findChildViewById(rootView, id);
            if (imgCloseOTPDialog == null) {
                break missingId;
            }

            id = R.id.layoutResendOTP;
            LinearLayout layoutResendOTP = ViewBindings.findChildViewById(rootView, id);
            if (layoutResendOTP == null) {
                break missingId;
            }

            id = R.id.otpView;
            OtpView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.progressResendOTP;
            ProgressBar progressResendOTP = ViewBindings.findChildViewById(rootView, id);
            if (progressResendOTP == null) {
                break missingId;
            }

            id = R.id.progressVerifyOTP;
            ProgressBar progressVerifyOTP = ViewBindings.findChildViewById(rootView, id);
            if (progressVerifyOTP == null) {
                break missingId;
            }

            id = R.id.tvMobileNumber;
            FincasysTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileNumber == null) {
                break missingId;
            }

            id = R.id.tvResendOTPTime;
            FincasysTextView tvResendOTPTime = ViewBindings.findChildViewById(rootView, id);
            if (tvResendOTPTime == null) {
                break missingId;
            }

            // Only reached after all nine lookups succeeded; a root of any type other than
            // RelativeLayout throws a ClassCastException here.
            return new FragmentFirebaseOtpBinding((RelativeLayout) rootView, btnResendOTP, btnSubmitNow,
                    imgCloseOTPDialog, layoutResendOTP, otpView, progressResendOTP, progressVerifyOTP,
                    tvMobileNumber, tvResendOTPTime);
        }
        // Converts the failing int id into its resource name so the exception text names the view,
        // for example ending in id/tvMobileNumber.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

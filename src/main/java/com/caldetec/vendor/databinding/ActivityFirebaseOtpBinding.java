/*
 * Binds the required views of the activity_firebase_otp layout to typed fields. inflate creates
 * the layout and passes its root to bind. bind looks up nine ids in field order and stops at the
 * first absent one with a NullPointerException naming it. Otherwise it hands all nine views plus
 * the root to the private constructor.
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

public final class ActivityFirebaseOtpBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class; getRoot returns it unchanged.
   */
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

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final ProgressBar progressResendOTP;

  @NonNull
  public final ProgressBar progressVerifyOTP;

  @NonNull
  public final FincasysTextView tvMobileNumber;

  @NonNull
  public final FincasysTextView tvResendOTPTime;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field of a built binding is
   * null.
   */
  private ActivityFirebaseOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull FincasysTextView btnResendOTP, @NonNull FincasysTextView btnSubmitNow,
      @NonNull ImageView imgCloseOTPDialog, @NonNull LinearLayout layoutResendOTP,
      @NonNull OtpView otpView, @NonNull ProgressBar progressResendOTP,
      @NonNull ProgressBar progressVerifyOTP, @NonNull FincasysTextView tvMobileNumber,
      @NonNull FincasysTextView tvResendOTPTime) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirebaseOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirebaseOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout. parent, if given, only supplies LayoutParams until
    // the explicit addView.
    View root = inflater.inflate(R.layout.activity_firebase_otp, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Another class passes all the lookups and then fails the
   * cast at the return.
   */
  @NonNull
  public static ActivityFirebaseOtpBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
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
      // The declared OtpView type causes a cast of the found view, so a different class under this
      // id throws ClassCastException instead of breaking out.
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

      return new ActivityFirebaseOtpBinding((RelativeLayout) rootView, btnResendOTP, btnSubmitNow,
          imgCloseOTPDialog, layoutResendOTP, otpView, progressResendOTP, progressVerifyOTP,
          tvMobileNumber, tvResendOTPTime);
    }
    // Example: if btnSubmitNow is absent but btnResendOTP is found, id is R.id.btnSubmitNow and
    // the message ends with a name of the form package:id/btnSubmitNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

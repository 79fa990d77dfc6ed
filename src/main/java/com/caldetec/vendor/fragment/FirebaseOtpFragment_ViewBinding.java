/*
 * Connects the nine @BindView fields of FirebaseOtpFragment to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor looks up each view with
 * findRequiredViewAsType, which throws an error naming the field if the id is missing or the view
 * has another type. unbind nulls the same fields and may be called only once.
 */
package com.caldetec.vendor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.mukeshsolanki.OtpView;

public class FirebaseOtpFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it also serves as the flag for whether
   * unbinding has already happened.
   */
  private FirebaseOtpFragment target;

  public FirebaseOtpFragment_ViewBinding(FirebaseOtpFragment target, View source) {
    this.target = target;

    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", FincasysTextView.class);
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otpView, "field 'otpView'", OtpView.class);
    target.tvResendOTPTime = Utils.findRequiredViewAsType(source, R.id.tvResendOTPTime, "field 'tvResendOTPTime'", FincasysTextView.class);
    target.layoutResendOTP = Utils.findRequiredViewAsType(source, R.id.layoutResendOTP, "field 'layoutResendOTP'", LinearLayout.class);
    target.btnResendOTP = Utils.findRequiredViewAsType(source, R.id.btnResendOTP, "field 'btnResendOTP'", FincasysTextView.class);
    target.progressResendOTP = Utils.findRequiredViewAsType(source, R.id.progressResendOTP, "field 'progressResendOTP'", ProgressBar.class);
    target.btnSubmitNow = Utils.findRequiredViewAsType(source, R.id.btnSubmitNow, "field 'btnSubmitNow'", FincasysTextView.class);
    target.progressVerifyOTP = Utils.findRequiredViewAsType(source, R.id.progressVerifyOTP, "field 'progressVerifyOTP'", ProgressBar.class);
    target.imgCloseOTPDialog = Utils.findRequiredViewAsType(source, R.id.imgCloseOTPDialog, "field 'imgCloseOTPDialog'", ImageView.class);
  }

  @Override
  public void unbind() {
    FirebaseOtpFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobileNumber = null;
    target.otpView = null;
    target.tvResendOTPTime = null;
    target.layoutResendOTP = null;
    target.btnResendOTP = null;
    target.progressResendOTP = null;
    target.btnSubmitNow = null;
    target.progressVerifyOTP = null;
    target.imgCloseOTPDialog = null;
  }
}

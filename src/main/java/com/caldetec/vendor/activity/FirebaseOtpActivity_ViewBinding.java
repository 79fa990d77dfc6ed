/*
 * Fills FirebaseOtpActivity's nine view fields from a root view and clears them again on unbind.
 * Each field is looked up by its layout id and checked against the expected type. The constructor
 * does all the binding, and unbind undoes it once.
 */
package com.caldetec.vendor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.mukeshsolanki.OtpView;

public class FirebaseOtpActivity_ViewBinding implements Unbinder {
  private FirebaseOtpActivity target;

  public FirebaseOtpActivity_ViewBinding(FirebaseOtpActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public FirebaseOtpActivity_ViewBinding(FirebaseOtpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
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

  @Override public void unbind() {
    FirebaseOtpActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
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

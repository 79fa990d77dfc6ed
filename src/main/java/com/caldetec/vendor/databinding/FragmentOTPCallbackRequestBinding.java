/*
 * Binds the seven child views of the fragment_o_t_p_callback_request layout to typed public
 * fields. It holds an OtpView like FragmentOTPBinding, but has btnSendSMS and progressSendSMS in
 * place of the resend button, the timer text and the mobile number text. inflate loads the layout
 * and passes its root to bind. bind either returns a holder with every field set or throws for the
 * first missing id.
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

public final class FragmentOTPCallbackRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FincasysTextView btnSendSMS;

  @NonNull
  public final FincasysTextView btnSubmitNow;

  @NonNull
  public final ImageView imgCloseOTPDialog;

  @NonNull
  public final LinearLayout layoutResendOTP;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final ProgressBar progressSendSMS;

  @NonNull
  public final ProgressBar progressVerifyOTP;

  /**
   * Reachable only from bind after all seven lookups succeed, so none of the stored views is null.
   */
  private FragmentOTPCallbackRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull FincasysTextView btnSendSMS, @NonNull FincasysTextView btnSubmitNow,
      @NonNull ImageView imgCloseOTPDialog, @NonNull LinearLayout layoutResendOTP,
      @NonNull OtpView otpView, @NonNull ProgressBar progressSendSMS,
      @NonNull ProgressBar progressVerifyOTP) {
    this.rootView = rootView;
    this.btnSendSMS = btnSendSMS;
    this.btnSubmitNow = btnSubmitNow;
    this.imgCloseOTPDialog = imgCloseOTPDialog;
    this.layoutResendOTP = layoutResendOTP;
    this.otpView = otpView;
    this.progressSendSMS = progressSendSMS;
    this.progressVerifyOTP = progressVerifyOTP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOTPCallbackRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOTPCallbackRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but without attaching keeps the returned view as the layout root,
    // which bind requires, while still applying the parent's layout params. attachToParent true
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_o_t_p_callback_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOTPCallbackRequestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing one.
    int id;
    // Checks follow field order: with btnSendSMS present and imgCloseOTPDialog absent, id is left
    // at R.id.imgCloseOTPDialog and the later lookups never run.
    missingId: {
      id = R.id.btnSendSMS;
      FincasysTextView btnSendSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSMS == null) {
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

      id = R.id.progressSendSMS;
      ProgressBar progressSendSMS = ViewBindings.findChildViewById(rootView, id);
      if (progressSendSMS == null) {
        break missingId;
      }

      id = R.id.progressVerifyOTP;
      ProgressBar progressVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (progressVerifyOTP == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a RelativeLayout.
      return new FragmentOTPCallbackRequestBinding((RelativeLayout) rootView, btnSendSMS,
          btnSubmitNow, imgCloseOTPDialog, layoutResendOTP, otpView, progressSendSMS,
          progressVerifyOTP);
    }
    // Only a break lands here, never a normal return, so id always names a view that was looked up
    // and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

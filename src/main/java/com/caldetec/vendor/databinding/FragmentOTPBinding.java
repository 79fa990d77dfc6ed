/*
 * Binds the nine child views of the fragment_o_t_p layout, including an OtpView and two progress
 * bars, to typed public fields. inflate loads the layout and hands the root to bind. bind fetches
 * each child by id, stops at the first one absent and throws with its resource name. Otherwise it
 * builds an immutable holder whose root must be a RelativeLayout. Callers then use the fields
 * rather than looking views up themselves.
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

public final class FragmentOTPBinding implements ViewBinding {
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
   * Private, so the only way in is bind, which has already proved all nine views exist; the
   * arguments are stored unchanged.
   */
  private FragmentOTPBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentOTPBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params built for that parent, yet returns
    // the root rather than parent, which bind needs. Attaching is then done by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_o_t_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOTPBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing one.
    int id;
    // Lookups run in field order, and the first one that fails skips all later ones. Only one
    // missing id is reported even when several are absent: losing both otpView and tvMobileNumber
    // names only otpView.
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

      // Only reached when all nine lookups returned a view; a root that is not a RelativeLayout
      // fails here with a ClassCastException.
      return new FragmentOTPBinding((RelativeLayout) rootView, btnResendOTP, btnSubmitNow,
          imgCloseOTPDialog, layoutResendOTP, otpView, progressResendOTP, progressVerifyOTP,
          tvMobileNumber, tvResendOTPTime);
    }
    // id holds the value assigned just before the failing lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

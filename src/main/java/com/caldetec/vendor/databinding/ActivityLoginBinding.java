/*
 * Collects typed references to fourteen views of the activity_login layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, which finds each required child by id in a
 * fixed order and only then hands them and the root to the private constructor. The instance holds
 * nothing but those final references and the root returned by getRoot, so it carries no behaviour
 * of its own. A child missing from the tree makes bind throw NullPointerException naming that
 * child's id, so a returned instance never has a null field.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.contryCodePicker.CountryCodePicker;
import com.caldetec.vendor.utils.FincasysEditText;
import com.caldetec.vendor.utils.FincasysTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; unlike the other fields it is not looked up by
   * id but is the view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FincasysTextView btnLogin;

  @NonNull
  public final CheckBox chPolicy;

  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final FincasysEditText edtMobileNo;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final FincasysTextView loginActivityByCont;

  @NonNull
  public final LinearLayout loginActivityLlTermsAndConditions;

  @NonNull
  public final FincasysTextView loginActivityTvCancellation;

  @NonNull
  public final FincasysTextView loginActivityTvPrivacyPolicy;

  @NonNull
  public final FincasysTextView loginActivityTvTerms1;

  @NonNull
  public final FincasysTextView loginTvAnd;

  @NonNull
  public final ProgressBar progressLogin;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded; the arguments are
   * stored without further checks.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull FincasysTextView btnLogin,
      @NonNull CheckBox chPolicy, @NonNull CountryCodePicker countryCode,
      @NonNull FincasysEditText edtMobileNo, @NonNull ImageView ivEmail,
      @NonNull LinearLayout llMobileNumber, @NonNull LinearLayout llRegister,
      @NonNull FincasysTextView loginActivityByCont,
      @NonNull LinearLayout loginActivityLlTermsAndConditions,
      @NonNull FincasysTextView loginActivityTvCancellation,
      @NonNull FincasysTextView loginActivityTvPrivacyPolicy,
      @NonNull FincasysTextView loginActivityTvTerms1, @NonNull FincasysTextView loginTvAnd,
      @NonNull ProgressBar progressLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.chPolicy = chPolicy;
    this.countryCode = countryCode;
    this.edtMobileNo = edtMobileNo;
    this.ivEmail = ivEmail;
    this.llMobileNumber = llMobileNumber;
    this.llRegister = llRegister;
    this.loginActivityByCont = loginActivityByCont;
    this.loginActivityLlTermsAndConditions = loginActivityLlTermsAndConditions;
    this.loginActivityTvCancellation = loginActivityTvCancellation;
    this.loginActivityTvPrivacyPolicy = loginActivityTvPrivacyPolicy;
    this.loginActivityTvTerms1 = loginActivityTvTerms1;
    this.loginTvAnd = loginTvAnd;
    this.progressLogin = progressLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the root detached for the caller to
   * place.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent, when given, only supplies layout params,
    // and the explicit addView below attaches. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it holds the id of the first missing view
    // rather than the last one found.
    int id;
    // Labeled block: any null lookup jumps past the return to the error path, so a partly found
    // set of views is never wrapped in a binding.
    missingId: {
      id = R.id.btnLogin;
      // Lookups search below the root through ViewBindings.findChildViewById, which yields null
      // instead of throwing. The order here decides which view is reported when several are
      // absent: with both btnLogin and progressLogin gone, the error names btnLogin.
      FincasysTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ch_policy;
      CheckBox chPolicy = ViewBindings.findChildViewById(rootView, id);
      if (chPolicy == null) {
        break missingId;
      }

      id = R.id.countryCode;
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.edtMobileNo;
      FincasysEditText edtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.llRegister;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.loginActivityByCont;
      FincasysTextView loginActivityByCont = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityByCont == null) {
        break missingId;
      }

      id = R.id.loginActivityLlTermsAndConditions;
      LinearLayout loginActivityLlTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityLlTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.loginActivityTvCancellation;
      FincasysTextView loginActivityTvCancellation = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityTvCancellation == null) {
        break missingId;
      }

      id = R.id.loginActivityTvPrivacyPolicy;
      FincasysTextView loginActivityTvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityTvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.loginActivityTvTerms1;
      FincasysTextView loginActivityTvTerms1 = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityTvTerms1 == null) {
        break missingId;
      }

      id = R.id.loginTvAnd;
      FincasysTextView loginTvAnd = ViewBindings.findChildViewById(rootView, id);
      if (loginTvAnd == null) {
        break missingId;
      }

      id = R.id.progressLogin;
      ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressLogin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fourteen lookups, so a root of
      // another type that has every child still fails, with ClassCastException instead of the
      // missing-view message.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, chPolicy, countryCode,
          edtMobileNo, ivEmail, llMobileNumber, llRegister, loginActivityByCont,
          loginActivityLlTermsAndConditions, loginActivityTvCancellation,
          loginActivityTvPrivacyPolicy, loginActivityTvTerms1, loginTvAnd, progressLogin);
    }
    // getResourceName maps the saved id back to a name such as
    // com.caldetec.vendor:id/edtMobileNo, which is appended to the message of the
    // NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

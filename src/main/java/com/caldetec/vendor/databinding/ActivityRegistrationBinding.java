/*
 * View binding of the activity_registration layout (screen): one typed field per view the code uses.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.contryCodePicker.CountryCodePicker;

/**
 * Binds the registration layout's LinearLayout root to nine child views, among them the app's own
 * CountryCodePicker, six EditText inputs, a back ImageView and llRegister.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CountryCodePicker class, so the layout must declare that custom view under
   * R.id.countryCode. A different view type there makes bind throw ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final EditText etCategoryName;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etContactPersonName;

  @NonNull
  public final EditText etEmailID;

  @NonNull
  public final EditText etGSTNumber;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llRegister;

  /**
   * Private: bind calls it only after each of the nine lookups has returned a view, so no field is
   * ever null.
   */
  private ActivityRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker countryCode, @NonNull EditText etCategoryName,
      @NonNull EditText etCompanyName, @NonNull EditText etContactPersonName,
      @NonNull EditText etEmailID, @NonNull EditText etGSTNumber, @NonNull EditText etMobileNumber,
      @NonNull ImageView imgBack, @NonNull LinearLayout llRegister) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.etCategoryName = etCategoryName;
    this.etCompanyName = etCompanyName;
    this.etContactPersonName = etContactPersonName;
    this.etEmailID = etEmailID;
    this.etGSTNumber = etGSTNumber;
    this.etMobileNumber = etMobileNumber;
    this.imgBack = imgBack;
    this.llRegister = llRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. Passing parent still lets the
    // inflater derive layout params for it.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    // countryCode is checked first and llRegister last. The exception always names the earliest
    // view in this order that is absent.
    missingId: {
      id = R.id.countryCode;
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.etCategoryName;
      EditText etCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (etCategoryName == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etContactPersonName;
      EditText etContactPersonName = ViewBindings.findChildViewById(rootView, id);
      if (etContactPersonName == null) {
        break missingId;
      }

      id = R.id.etEmailID;
      EditText etEmailID = ViewBindings.findChildViewById(rootView, id);
      if (etEmailID == null) {
        break missingId;
      }

      id = R.id.etGSTNumber;
      EditText etGSTNumber = ViewBindings.findChildViewById(rootView, id);
      if (etGSTNumber == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llRegister;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The cast requires the root to be a LinearLayout.
      return new ActivityRegistrationBinding((LinearLayout) rootView, countryCode, etCategoryName,
          etCompanyName, etContactPersonName, etEmailID, etGSTNumber, etMobileNumber, imgBack,
          llRegister);
    }
    // Example: if etGSTNumber is missing, id holds R.id.etGSTNumber here, and the message ends
    // with the resource name ending in id/etGSTNumber. etMobileNumber, imgBack and llRegister are
    // not looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

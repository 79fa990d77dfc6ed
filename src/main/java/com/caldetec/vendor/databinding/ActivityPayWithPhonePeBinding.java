/*
 * Binds the activity_pay_with_phone_pe layout to three views: a LinearLayout named
 * PayWithRazorPayActivityLLoading, a back image and a title. Both inflate methods build the view
 * tree and pass its root to bind. bind checks the ids one by one and either returns an instance
 * over the LinearLayout root or throws with the name of the first absent id.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

public final class ActivityPayWithPhonePeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same field name and the same R.id constant as the paytm binding. Each binding
   * resolves that id only inside its own layout's tree.
   */
  @NonNull
  public final LinearLayout PayWithRazorPayActivityLLoading;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final FincasysTextView titleName;

  private ActivityPayWithPhonePeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout PayWithRazorPayActivityLLoading, @NonNull ImageView imgBack,
      @NonNull FincasysTextView titleName) {
    this.rootView = rootView;
    this.PayWithRazorPayActivityLLoading = PayWithRazorPayActivityLLoading;
    this.imgBack = imgBack;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayWithPhonePeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWithPhonePeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is passed, so the layout's own root is what
    // gets bound.
    View root = inflater.inflate(R.layout.activity_pay_with_phone_pe, parent, false);
    // A true attachToParent requires a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWithPhonePeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ordering fixes which id is reported. If PayWithRazorPayActivityLLoading and imgBack are
      // found but titleName is not, id ends as R.id.titleName.
      id = R.id.PayWithRazorPayActivityLLoading;
      LinearLayout PayWithRazorPayActivityLLoading = ViewBindings.findChildViewById(rootView, id);
      if (PayWithRazorPayActivityLLoading == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Reached only after the three lookups succeed. The root must be a LinearLayout for the cast
      // to pass.
      return new ActivityPayWithPhonePeBinding((LinearLayout) rootView,
          PayWithRazorPayActivityLLoading, imgBack, titleName);
    }
    // Converts the failing id to its resource name and throws, so callers never see a binding with
    // null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

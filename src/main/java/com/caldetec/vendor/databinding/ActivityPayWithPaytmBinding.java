/*
 * Binds the activity_pay_with_paytm layout: a back image, a title, and a LinearLayout named
 * PayWithRazorPayActivityLLoading. inflate creates the tree and passes its root to bind. bind
 * resolves those three ids in order and throws, naming the first one missing; otherwise it returns
 * an instance holding the LinearLayout root and the three references.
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

public final class ActivityPayWithPaytmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks this field up by R.id.PayWithRazorPayActivityLLoading, the same id constant the
   * phone pe binding uses for its matching field.
   */
  @NonNull
  public final LinearLayout PayWithRazorPayActivityLLoading;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final FincasysTextView titleName;

  private ActivityPayWithPaytmBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPayWithPaytmBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no parent layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWithPaytmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root and bind can cast it.
    View root = inflater.inflate(R.layout.activity_pay_with_paytm, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWithPaytmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup. If this first view is present but imgBack is not, id holds
      // R.id.imgBack at the break.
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

      // All three views were found; the cast requires the root to be a LinearLayout.
      return new ActivityPayWithPaytmBinding((LinearLayout) rootView,
          PayWithRazorPayActivityLLoading, imgBack, titleName);
    }
    // Reports the failing id by its package:type/entry name and never returns a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

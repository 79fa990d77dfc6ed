/*
 * View binding of the raw_subscription_item layout (list row): one typed field per view the code uses.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class RawSubscriptionItemBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout rows, this root is a CardView. bind casts its argument to CardView,
   * and a view of another type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Set once by the constructor and never null: bind throws before building the object if
   * societyAddress, tvSocietyName or tvTotalUser is absent.
   */
  @NonNull
  public final TextView societyAddress;

  @NonNull
  public final TextView tvSocietyName;

  @NonNull
  public final TextView tvTotalUser;

  private RawSubscriptionItemBinding(@NonNull CardView rootView, @NonNull TextView societyAddress,
      @NonNull TextView tvSocietyName, @NonNull TextView tvTotalUser) {
    this.rootView = rootView;
    this.societyAddress = societyAddress;
    this.tvSocietyName = tvSocietyName;
    this.tvTotalUser = tvTotalUser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: the CardView root gets no LayoutParams from its layout_ attributes until
    // it has a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attach stays false. The manual addView follows only
    // when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawSubscriptionItemBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    // Lookups stop at the first absent view. With tvSocietyName and tvTotalUser both absent, the
    // message names tvSocietyName.
    missingId: {
      id = R.id.societyAddress;
      TextView societyAddress = ViewBindings.findChildViewById(rootView, id);
      if (societyAddress == null) {
        break missingId;
      }

      id = R.id.tvSocietyName;
      TextView tvSocietyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSocietyName == null) {
        break missingId;
      }

      id = R.id.tvTotalUser;
      TextView tvTotalUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUser == null) {
        break missingId;
      }

      return new RawSubscriptionItemBinding((CardView) rootView, societyAddress, tvSocietyName,
          tvTotalUser);
    }
    // The message carries the full package-qualified resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

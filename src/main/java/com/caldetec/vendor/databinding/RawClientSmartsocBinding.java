/*
 * View binding of the raw_client_smartsoc layout (list row): one typed field per view the code uses.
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

/**
 * Binds one raw_client_smartsoc row: three TextViews inside a CardView root. Construction goes
 * only through bind, so none of the fields are null.
 */
public final class RawClientSmartsocBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView clientAddress;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView tvTotalUser;

  /**
   * Assigns views that bind has already null-checked.
   */
  private RawClientSmartsocBinding(@NonNull CardView rootView, @NonNull TextView clientAddress,
      @NonNull TextView clientName, @NonNull TextView tvTotalUser) {
    this.rootView = rootView;
    this.clientAddress = clientAddress;
    this.clientName = clientName;
    this.tvTotalUser = tvTotalUser;
  }

  /**
   * Returns the CardView root passed to bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the row detached and without parent-derived layout params.
   */
  @NonNull
  public static RawClientSmartsocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawClientSmartsocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only to size the row's layout params. The row is
    // added to parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.raw_client_smartsoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up clientAddress, clientName and tvTotalUser in that order, and the first null lookup
   * ends the search. For example, if clientName is missing, id is R.id.clientName, tvTotalUser is
   * skipped, and the message names clientName.
   */
  @NonNull
  public static RawClientSmartsocBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    missingId: {
      id = R.id.clientAddress;
      TextView clientAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientAddress == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.tvTotalUser;
      TextView tvTotalUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUser == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new RawClientSmartsocBinding((CardView) rootView, clientAddress, clientName,
          tvTotalUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

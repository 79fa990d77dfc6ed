/*
 * View binding of the raw_client layout (list row): one typed field per view the code uses.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

/**
 * Binds one raw_client list row: a CardView root holding three TextViews and one ImageView.
 * Instances are built only by bind, so all four view fields are non-null.
 */
public final class RawClientBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView clientAddress;

  @NonNull
  public final ImageView clientLogo;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView totalUser;

  /**
   * Stores views that bind has already checked; it does no lookups.
   */
  private RawClientBinding(@NonNull CardView rootView, @NonNull TextView clientAddress,
      @NonNull ImageView clientLogo, @NonNull TextView clientName, @NonNull TextView totalUser) {
    this.rootView = rootView;
    this.clientAddress = clientAddress;
    this.clientLogo = clientLogo;
    this.clientName = clientName;
    this.totalUser = totalUser;
  }

  /**
   * Returns the CardView that bind received, which is the row's outermost view.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the row with no parent, so it gets no layout params from a list or container.
   */
  @NonNull
  public static RawClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the row layout params for that parent
    // without attaching it. Attachment happens below, only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.raw_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches clientAddress, clientLogo, clientName and totalUser in that order and stops at the
   * first one absent. For example, with clientLogo missing, id is R.id.clientLogo and the last two
   * views are never looked up.
   */
  @NonNull
  public static RawClientBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    missingId: {
      id = R.id.clientAddress;
      TextView clientAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientAddress == null) {
        break missingId;
      }

      id = R.id.clientLogo;
      ImageView clientLogo = ViewBindings.findChildViewById(rootView, id);
      if (clientLogo == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.totalUser;
      TextView totalUser = ViewBindings.findChildViewById(rootView, id);
      if (totalUser == null) {
        break missingId;
      }

      // The cast requires the row root to be a CardView; any other type throws ClassCastException.
      return new RawClientBinding((CardView) rootView, clientAddress, clientLogo, clientName,
          totalUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

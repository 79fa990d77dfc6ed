/*
 * Holds direct references to the seven named views of the item_row_notifications layout. The root
 * is a CardView, and beneath it sit a clock image, a delete image, an icon, a RelativeLayout and
 * three text views for title, description and date. Callers either inflate through one of the
 * inflate methods or call bind on an existing view; both paths end in bind. bind resolves every ID
 * once and builds the instance only when all seven are present. After that the fields are final
 * and no lookup is repeated.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

public final class ItemRowNotificationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as AppCompatImageView, not ImageView, so the layout must declare that class or a
   * subclass under imgClock. A plain ImageView there makes bind fail with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgClock;

  @NonNull
  public final ImageView imgDeleteNotification;

  @NonNull
  public final ImageView ivNotificationIcon;

  @NonNull
  public final RelativeLayout relNotification;

  @NonNull
  public final FincasysTextView tvNotificationDate;

  @NonNull
  public final FincasysTextView tvNotificationDescription;

  @NonNull
  public final FincasysTextView tvNotificationTitle;

  private ItemRowNotificationsBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgClock, @NonNull ImageView imgDeleteNotification,
      @NonNull ImageView ivNotificationIcon, @NonNull RelativeLayout relNotification,
      @NonNull FincasysTextView tvNotificationDate,
      @NonNull FincasysTextView tvNotificationDescription,
      @NonNull FincasysTextView tvNotificationTitle) {
    this.rootView = rootView;
    this.imgClock = imgClock;
    this.imgDeleteNotification = imgDeleteNotification;
    this.ivNotificationIcon = ivNotificationIcon;
    this.relNotification = relNotification;
    this.tvNotificationDate = tvNotificationDate;
    this.tvNotificationDescription = tvNotificationDescription;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the CardView root rather than parent.
    // Attaching, when requested, is done separately by addView.
    View root = inflater.inflate(R.layout.item_row_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view; the ID is then reported.
    int id;
    // IDs are checked in the order written, and id always holds the one being tried, so the
    // message names the first missing view. For example, if imgDeleteNotification and
    // tvNotificationTitle are both absent, id is R.id.imgDeleteNotification when the break
    // happens.
    missingId: {
      id = R.id.imgClock;
      AppCompatImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.imgDeleteNotification;
      ImageView imgDeleteNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteNotification == null) {
        break missingId;
      }

      id = R.id.ivNotificationIcon;
      ImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      // The search covers the whole subtree below the root, so only the ID matters, not how deeply
      // the view is nested. If an ID appears more than once, the first match is the one bound.
      id = R.id.relNotification;
      RelativeLayout relNotification = ViewBindings.findChildViewById(rootView, id);
      if (relNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationDate;
      FincasysTextView tvNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDate == null) {
        break missingId;
      }

      id = R.id.tvNotificationDescription;
      FincasysTextView tvNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDescription == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      FincasysTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned a view, so no argument is null. The cast
      // requires the bound root to be a CardView.
      return new ItemRowNotificationsBinding((CardView) rootView, imgClock, imgDeleteNotification,
          ivNotificationIcon, relNotification, tvNotificationDate, tvNotificationDescription,
          tvNotificationTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

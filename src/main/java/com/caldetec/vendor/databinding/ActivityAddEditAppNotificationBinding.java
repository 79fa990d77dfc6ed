/*
 * View binding of the activity_add_edit_app_notification layout (screen): one typed field per view the code uses.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

/**
 * Holds the root LinearLayout and nine child views of one inflated layout. Instances come only
 * from bind, through the private constructor, so every field refers to a view that was actually
 * found.
 */
public final class ActivityAddEditAppNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerStaus;

  @NonNull
  public final RelativeLayout browseCard;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout linBtnNotification;

  @NonNull
  public final TextView txtAddNotification;

  /**
   * Private so that bind is the only way to build an instance. The constructor just stores
   * references and checks nothing, because bind has already rejected every null.
   */
  private ActivityAddEditAppNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bannerStaus, @NonNull RelativeLayout browseCard,
      @NonNull ImageView cardImageView, @NonNull EditText etDescription, @NonNull EditText etTitle,
      @NonNull ImageView imgBack, @NonNull ImageView imgEdit,
      @NonNull LinearLayout linBtnNotification, @NonNull TextView txtAddNotification) {
    this.rootView = rootView;
    this.bannerStaus = bannerStaus;
    this.browseCard = browseCard;
    this.cardImageView = cardImageView;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.linBtnNotification = linBtnNotification;
    this.txtAddNotification = txtAddNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false). The root is created detached, with no
   * container to turn its layout attributes into layout params.
   */
  @NonNull
  public static ActivityAddEditAppNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so the inflater can build the root's layout params from
    // it.
    View root = inflater.inflate(R.layout.activity_add_edit_app_notification, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in a fixed order and either returns a complete binding or throws. It never
   * returns null, so callers need no null check.
   */
  @NonNull
  public static ActivityAddEditAppNotificationBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw.
    // Only the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.bannerStaus;
      // findChildViewById searches the descendants of rootView, not rootView itself. If the found
      // view has another class than TextView, the assignment throws ClassCastException instead of
      // taking the missing-view path.
      TextView bannerStaus = ViewBindings.findChildViewById(rootView, id);
      if (bannerStaus == null) {
        break missingId;
      }

      id = R.id.browseCard;
      RelativeLayout browseCard = ViewBindings.findChildViewById(rootView, id);
      if (browseCard == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.linBtnNotification;
      LinearLayout linBtnNotification = ViewBindings.findChildViewById(rootView, id);
      if (linBtnNotification == null) {
        break missingId;
      }

      id = R.id.txtAddNotification;
      TextView txtAddNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNotification == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new ActivityAddEditAppNotificationBinding((LinearLayout) rootView, bannerStaus,
          browseCard, cardImageView, etDescription, etTitle, imgBack, imgEdit, linBtnNotification,
          txtAddNotification);
    }
    // Example: if etTitle is absent, id equals R.id.etTitle at this point. getResourceName then
    // gives the full resource name ending in id/etTitle, which closes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

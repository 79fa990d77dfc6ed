/*
 * Binds the CardView-rooted list item layout my_team_member_item_file to typed references for its
 * delete image, icon, four text fields and inner RelativeLayout. inflate creates the tree and
 * delegates to bind, which searches for seven ids in a fixed order and throws on the first one
 * that is absent. On success the private constructor just stores the references, and getRoot
 * returns the card.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

import net.one97.paytm.nativesdk.directpages.widget.CircleImageView;

public final class MyTeamMemberItemFileBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to it. A root of any other type ends in
   * ClassCastException at the constructor call, after all lookups have passed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgDeleteNotification;

  /**
   * Typed as the imported CircleImageView, so the layout must declare that class or a subclass at
   * this id, otherwise the assignment from findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivNotificationIcon;

  @NonNull
  public final FincasysTextView membercountryCode;

  @NonNull
  public final RelativeLayout relNotification;

  @NonNull
  public final FincasysTextView tvNotificationDate;

  @NonNull
  public final FincasysTextView tvNotificationDescription;

  @NonNull
  public final FincasysTextView tvNotificationTitle;

  /**
   * The constructor is private and performs no checks; every argument comes from bind after its
   * null checks.
   */
  private MyTeamMemberItemFileBinding(@NonNull CardView rootView,
      @NonNull ImageView imgDeleteNotification, @NonNull CircleImageView ivNotificationIcon,
      @NonNull FincasysTextView membercountryCode, @NonNull RelativeLayout relNotification,
      @NonNull FincasysTextView tvNotificationDate,
      @NonNull FincasysTextView tvNotificationDescription,
      @NonNull FincasysTextView tvNotificationTitle) {
    this.rootView = rootView;
    this.imgDeleteNotification = imgDeleteNotification;
    this.ivNotificationIcon = ivNotificationIcon;
    this.membercountryCode = membercountryCode;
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
  public static MyTeamMemberItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params; the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTeamMemberItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below only when asked, and it needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.my_team_member_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTeamMemberItemFileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.imgDeleteNotification;
      ImageView imgDeleteNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteNotification == null) {
        break missingId;
      }

      id = R.id.ivNotificationIcon;
      CircleImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.membercountryCode;
      FincasysTextView membercountryCode = ViewBindings.findChildViewById(rootView, id);
      if (membercountryCode == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeeded. Unlike layouts where the root doubles as a
      // named view, no field here aliases the card.
      return new MyTeamMemberItemFileBinding((CardView) rootView, imgDeleteNotification,
          ivNotificationIcon, membercountryCode, relNotification, tvNotificationDate,
          tvNotificationDescription, tvNotificationTitle);
    }
    // If, say, membercountryCode is the first absent id, the message names it even when later ids
    // are also missing, because the lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds notification_enable_view, a LinearLayout holding three text views, to typed references.
 * bind finds the text views by id and stops with a NullPointerException naming the first absent
 * one. mySnackbarLayout needs no lookup because it is the root itself, so the binding's root and
 * that field are one object.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class NotificationEnableViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView messageTextView;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final LinearLayout mySnackbarLayout;

  @NonNull
  public final TextView secondTextView;

  private NotificationEnableViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView messageTextView,
      @NonNull LinearLayout mySnackbarLayout, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.messageTextView = messageTextView;
    this.mySnackbarLayout = mySnackbarLayout;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationEnableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationEnableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. When attachToParent is true with a
    // null parent, the call fails at addView below.
    View root = inflater.inflate(R.layout.notification_enable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationEnableViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // Cast rather than looked up, and id is left at message_text_view's value. No break follows
      // before id is reassigned, so a later failure still names the right view.
      LinearLayout mySnackbarLayout = (LinearLayout) rootView;

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Reached only after all three text view lookups succeeded; the root is passed both as the
      // private root and as mySnackbarLayout.
      return new NotificationEnableViewBinding((LinearLayout) rootView, firstTextView, messageTextView,
          mySnackbarLayout, secondTextView);
    }
    // For example, with second_text_view absent, id holds R.id.second_text_view at the break and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

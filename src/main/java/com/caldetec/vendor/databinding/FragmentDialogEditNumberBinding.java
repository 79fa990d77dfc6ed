/*
 * View binding of the fragment_dialog_edit_number layout (fragment): one typed field per view the code uses.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

/**
 * Wraps one inflated fragment_dialog_edit_number tree. The constructor is private, so instances
 * come only from bind, and every field is non-null once an instance exists.
 */
public final class FragmentDialogEditNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView llSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores views that bind has already looked up and null-checked; it does no lookup of its own.
   */
  private FragmentDialogEditNumberBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editNumber, @NonNull ImageView imgClose, @NonNull TextView llSend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editNumber = editNumber;
    this.imgClose = imgClose;
    this.llSend = llSend;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that bind received, so callers attach or show that exact view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentDialogEditNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEditNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params suited to
    // parent without adding the view. The add is done below, and only when attachToParent is true;
    // parent must then be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dialog_edit_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four views in the order editNumber, imgClose, llSend, tvTitle and stops at the
   * first absent one, so only that one is reported. For example, if llSend is missing, id ends as
   * R.id.llSend and tvTitle is never searched.
   */
  @NonNull
  public static FragmentDialogEditNumberBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    missingId: {
      id = R.id.editNumber;
      EditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llSend;
      TextView llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragmentDialogEditNumberBinding((LinearLayout) rootView, editNumber, imgClose,
          llSend, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding of the editor layout (chat message editor): one typed field per view the code uses.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

/**
 * Binds the root LinearLayout of the editor layout to a message EditText and two ImageViews. All
 * three are required, and bind fails on the first one that is absent.
 */
public final class EditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChatViewMessage;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final ImageView ivKeyboardIconChatView;

  private EditorBinding(@NonNull LinearLayout rootView, @NonNull EditText etChatViewMessage,
      @NonNull ImageView imgAttachment, @NonNull ImageView ivKeyboardIconChatView) {
    this.rootView = rootView;
    this.etChatViewMessage = etChatViewMessage;
    this.imgAttachment = imgAttachment;
    this.ivKeyboardIconChatView = ivKeyboardIconChatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the editor's own root. The optional
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.editor, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    // Three lookups in order: etChatViewMessage, imgAttachment, ivKeyboardIconChatView. A null
    // result leaves the block with id set to the view that was not found.
    missingId: {
      id = R.id.etChatViewMessage;
      EditText etChatViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (etChatViewMessage == null) {
        break missingId;
      }

      id = R.id.imgAttachment;
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.ivKeyboardIconChatView;
      ImageView ivKeyboardIconChatView = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardIconChatView == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must be a LinearLayout for the cast.
      return new EditorBinding((LinearLayout) rootView, etChatViewMessage, imgAttachment,
          ivKeyboardIconChatView);
    }
    // Example: if only ivKeyboardIconChatView is missing, id is R.id.ivKeyboardIconChatView here,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_row_greetings_list layout, whose LinearLayout root contains a RecyclerView and a
 * text view for an event name. inflate creates the tree and passes it to bind. bind looks up both
 * children by ID and gives them to the private constructor. The instance then keeps those
 * references in final fields, so they are never looked up again.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

public final class ItemRowGreetingsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ListGreetings;

  @NonNull
  public final FincasysTextView txtEventName;

  private ItemRowGreetingsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ListGreetings, @NonNull FincasysTextView txtEventName) {
    this.rootView = rootView;
    this.ListGreetings = ListGreetings;
    this.txtEventName = txtEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowGreetingsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container. Use the
    // three-argument form when the row is placed in a list or other parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowGreetingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that it returns this layout's root. That root is the view
    // bind needs, whether or not it is added to the parent afterwards.
    View root = inflater.inflate(R.layout.item_row_greetings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowGreetingsListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view; the ID is then reported.
    int id;
    missingId: {
      // The RecyclerView is checked before the text view. If both are missing, the message names
      // List_greetings and never txt_event_name.
      id = R.id.List_greetings;
      RecyclerView ListGreetings = ViewBindings.findChildViewById(rootView, id);
      if (ListGreetings == null) {
        break missingId;
      }

      id = R.id.txt_event_name;
      FincasysTextView txtEventName = ViewBindings.findChildViewById(rootView, id);
      if (txtEventName == null) {
        break missingId;
      }

      // The view given to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException even though both children were found.
      return new ItemRowGreetingsListBinding((LinearLayout) rootView, ListGreetings, txtEventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

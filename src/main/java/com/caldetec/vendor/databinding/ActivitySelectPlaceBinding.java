/*
 * Gives typed access to the views of the activity_select_place layout: two fragment containers,
 * address and place panels, a toolbar, and text views for address, location, cancel and save.
 * inflate builds the tree and delegates to bind, which looks up each child by ID and throws on the
 * first one missing. The instance keeps fixed references only.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class ActivitySelectPlaceBinding implements ViewBinding {
  /**
   * This is the layout root, returned by getRoot; bind obtains it by casting the inflated view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding holds only the container view. A fragment hosted in this container, or in map, has
   * to be reached through a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView autocompleteFragment;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llPlaceList1;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSave;

  /**
   * The constructor only stores its arguments. It is private, so every instance passes through
   * bind's null checks first.
   */
  private ActivitySelectPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView autocompleteFragment, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llPlaceList1, @NonNull FragmentContainerView map,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvCancel,
      @NonNull TextView tvLocation, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.autocompleteFragment = autocompleteFragment;
    this.llAddress = llAddress;
    this.llPlaceList1 = llPlaceList1;
    this.map = map;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvLocation = tvLocation;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as calling the three-argument inflate with no parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_select_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPlaceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A successful lookup falls through to the next one; any null breaks out with id left at the
    // failed ID. For example, if the toolbar is absent, the toolbar's resource name is reported.
    missingId: {
      id = R.id.autocomplete_fragment;
      // A view found under this ID but not a FragmentContainerView throws ClassCastException on
      // assignment.
      FragmentContainerView autocompleteFragment = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteFragment == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llPlaceList1;
      LinearLayout llPlaceList1 = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceList1 == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // This line runs only when all nine lookups returned views; the root cast requires the
      // layout's top element to be a LinearLayout.
      return new ActivitySelectPlaceBinding((LinearLayout) rootView, autocompleteFragment,
          llAddress, llPlaceList1, map, toolbar, tvAddress, tvCancel, tvLocation, tvSave);
    }
    // The numeric ID is turned into its resource name so the exception identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

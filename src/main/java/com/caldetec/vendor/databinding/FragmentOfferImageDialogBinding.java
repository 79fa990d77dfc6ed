/*
 * Binds the fragment_offer_image_dialog layout, whose RelativeLayout root holds a single
 * RecyclerView, to a typed holder. inflate loads the layout and bind fetches vectorImages by id,
 * throwing if it is absent.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class FragmentOfferImageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView vectorImages;

  private FragmentOfferImageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView vectorImages) {
    this.rootView = rootView;
    this.vectorImages = vectorImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and attaching by hand keeps the layout root as the view
    // passed to bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offer_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferImageDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      id = R.id.vectorImages;
      // findChildViewById searches below the root, so an id set only on the root itself would not
      // be found here.
      RecyclerView vectorImages = ViewBindings.findChildViewById(rootView, id);
      if (vectorImages == null) {
        break missingId;
      }

      return new FragmentOfferImageDialogBinding((RelativeLayout) rootView, vectorImages);
    }
    // Only reached when vectorImages is null; the message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

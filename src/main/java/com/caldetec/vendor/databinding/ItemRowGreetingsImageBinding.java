/*
 * Wraps the item_row_greetings_image layout, whose RelativeLayout root holds one image view. Both
 * inflate methods build the view tree and pass it to bind, which finds the image by ID and hands
 * it to the private constructor. The instance then keeps the root and the image, so callers reach
 * the image without searching again.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class ItemRowGreetingsImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGreeating;

  private ItemRowGreetingsImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgGreeating) {
    this.rootView = rootView;
    this.imgGreeating = imgGreeating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowGreetingsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowGreetingsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent. Here parent only supplies layout parameters, and any attaching happens below.
    View root = inflater.inflate(R.layout.item_row_greetings_image, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowGreetingsImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view; the ID is then reported.
    int id;
    missingId: {
      id = R.id.img_greeating;
      ImageView imgGreeating = ViewBindings.findChildViewById(rootView, id);
      if (imgGreeating == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type fails here with a
      // ClassCastException.
      return new ItemRowGreetingsImageBinding((RelativeLayout) rootView, imgGreeating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

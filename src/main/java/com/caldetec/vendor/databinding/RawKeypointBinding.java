/*
 * View binding of the raw_keypoint layout (list row): one typed field per view the code uses.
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

public final class RawKeypointBinding implements ViewBinding {
  /**
   * The inflated raw_keypoint root. bind casts the view it is given to LinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once built: bind throws before the constructor runs if keyName is not found under
   * the root.
   */
  @NonNull
  public final TextView keyName;

  private RawKeypointBinding(@NonNull LinearLayout rootView, @NonNull TextView keyName) {
    this.rootView = rootView;
    this.keyName = keyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawKeypointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until
    // something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawKeypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from it without adding
    // the view. The add is done just after, and only on request, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.raw_keypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawKeypointBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    missingId: {
      id = R.id.keyName;
      TextView keyName = ViewBindings.findChildViewById(rootView, id);
      if (keyName == null) {
        break missingId;
      }

      return new RawKeypointBinding((LinearLayout) rootView, keyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

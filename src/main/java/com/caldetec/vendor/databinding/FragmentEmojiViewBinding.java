/*
 * View binding of the fragment_emoji_view layout (fragment): one typed field per view the code uses.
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

/**
 * Binds the fragment_emoji_view tree. The only view the code needs is one RecyclerView under a
 * LinearLayout root.
 */
public final class FragmentEmojiViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewEmoji;

  /**
   * Private, so an instance exists only after bind has found the RecyclerView.
   */
  private FragmentEmojiViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewEmoji) {
    this.rootView = rootView;
    this.recyclerViewEmoji = recyclerViewEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attach, so the root carries no layout params
   * from a container.
   */
  @NonNull
  public static FragmentEmojiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the layout params. Adding the view to it is a separate step below,
    // and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_emoji_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required view, any failure to find recyclerViewEmoji under rootView ends in the
   * NullPointerException below, which names that id.
   */
  @NonNull
  public static FragmentEmojiViewBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    missingId: {
      id = R.id.recyclerViewEmoji;
      RecyclerView recyclerViewEmoji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmoji == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentEmojiViewBinding((LinearLayout) rootView, recyclerViewEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_splash_new layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate method builds the view tree and hands it to bind. bind finds
 * each required child by id, fails on the first one that is absent, and otherwise returns one
 * immutable holder whose root must be a RelativeLayout.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

public final class ActivitySplashNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagview;

  @NonNull
  public final ImageView ivSplassBg;

  @NonNull
  public final LinearLayout linLogo;

  /**
   * Holds the same object as rootView, because bind sets it by casting the root itself rather than
   * by an id lookup.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final FincasysTextView tvversion;

  private ActivitySplashNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagview,
      @NonNull ImageView ivSplassBg, @NonNull LinearLayout linLogo,
      @NonNull RelativeLayout relRoot, @NonNull FincasysTextView tvversion) {
    this.rootView = rootView;
    this.imagview = imagview;
    this.ivSplassBg = ivSplassBg;
    this.linLogo = linLogo;
    this.relRoot = relRoot;
    this.tvversion = tvversion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for it, but always attaches false here;
    // addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, id names exactly the view
      // that was absent.
      id = R.id.imagview;
      ImageView imagview = ViewBindings.findChildViewById(rootView, id);
      if (imagview == null) {
        break missingId;
      }

      id = R.id.ivSplassBg;
      ImageView ivSplassBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSplassBg == null) {
        break missingId;
      }

      id = R.id.linLogo;
      LinearLayout linLogo = ViewBindings.findChildViewById(rootView, id);
      if (linLogo == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error below.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      id = R.id.tvversion;
      FincasysTextView tvversion = ViewBindings.findChildViewById(rootView, id);
      if (tvversion == null) {
        break missingId;
      }

      return new ActivitySplashNewBinding((RelativeLayout) rootView, imagview, ivSplassBg, linLogo,
          relRoot, tvversion);
    }
    // getResourceName turns the int id into a name of the form package:id/tvversion, so the
    // message names the absent view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

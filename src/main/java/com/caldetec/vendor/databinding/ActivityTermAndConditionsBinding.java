/*
 * Binds the ProgressBar, WebView and Toolbar of the activity_term_and_conditions layout into one
 * holder. inflate builds the tree and calls bind. bind finds the three children by id in order and
 * throws on the first that is absent, naming it by resource name.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class ActivityTermAndConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from id Ps_bar; the field name keeps the capital P of that id.
   */
  @NonNull
  public final ProgressBar PsBar;

  @NonNull
  public final WebView noticeWeb;

  @NonNull
  public final Toolbar toolBar;

  private ActivityTermAndConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar PsBar, @NonNull WebView noticeWeb, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.PsBar = PsBar;
    this.noticeWeb = noticeWeb;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_term_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermAndConditionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.Ps_bar;
      ProgressBar PsBar = ViewBindings.findChildViewById(rootView, id);
      if (PsBar == null) {
        break missingId;
      }

      id = R.id.noticeWeb;
      WebView noticeWeb = ViewBindings.findChildViewById(rootView, id);
      if (noticeWeb == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a RelativeLayout throws ClassCastException.
      return new ActivityTermAndConditionsBinding((RelativeLayout) rootView, PsBar, noticeWeb,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

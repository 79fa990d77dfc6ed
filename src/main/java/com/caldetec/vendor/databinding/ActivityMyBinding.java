/*
 * Holds typed references to the views of the activity_my layout, so callers can reach them without
 * looking each one up. inflate builds the view tree from that layout and passes its root to bind.
 * bind finds each required child by id and throws as soon as one is absent. If all are found, it
 * builds the instance through the private constructor. The fields never change after construction,
 * and getRoot returns the RelativeLayout that was passed to bind.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

public final class ActivityMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FincasysTextView btnClearActivity;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linLayNoData;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final ProgressBar progressActivity;

  @NonNull
  public final RelativeLayout relLayData;

  @NonNull
  public final RecyclerView rvMyActivity;

  @NonNull
  public final SwipeRefreshLayout swipeActivity;

  @NonNull
  public final FincasysTextView title;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityMyBinding(@NonNull RelativeLayout rootView,
      @NonNull FincasysTextView btnClearActivity, @NonNull ImageView imgBack,
      @NonNull LinearLayout linLayNoData, @NonNull LinearLayout llTopLayout,
      @NonNull ProgressBar progressActivity, @NonNull RelativeLayout relLayData,
      @NonNull RecyclerView rvMyActivity, @NonNull SwipeRefreshLayout swipeActivity,
      @NonNull FincasysTextView title, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnClearActivity = btnClearActivity;
    this.imgBack = imgBack;
    this.linLayNoData = linLayNoData;
    this.llTopLayout = llTopLayout;
    this.progressActivity = progressActivity;
    this.relLayData = relLayData;
    this.rvMyActivity = rvMyActivity;
    this.swipeActivity = swipeActivity;
    this.title = title;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the root's layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns the layout's own root rather than the
    // parent, and bind always gets the right view. addView below does the attaching instead, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view.
    // For example, if btnClearActivity and imgBack are found but linLayNoData is not, the block
    // exits with id = R.id.linLayNoData and the later views are never searched.
    missingId: {
      id = R.id.btnClearActivity;
      FincasysTextView btnClearActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnClearActivity == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linLayNoData;
      LinearLayout linLayNoData = ViewBindings.findChildViewById(rootView, id);
      if (linLayNoData == null) {
        break missingId;
      }

      id = R.id.llTopLayout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.progressActivity;
      ProgressBar progressActivity = ViewBindings.findChildViewById(rootView, id);
      if (progressActivity == null) {
        break missingId;
      }

      id = R.id.relLayData;
      RelativeLayout relLayData = ViewBindings.findChildViewById(rootView, id);
      if (relLayData == null) {
        break missingId;
      }

      id = R.id.rvMyActivity;
      RecyclerView rvMyActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvMyActivity == null) {
        break missingId;
      }

      id = R.id.swipeActivity;
      SwipeRefreshLayout swipeActivity = ViewBindings.findChildViewById(rootView, id);
      if (swipeActivity == null) {
        break missingId;
      }

      id = R.id.title;
      FincasysTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityMyBinding((RelativeLayout) rootView, btnClearActivity, imgBack,
          linLayNoData, llTopLayout, progressActivity, relLayData, rvMyActivity, swipeActivity,
          title, tvNoData);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/linLayNoData, naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

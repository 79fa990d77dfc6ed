/*
 * Gives typed access to the views of the activity_search_member layout, so callers reach each view
 * through a field instead of searching by ID. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up every required child, stops at the first one it cannot find, and
 * hands the full set to the private constructor. An instance only holds references fixed at
 * construction and has no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysEditText;

public final class ActivitySearchMemberBinding implements ViewBinding {
  /**
   * This is the object returned by getRoot; bind casts the root to LinearLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FincasysEditText etSearch;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSearch;

  /**
   * This field is not looked up by ID: bind assigns the root view itself, so linRoot and getRoot()
   * are always the same LinearLayout.
   */
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclermember;

  @NonNull
  public final RelativeLayout relNoData;

  @NonNull
  public final RelativeLayout relativeSearchMember;

  @NonNull
  public final TextView tvNoText;

  /**
   * The constructor is private so that instances come only from bind, after every argument has
   * been checked for null.
   */
  private ActivitySearchMemberBinding(@NonNull LinearLayout rootView,
      @NonNull FincasysEditText etSearch, @NonNull ImageView imgClose, @NonNull ImageView iv,
      @NonNull ImageView ivSearch, @NonNull LinearLayout linRoot, @NonNull LinearLayout llSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclermember,
      @NonNull RelativeLayout relNoData, @NonNull RelativeLayout relativeSearchMember,
      @NonNull TextView tvNoText) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgClose = imgClose;
    this.iv = iv;
    this.ivSearch = ivSearch;
    this.linRoot = linRoot;
    this.llSearch = llSearch;
    this.progressBar = progressBar;
    this.recyclermember = recyclermember;
    this.relNoData = relNoData;
    this.relativeSearchMember = relativeSearchMember;
    this.tvNoText = tvNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, but attaching
    // is done by the explicit addView below; passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_search_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block is a single exit for every failed lookup. id is set before each search, so
    // after a break it still holds the ID that was not found. For example, if etSearch is found
    // and imgClose is not, the exception names imgClose.
    missingId: {
      id = R.id.etSearch;
      // findChildViewById is generic, so a view with this ID but of an incompatible class throws
      // ClassCastException on assignment, not the missing-view exception.
      FincasysEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      LinearLayout linRoot = (LinearLayout) rootView;

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclermember;
      RecyclerView recyclermember = ViewBindings.findChildViewById(rootView, id);
      if (recyclermember == null) {
        break missingId;
      }

      id = R.id.rel_no_data;
      RelativeLayout relNoData = ViewBindings.findChildViewById(rootView, id);
      if (relNoData == null) {
        break missingId;
      }

      id = R.id.relativeSearchMember;
      RelativeLayout relativeSearchMember = ViewBindings.findChildViewById(rootView, id);
      if (relativeSearchMember == null) {
        break missingId;
      }

      id = R.id.tv_no_text;
      TextView tvNoText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoText == null) {
        break missingId;
      }

      return new ActivitySearchMemberBinding((LinearLayout) rootView, etSearch, imgClose, iv,
          ivSearch, linRoot, llSearch, progressBar, recyclermember, relNoData,
          relativeSearchMember, tvNoText);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message; the
    // failure is reported as NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

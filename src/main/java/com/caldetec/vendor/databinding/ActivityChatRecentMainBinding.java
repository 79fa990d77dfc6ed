/*
 * Gives typed access to the views of the activity_chat_recent_main layout, whose RelativeLayout
 * root holds an app bar, a toolbar, a back image, a progress bar, a RecyclerView and a no-data
 * text. The inflate methods build that tree and hand it to bind. bind resolves all six views by id
 * or throws, so every field of a returned instance is set.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChatRecentMainBinding implements ViewBinding {
  /**
   * Root view typed as RelativeLayout, returned by getRoot with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarChatRecent;

  @NonNull
  public final ImageView imgBackRecentChat;

  @NonNull
  public final ProgressBar psBarRecentChat;

  @NonNull
  public final RecyclerView rvChatRecentList;

  @NonNull
  public final Toolbar toolBarRecentChat;

  @NonNull
  public final FincasysTextView tvNoDataChatRecent;

  private ActivityChatRecentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarChatRecent, @NonNull ImageView imgBackRecentChat,
      @NonNull ProgressBar psBarRecentChat, @NonNull RecyclerView rvChatRecentList,
      @NonNull Toolbar toolBarRecentChat, @NonNull FincasysTextView tvNoDataChatRecent) {
    this.rootView = rootView;
    this.appBarChatRecent = appBarChatRecent;
    this.imgBackRecentChat = imgBackRecentChat;
    this.psBarRecentChat = psBarRecentChat;
    this.rvChatRecentList = rvChatRecentList;
    this.toolBarRecentChat = toolBarRecentChat;
    this.tvNoDataChatRecent = tvNoDataChatRecent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRecentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching so the layout's own root comes back; a parent only supplies
   * layout params. Attaching is done with addView when asked, which needs a non-null parent.
   */
  @NonNull
  public static ActivityChatRecentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_recent_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRecentMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // A break skips the return and leaves id at the failed lookup; for example, with
    // appBarChatRecent and imgBackRecentChat found but psBarRecentChat absent, the error names
    // psBarRecentChat.
    missingId: {
      id = R.id.appBarChatRecent;
      AppBarLayout appBarChatRecent = ViewBindings.findChildViewById(rootView, id);
      if (appBarChatRecent == null) {
        break missingId;
      }

      id = R.id.imgBackRecentChat;
      ImageView imgBackRecentChat = ViewBindings.findChildViewById(rootView, id);
      if (imgBackRecentChat == null) {
        break missingId;
      }

      id = R.id.psBarRecentChat;
      ProgressBar psBarRecentChat = ViewBindings.findChildViewById(rootView, id);
      if (psBarRecentChat == null) {
        break missingId;
      }

      id = R.id.rvChatRecentList;
      RecyclerView rvChatRecentList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatRecentList == null) {
        break missingId;
      }

      id = R.id.toolBarRecentChat;
      // The found view is cast to the androidx Toolbar; a view of another class with this id fails
      // with ClassCastException here, not with the missing-view error.
      Toolbar toolBarRecentChat = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRecentChat == null) {
        break missingId;
      }

      id = R.id.tvNoDataChatRecent;
      FincasysTextView tvNoDataChatRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataChatRecent == null) {
        break missingId;
      }

      // Only reached when all six are found; the cast fails if the root is not a RelativeLayout.
      return new ActivityChatRecentMainBinding((RelativeLayout) rootView, appBarChatRecent,
          imgBackRecentChat, psBarRecentChat, rvChatRecentList, toolBarRecentChat,
          tvNoDataChatRecent);
    }
    // Builds a readable resource name for the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds and holds the views of the activity_banner_history layout. These are a RecyclerView list,
 * a progress bar, a back image, a title, and a no-data block made of a LinearLayout, an icon and a
 * TextView. bind finds all seven children under the root LinearLayout and only then calls the
 * private constructor, so each public field is set once and never null. inflate just creates the
 * tree and hands it to bind.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

public final class ActivityBannerHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the ids, including their leading capitals, so ListBannerHistory and the two
   * UpcomingEventsFragment fields start upper-case even though they are instance fields. An id
   * such as UpcomingEventsFragment_tv_no_Event becomes the field UpcomingEventsFragmentTvNoEvent.
   */
  @NonNull
  public final RecyclerView ListBannerHistory;

  @NonNull
  public final ImageView UpcomingEventsFragmentImgIcon;

  @NonNull
  public final TextView UpcomingEventsFragmentTvNoEvent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linLayNoData;

  /**
   * bind finds this view by the id progress_bar, not progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FincasysTextView titleName;

  private ActivityBannerHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ListBannerHistory, @NonNull ImageView UpcomingEventsFragmentImgIcon,
      @NonNull TextView UpcomingEventsFragmentTvNoEvent, @NonNull ImageView imgBack,
      @NonNull LinearLayout linLayNoData, @NonNull ProgressBar progressBar,
      @NonNull FincasysTextView titleName) {
    this.rootView = rootView;
    this.ListBannerHistory = ListBannerHistory;
    this.UpcomingEventsFragmentImgIcon = UpcomingEventsFragmentImgIcon;
    this.UpcomingEventsFragmentTvNoEvent = UpcomingEventsFragmentTvNoEvent;
    this.imgBack = imgBack;
    this.linLayNoData = linLayNoData;
    this.progressBar = progressBar;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach happens here even when attachToParent is true. The manual addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_banner_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The seven lookups run top to bottom. For example, if the list and the progress bar are both
    // absent, id still holds the id of ListBannerHistory when the break lands, so the message
    // names only the list.
    missingId: {
      id = R.id.ListBannerHistory;
      RecyclerView ListBannerHistory = ViewBindings.findChildViewById(rootView, id);
      if (ListBannerHistory == null) {
        break missingId;
      }

      id = R.id.UpcomingEventsFragment_imgIcon;
      // Assignment casts the result to ImageView. A view with this id but of another class throws
      // ClassCastException instead of taking the break.
      ImageView UpcomingEventsFragmentImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (UpcomingEventsFragmentImgIcon == null) {
        break missingId;
      }

      id = R.id.UpcomingEventsFragment_tv_no_Event;
      TextView UpcomingEventsFragmentTvNoEvent = ViewBindings.findChildViewById(rootView, id);
      if (UpcomingEventsFragmentTvNoEvent == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding works only with layouts whose top view
      // has that type.
      return new ActivityBannerHistoryBinding((LinearLayout) rootView, ListBannerHistory,
          UpcomingEventsFragmentImgIcon, UpcomingEventsFragmentTvNoEvent, imgBack, linLayNoData,
          progressBar, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

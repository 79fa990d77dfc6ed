/*
 * Binds the festival pop-up history screen's layout to typed fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up each required child by ID
 * and builds the holder only when all of them are found. Callers then reach the list, back image,
 * empty-state group, progress bar and title through the public final fields, and the root through
 * getRoot. The fields are set once in the private constructor, so a binding always refers to one
 * view tree.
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

public final class ActivityFestivalPopUpHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ListFestivalPopUpHistory;

  @NonNull
  public final ImageView UpcomingEventsFragmentImgIcon;

  @NonNull
  public final TextView UpcomingEventsFragmentTvNoEvent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linLayNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FincasysTextView titleName;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field is ever null.
   */
  private ActivityFestivalPopUpHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ListFestivalPopUpHistory,
      @NonNull ImageView UpcomingEventsFragmentImgIcon,
      @NonNull TextView UpcomingEventsFragmentTvNoEvent, @NonNull ImageView imgBack,
      @NonNull LinearLayout linLayNoData, @NonNull ProgressBar progressBar,
      @NonNull FincasysTextView titleName) {
    this.rootView = rootView;
    this.ListFestivalPopUpHistory = ListFestivalPopUpHistory;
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
  public static ActivityFestivalPopUpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFestivalPopUpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout params come from it, and the attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.activity_festival_pop_up_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFestivalPopUpHistoryBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, each failed lookup breaks out with id still holding the ID that
    // failed, so the code after the block can name it. The lookups run in a fixed order, so when
    // several views are absent only the first one checked is reported.
    missingId: {
      id = R.id.ListFestivalPopUpHistory;
      RecyclerView ListFestivalPopUpHistory = ViewBindings.findChildViewById(rootView, id);
      if (ListFestivalPopUpHistory == null) {
        break missingId;
      }

      id = R.id.UpcomingEventsFragment_imgIcon;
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

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFestivalPopUpHistoryBinding((LinearLayout) rootView, ListFestivalPopUpHistory,
          UpcomingEventsFragmentImgIcon, UpcomingEventsFragmentTvNoEvent, imgBack, linLayNoData,
          progressBar, titleName);
    }
    // Reached only through a break. It turns the numeric ID into its resource name, so the message
    // names the absent view, for example the imgBack entry when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

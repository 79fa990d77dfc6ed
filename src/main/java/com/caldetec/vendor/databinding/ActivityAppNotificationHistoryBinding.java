/*
 * Gives typed, final references to the seven child views of the activity_app_notification_history
 * layout under a LinearLayout root: a list, a back image, a title, a progress bar, and a no-data
 * row with its icon and text. inflate builds the tree and passes the root to bind. bind resolves
 * each child by ID in a fixed order and either calls the private constructor or throws with the
 * first absent ID's name.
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

public final class ActivityAppNotificationHistoryBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Starts with a capital letter because the field keeps the exact case of its ID,
   * ListAppNotificationHistory.
   */
  @NonNull
  public final RecyclerView ListAppNotificationHistory;

  /**
   * Named after the ID UpcomingEventsFragment_imgIcon with the underscore removed and the next
   * letter capitalised; search the layout by that ID.
   */
  @NonNull
  public final ImageView UpcomingEventsFragmentImgIcon;

  /**
   * Typed as plain android.widget.TextView, unlike titleName, so its layout element must be a
   * TextView or any subclass.
   */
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

  private ActivityAppNotificationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ListAppNotificationHistory,
      @NonNull ImageView UpcomingEventsFragmentImgIcon,
      @NonNull TextView UpcomingEventsFragmentTvNoEvent, @NonNull ImageView imgBack,
      @NonNull LinearLayout linLayNoData, @NonNull ProgressBar progressBar,
      @NonNull FincasysTextView titleName) {
    this.rootView = rootView;
    this.ListAppNotificationHistory = ListAppNotificationHistory;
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
  public static ActivityAppNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no container layout parameters until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_notification_history, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppNotificationHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.ListAppNotificationHistory;
      RecyclerView ListAppNotificationHistory = ViewBindings.findChildViewById(rootView, id);
      if (ListAppNotificationHistory == null) {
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

      // The ID progress_bar maps to the field progressBar; the two spellings differ only by the
      // underscore and case.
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

      // The root must be a LinearLayout for this cast; the seven children follow the constructor's
      // parameter order.
      return new ActivityAppNotificationHistoryBinding((LinearLayout) rootView,
          ListAppNotificationHistory, UpcomingEventsFragmentImgIcon, UpcomingEventsFragmentTvNoEvent,
          imgBack, linLayNoData, progressBar, titleName);
    }
    // Only reached by a break, so id names the failed lookup. If the three views before imgBack
    // are found but imgBack is not, the message ends with the resource name of R.id.imgBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

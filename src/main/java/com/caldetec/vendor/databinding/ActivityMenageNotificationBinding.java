/*
 * Collects typed references to fifteen views of the activity_menage_notification layout, whose
 * root must be a RelativeLayout. Both inflate overloads pass the inflated root to bind. bind
 * resolves fourteen children by id in a fixed order, reuses the root itself as linRoort, and only
 * then calls the private constructor. Instances just hold these final references and return the
 * root from getRoot. Any missing child stops bind with a NullPointerException naming the resource
 * id, so no field of a returned instance is null.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysButton;
import com.caldetec.vendor.utils.FincasysTextView;

public final class ActivityMenageNotificationBinding implements ViewBinding {
  /**
   * Holds the same object as linRoort, since bind casts the root view for both; getRoot returns it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Not a child view: it is the root layout itself, so any property set through it applies to the
   * view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout linRoort;

  @NonNull
  public final LinearLayout linToolBar;

  /**
   * Typed as a plain TextView, unlike the other text fields, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView settingActivityChangeSound;

  @NonNull
  public final FincasysButton soundSettingBtnReset;

  @NonNull
  public final LinearLayout soundSettingLinCallbackSound;

  @NonNull
  public final LinearLayout soundSettingLinNotificationSound;

  @NonNull
  public final LinearLayout soundSettingLinReportSound;

  @NonNull
  public final FincasysTextView soundSettingTxtCallbackSoundName;

  @NonNull
  public final FincasysTextView soundSettingTxtNotificationSound;

  @NonNull
  public final FincasysTextView soundSettingTxtNotificationSoundName;

  @NonNull
  public final FincasysTextView soundSettingTxtReportSoundName;

  @NonNull
  public final FincasysTextView titleName;

  @NonNull
  public final FincasysTextView tvCallBackRequestSound;

  @NonNull
  public final FincasysTextView tvReportsComplaintsSound;

  /**
   * Private and called only from bind once every view is found; assigns each argument to its field
   * with no checks.
   */
  private ActivityMenageNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull RelativeLayout linRoort,
      @NonNull LinearLayout linToolBar, @NonNull TextView settingActivityChangeSound,
      @NonNull FincasysButton soundSettingBtnReset,
      @NonNull LinearLayout soundSettingLinCallbackSound,
      @NonNull LinearLayout soundSettingLinNotificationSound,
      @NonNull LinearLayout soundSettingLinReportSound,
      @NonNull FincasysTextView soundSettingTxtCallbackSoundName,
      @NonNull FincasysTextView soundSettingTxtNotificationSound,
      @NonNull FincasysTextView soundSettingTxtNotificationSoundName,
      @NonNull FincasysTextView soundSettingTxtReportSoundName,
      @NonNull FincasysTextView titleName, @NonNull FincasysTextView tvCallBackRequestSound,
      @NonNull FincasysTextView tvReportsComplaintsSound) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.linRoort = linRoort;
    this.linToolBar = linToolBar;
    this.settingActivityChangeSound = settingActivityChangeSound;
    this.soundSettingBtnReset = soundSettingBtnReset;
    this.soundSettingLinCallbackSound = soundSettingLinCallbackSound;
    this.soundSettingLinNotificationSound = soundSettingLinNotificationSound;
    this.soundSettingLinReportSound = soundSettingLinReportSound;
    this.soundSettingTxtCallbackSoundName = soundSettingTxtCallbackSoundName;
    this.soundSettingTxtNotificationSound = soundSettingTxtNotificationSound;
    this.soundSettingTxtNotificationSoundName = soundSettingTxtNotificationSoundName;
    this.soundSettingTxtReportSoundName = soundSettingTxtReportSoundName;
    this.titleName = titleName;
    this.tvCallBackRequestSound = tvCallBackRequestSound;
    this.tvReportsComplaintsSound = tvReportsComplaintsSound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when parent is given it only shapes the root's layout
    // params, and attaching happens through addView. Passing attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_menage_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenageNotificationBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a lookup breaks out it still holds that view's id
    // for the error message.
    int id;
    // Labeled block whose breaks skip the return and fall through to the error path; reaching the
    // return means all fourteen lookups found a view.
    missingId: {
      id = R.id.imgBack;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id, which is what the checks test.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // linRoort is taken as the root itself with an unchecked cast, so a root that is not a
      // RelativeLayout throws ClassCastException here, once imgBack has been found.
      RelativeLayout linRoort = (RelativeLayout) rootView;

      id = R.id.linToolBar;
      LinearLayout linToolBar = ViewBindings.findChildViewById(rootView, id);
      if (linToolBar == null) {
        break missingId;
      }

      id = R.id.settingActivityChangeSound;
      TextView settingActivityChangeSound = ViewBindings.findChildViewById(rootView, id);
      if (settingActivityChangeSound == null) {
        break missingId;
      }

      id = R.id.soundSettingBtnReset;
      FincasysButton soundSettingBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingBtnReset == null) {
        break missingId;
      }

      id = R.id.soundSettingLinCallbackSound;
      LinearLayout soundSettingLinCallbackSound = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingLinCallbackSound == null) {
        break missingId;
      }

      id = R.id.soundSettingLinNotificationSound;
      LinearLayout soundSettingLinNotificationSound = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingLinNotificationSound == null) {
        break missingId;
      }

      id = R.id.soundSettingLinReportSound;
      LinearLayout soundSettingLinReportSound = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingLinReportSound == null) {
        break missingId;
      }

      id = R.id.soundSettingTxtCallbackSoundName;
      // Each lookup also assumes the found view has the declared type; a view with a matching id
      // but another class fails with ClassCastException rather than the missing-view error.
      FincasysTextView soundSettingTxtCallbackSoundName = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingTxtCallbackSoundName == null) {
        break missingId;
      }

      id = R.id.soundSettingTxtNotificationSound;
      FincasysTextView soundSettingTxtNotificationSound = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingTxtNotificationSound == null) {
        break missingId;
      }

      id = R.id.soundSettingTxtNotificationSoundName;
      FincasysTextView soundSettingTxtNotificationSoundName = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingTxtNotificationSoundName == null) {
        break missingId;
      }

      id = R.id.soundSettingTxtReportSoundName;
      FincasysTextView soundSettingTxtReportSoundName = ViewBindings.findChildViewById(rootView, id);
      if (soundSettingTxtReportSoundName == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tvCallBackRequestSound;
      FincasysTextView tvCallBackRequestSound = ViewBindings.findChildViewById(rootView, id);
      if (tvCallBackRequestSound == null) {
        break missingId;
      }

      id = R.id.tvReportsComplaintsSound;
      FincasysTextView tvReportsComplaintsSound = ViewBindings.findChildViewById(rootView, id);
      if (tvReportsComplaintsSound == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through linRoort, a second time, so the two
      // fields always refer to the same view.
      return new ActivityMenageNotificationBinding((RelativeLayout) rootView, imgBack, linRoort,
          linToolBar, settingActivityChangeSound, soundSettingBtnReset, soundSettingLinCallbackSound,
          soundSettingLinNotificationSound, soundSettingLinReportSound,
          soundSettingTxtCallbackSoundName, soundSettingTxtNotificationSound,
          soundSettingTxtNotificationSoundName, soundSettingTxtReportSoundName, titleName,
          tvCallBackRequestSound, tvReportsComplaintsSound);
    }
    // Maps the value left in id to a name such as com.caldetec.vendor:id/titleName when that
    // lookup failed, and the throw below reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

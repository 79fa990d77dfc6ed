/*
 * Holds typed references to the thirteen views of the activity_package_list2 layout: a back image,
 * a title, several container layouts, a RecyclerView for packages, a no-data layout with its text,
 * and text views for details, points and the subscriber. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up every id in turn and either builds an
 * instance or throws with the name of the first absent id. All references are final and stay fixed
 * once the binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

public final class ActivityPackageList2Binding implements ViewBinding {
  /**
   * Private and typed as LinearLayout. bind casts the root it receives to this type, so a layout
   * whose root is another class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned exactly once by the constructor. The constructor runs only
   * after every lookup in bind succeeded, so none of these fields can be null.
   */
  @NonNull
  public final FincasysTextView details;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout llPackages;

  @NonNull
  public final LinearLayout llSubscriber;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final FincasysTextView noDataTextView;

  @NonNull
  public final FincasysTextView packageDetails;

  @NonNull
  public final FincasysTextView packagePoints;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final FincasysTextView tvSubscriber;

  @NonNull
  public final FincasysTextView tvTitle;

  /**
   * Private constructor; instances come only from bind, so every field has passed its lookup.
   */
  private ActivityPackageList2Binding(@NonNull LinearLayout rootView,
      @NonNull FincasysTextView details, @NonNull ImageView imgBack, @NonNull LinearLayout llMain,
      @NonNull RelativeLayout llPackages, @NonNull LinearLayout llSubscriber,
      @NonNull LinearLayout llTopLayout, @NonNull RelativeLayout noDataLayout,
      @NonNull FincasysTextView noDataTextView, @NonNull FincasysTextView packageDetails,
      @NonNull FincasysTextView packagePoints, @NonNull RecyclerView rvPackage,
      @NonNull FincasysTextView tvSubscriber, @NonNull FincasysTextView tvTitle) {
    this.rootView = rootView;
    this.details = details;
    this.imgBack = imgBack;
    this.llMain = llMain;
    this.llPackages = llPackages;
    this.llSubscriber = llSubscriber;
    this.llTopLayout = llTopLayout;
    this.noDataLayout = noDataLayout;
    this.noDataTextView = noDataTextView;
    this.packageDetails = packageDetails;
    this.packagePoints = packagePoints;
    this.rvPackage = rvPackage;
    this.tvSubscriber = tvSubscriber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityPackageList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller must place getRoot into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout's own root. The parent, when
    // present, only provides layout params for that root.
    View root = inflater.inflate(R.layout.activity_package_list2, parent, false);
    // Precondition: parent must be non-null if attachToParent is true, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageList2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the failing view. For
      // example, if details is found but imgBack is missing, id equals R.id.imgBack and the
      // exception names it.
      id = R.id.details;
      FincasysTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llPackages;
      // findChildViewById is generic, so the declared type is an unchecked cast. If the layout
      // gives this id to a different view class, the assignment throws ClassCastException instead
      // of reaching the missing-view message.
      RelativeLayout llPackages = ViewBindings.findChildViewById(rootView, id);
      if (llPackages == null) {
        break missingId;
      }

      id = R.id.llSubscriber;
      LinearLayout llSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriber == null) {
        break missingId;
      }

      id = R.id.llTopLayout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      FincasysTextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.packageDetails;
      FincasysTextView packageDetails = ViewBindings.findChildViewById(rootView, id);
      if (packageDetails == null) {
        break missingId;
      }

      id = R.id.packagePoints;
      FincasysTextView packagePoints = ViewBindings.findChildViewById(rootView, id);
      if (packagePoints == null) {
        break missingId;
      }

      // Only the lookup happens here; this class sets no adapter or layout manager on the
      // RecyclerView, so the caller must configure it before it shows items.
      id = R.id.rvPackage;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.tvSubscriber;
      FincasysTextView tvSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FincasysTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The cast requires the layout's root to be
      // a LinearLayout.
      return new ActivityPackageList2Binding((LinearLayout) rootView, details, imgBack, llMain,
          llPackages, llSubscriber, llTopLayout, noDataLayout, noDataTextView, packageDetails,
          packagePoints, rvPackage, tvSubscriber, tvTitle);
    }
    // getResourceName gives the id's full package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

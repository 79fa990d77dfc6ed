/*
 * Binds the activity_package_list layout to thirteen typed view references, including two
 * RecyclerViews (rvKeyPoint and rvPackage), a subscribe container, a no-data layout and several
 * text views. inflate creates the view tree and passes its root to bind. bind resolves each id in
 * a fixed order, and any absent one stops construction with an exception naming it. Once built,
 * the binding keeps the LinearLayout root privately and exposes it through getRoot.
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

public final class ActivityPackageListBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout before storing it here, so the layout's outermost element
   * must be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and non-null: bind constructs the object only after every lookup
   * returned a view.
   */
  @NonNull
  public final ImageView imgBack;

  /**
   * Declared as a RelativeLayout, so the view found under R.id.llMain must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llMain;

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
  public final RelativeLayout rlSubscribe;

  /**
   * rvKeyPoint and rvPackage are separate lists with separate ids; this class configures neither
   * of them.
   */
  @NonNull
  public final RecyclerView rvKeyPoint;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final FincasysTextView tvSubscriber;

  @NonNull
  public final FincasysTextView tvTitle;

  /**
   * Private; bind is the only caller, and it has already verified every argument.
   */
  private ActivityPackageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout llMain, @NonNull RelativeLayout llPackages,
      @NonNull LinearLayout llSubscriber, @NonNull LinearLayout llTopLayout,
      @NonNull RelativeLayout noDataLayout, @NonNull FincasysTextView noDataTextView,
      @NonNull FincasysTextView packageDetails, @NonNull RelativeLayout rlSubscribe,
      @NonNull RecyclerView rvKeyPoint, @NonNull RecyclerView rvPackage,
      @NonNull FincasysTextView tvSubscriber, @NonNull FincasysTextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llMain = llMain;
    this.llPackages = llPackages;
    this.llSubscriber = llSubscriber;
    this.llTopLayout = llTopLayout;
    this.noDataLayout = noDataLayout;
    this.noDataTextView = noDataTextView;
    this.packageDetails = packageDetails;
    this.rlSubscribe = rlSubscribe;
    this.rvKeyPoint = rvKeyPoint;
    this.rvPackage = rvPackage;
    this.tvSubscriber = tvSubscriber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, unchanged.
    return rootView;
  }

  @NonNull
  public static ActivityPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToParent false give a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_package_list, parent, false);
    // attachToParent true requires a non-null parent; a null parent would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id tracks the lookup in progress. If imgBack is found but llMain is not, the break leaves
      // id equal to R.id.llMain, and that is the name the exception reports.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llMain;
      // The generic lookup casts to the declared type without a check. A view of another class
      // under this id throws ClassCastException, not the missing-view exception.
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llPackages;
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

      id = R.id.rlSubscribe;
      RelativeLayout rlSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rlSubscribe == null) {
        break missingId;
      }

      id = R.id.rvKeyPoint;
      // Because the lookups are ordered, rvKeyPoint is checked before rvPackage; if both are
      // absent, the message names rvKeyPoint.
      RecyclerView rvKeyPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyPoint == null) {
        break missingId;
      }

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

      // Runs only after all thirteen lookups succeed. The root cast requires a LinearLayout.
      return new ActivityPackageListBinding((LinearLayout) rootView, imgBack, llMain, llPackages,
          llSubscriber, llTopLayout, noDataLayout, noDataTextView, packageDetails, rlSubscribe,
          rvKeyPoint, rvPackage, tvSubscriber, tvTitle);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

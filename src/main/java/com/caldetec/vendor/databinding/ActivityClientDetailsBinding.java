/*
 * Gives typed access to the views of the activity_client_details layout: a LinearLayout root
 * holding text views, images, nested layouts, a RecyclerView and two plain views. The inflate
 * methods build that tree and pass it to bind, or bind is called on a tree inflated elsewhere.
 * bind resolves all fourteen views by id in a fixed order. It either returns an instance with
 * every field set or throws, naming the first missing view.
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

/**
 * All fields are final and set once through the private constructor, which only bind reaches.
 */
public final class ActivityClientDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FincasysTextView address;

  @NonNull
  public final ImageView clientLogo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final RelativeLayout rlCLientDetails;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final FincasysTextView societyType;

  @NonNull
  public final FincasysTextView tvAmount;

  @NonNull
  public final FincasysTextView tvSubscribe;

  @NonNull
  public final FincasysTextView tvTitle;

  @NonNull
  public final FincasysTextView vendor;

  /**
   * Typed as plain View, so this field promises only a view with this id, of any class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBottom;

  private ActivityClientDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FincasysTextView address, @NonNull ImageView clientLogo,
      @NonNull ImageView imgBack, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llTopLayout, @NonNull RelativeLayout rlCLientDetails,
      @NonNull RecyclerView rvCategory, @NonNull FincasysTextView societyType,
      @NonNull FincasysTextView tvAmount, @NonNull FincasysTextView tvSubscribe,
      @NonNull FincasysTextView tvTitle, @NonNull FincasysTextView vendor, @NonNull View view,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.address = address;
    this.clientLogo = clientLogo;
    this.imgBack = imgBack;
    this.llBottom = llBottom;
    this.llTopLayout = llTopLayout;
    this.rlCLientDetails = rlCLientDetails;
    this.rvCategory = rvCategory;
    this.societyType = societyType;
    this.tvAmount = tvAmount;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
    this.vendor = vendor;
    this.view = view;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; without a parent the root's layout attributes yield no layout params.
   */
  @NonNull
  public static ActivityClientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the returned root is this layout's own; the parent only
   * shapes its layout params. addView attaches it afterwards when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityClientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_client_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Leaving this labelled block by break skips the return with id still set to the failed
    // lookup; if address, clientLogo and imgBack are found but llBottom is not, the error names
    // llBottom.
    missingId: {
      id = R.id.address;
      FincasysTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.clientLogo;
      ImageView clientLogo = ViewBindings.findChildViewById(rootView, id);
      if (clientLogo == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llBottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTopLayout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      // The id and field share the mixed-case name rlCLientDetails, and the error would report it
      // in that form.
      id = R.id.rlCLientDetails;
      RelativeLayout rlCLientDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlCLientDetails == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.societyType;
      FincasysTextView societyType = ViewBindings.findChildViewById(rootView, id);
      if (societyType == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      FincasysTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      FincasysTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FincasysTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vendor;
      FincasysTextView vendor = ViewBindings.findChildViewById(rootView, id);
      if (vendor == null) {
        break missingId;
      }

      // A plain View lookup accepts any view class with this id; only its absence triggers the
      // error.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached once all fourteen lookups succeed; casting the root throws ClassCastException if
      // it is not a LinearLayout.
      return new ActivityClientDetailsBinding((LinearLayout) rootView, address, clientLogo,
          imgBack, llBottom, llTopLayout, rlCLientDetails, rvCategory, societyType, tvAmount,
          tvSubscribe, tvTitle, vendor, view, viewBottom);
    }
    // getResourceName gives the id's full name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_business_card layout: a LinearLayout root
 * holding edit fields, text views, a button, images and nested layouts. The inflate methods build
 * the tree from that layout and pass it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind finds each of the seventeen child views by id in a fixed order. It either
 * returns an instance with every field set or throws, so the fields are never null and callers
 * need no checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysButton;
import com.caldetec.vendor.utils.FincasysEditText;
import com.caldetec.vendor.utils.FincasysTextView;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityBusinessCardBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to LinearLayout; it is private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a direct reference into the bound tree, so changing it changes what is
   * shown; bind has checked it is non-null before it is stored.
   */
  @NonNull
  public final FincasysTextView activityBusinessCardBtnVisitCard;

  @NonNull
  public final LinearLayout browseCard;

  @NonNull
  public final FincasysTextView btnShareInTimeline;

  @NonNull
  public final FincasysButton chooseLogo;

  @NonNull
  public final FincasysEditText etCompanyAddress;

  @NonNull
  public final FincasysEditText etCompanyName;

  @NonNull
  public final FincasysEditText etCompanyWebsite;

  @NonNull
  public final FincasysEditText etEmail;

  @NonNull
  public final FincasysEditText etFullName;

  @NonNull
  public final FincasysEditText etJobTitle;

  @NonNull
  public final FincasysEditText etPhone;

  @NonNull
  public final FincasysTextView fileName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linBForm;

  @NonNull
  public final LinearLayout linVisitCard;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout rlLogo;

  private ActivityBusinessCardBinding(@NonNull LinearLayout rootView,
      @NonNull FincasysTextView activityBusinessCardBtnVisitCard,
      @NonNull LinearLayout browseCard, @NonNull FincasysTextView btnShareInTimeline,
      @NonNull FincasysButton chooseLogo, @NonNull FincasysEditText etCompanyAddress,
      @NonNull FincasysEditText etCompanyName, @NonNull FincasysEditText etCompanyWebsite,
      @NonNull FincasysEditText etEmail, @NonNull FincasysEditText etFullName,
      @NonNull FincasysEditText etJobTitle, @NonNull FincasysEditText etPhone,
      @NonNull FincasysTextView fileName, @NonNull ImageView ivBack,
      @NonNull LinearLayout linBForm, @NonNull LinearLayout linVisitCard, @NonNull ImageView logo,
      @NonNull RelativeLayout rlLogo) {
    this.rootView = rootView;
    this.activityBusinessCardBtnVisitCard = activityBusinessCardBtnVisitCard;
    this.browseCard = browseCard;
    this.btnShareInTimeline = btnShareInTimeline;
    this.chooseLogo = chooseLogo;
    this.etCompanyAddress = etCompanyAddress;
    this.etCompanyName = etCompanyName;
    this.etCompanyWebsite = etCompanyWebsite;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etJobTitle = etJobTitle;
    this.etPhone = etPhone;
    this.fileName = fileName;
    this.ivBack = ivBack;
    this.linBForm = linBForm;
    this.linVisitCard = linVisitCard;
    this.logo = logo;
    this.rlLogo = rlLogo;
  }

  /**
   * Returns LinearLayout rather than View, a narrower return type the ViewBinding interface
   * permits, so callers get layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the inflater cannot turn the root's layout attributes into layout
   * params, and nothing is attached.
   */
  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so the inflater returns the layout's own root rather
   * than the parent. A given parent still supplies layout params for that root, and attaching is
   * then done by hand with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so lookups stay within this
    // layout's tree.
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The normal path returns from inside this labelled block; leaving it by break means id still
    // holds the id that was not found. For example, if the first nine views are found but
    // etJobTitle is not, id equals R.id.etJobTitle when control falls through, and the message
    // names that view.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.activityBusinessCardBtnVisitCard;
      FincasysTextView activityBusinessCardBtnVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (activityBusinessCardBtnVisitCard == null) {
        break missingId;
      }

      id = R.id.browseCard;
      LinearLayout browseCard = ViewBindings.findChildViewById(rootView, id);
      if (browseCard == null) {
        break missingId;
      }

      id = R.id.btnShareInTimeline;
      FincasysTextView btnShareInTimeline = ViewBindings.findChildViewById(rootView, id);
      if (btnShareInTimeline == null) {
        break missingId;
      }

      id = R.id.chooseLogo;
      FincasysButton chooseLogo = ViewBindings.findChildViewById(rootView, id);
      if (chooseLogo == null) {
        break missingId;
      }

      id = R.id.etCompanyAddress;
      FincasysEditText etCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyAddress == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      FincasysEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etCompanyWebsite;
      FincasysEditText etCompanyWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyWebsite == null) {
        break missingId;
      }

      id = R.id.etEmail;
      FincasysEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFullName;
      FincasysEditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etJobTitle;
      FincasysEditText etJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (etJobTitle == null) {
        break missingId;
      }

      id = R.id.etPhone;
      FincasysEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fileName;
      FincasysTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The resource id is lin_b_form while the field is linBForm, so a missing-view message shows
      // the underscored resource name, not the field name.
      id = R.id.lin_b_form;
      LinearLayout linBForm = ViewBindings.findChildViewById(rootView, id);
      if (linBForm == null) {
        break missingId;
      }

      id = R.id.lin_visit_card;
      LinearLayout linVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (linVisitCard == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rlLogo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityBusinessCardBinding((LinearLayout) rootView,
          activityBusinessCardBtnVisitCard, browseCard, btnShareInTimeline, chooseLogo,
          etCompanyAddress, etCompanyName, etCompanyWebsite, etEmail, etFullName, etJobTitle,
          etPhone, fileName, ivBack, linBForm, linVisitCard, logo, rlLogo);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

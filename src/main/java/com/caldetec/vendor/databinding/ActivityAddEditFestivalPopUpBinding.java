/*
 * Collects the views of the activity_add_edit_festival_pop_up layout into one object whose
 * LinearLayout root holds edit fields, labels, image views and two inner layouts. The inflate
 * overloads create the view tree and then delegate to bind, which is also the entry point when a
 * view already exists. bind finds each of the thirteen required children by id and hands them to
 * the private constructor in one call. Because the fields are final and the constructor is
 * private, a binding never carries a null view. If a lookup fails, bind throws instead, naming the
 * resource id it could not find.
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
import com.caldetec.vendor.utils.FincasysEditText;
import com.caldetec.vendor.utils.FincasysTextView;

public final class ActivityAddEditFestivalPopUpBinding implements ViewBinding {
  /**
   * The view bind was given, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FincasysTextView bannerStaus;

  @NonNull
  public final RelativeLayout browseCard;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final FincasysEditText etCompanyWebsite;

  @NonNull
  public final FincasysEditText etFestivalName;

  @NonNull
  public final FincasysEditText etMobileNo;

  @NonNull
  public final FincasysEditText etYoutubeUrl;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout linBForm;

  @NonNull
  public final LinearLayout linBtnFesticalPopUP;

  @NonNull
  public final FincasysTextView titleName;

  @NonNull
  public final FincasysTextView txtAddFestivalPopUp;

  private ActivityAddEditFestivalPopUpBinding(@NonNull LinearLayout rootView,
      @NonNull FincasysTextView bannerStaus, @NonNull RelativeLayout browseCard,
      @NonNull ImageView cardImageView, @NonNull FincasysEditText etCompanyWebsite,
      @NonNull FincasysEditText etFestivalName, @NonNull FincasysEditText etMobileNo,
      @NonNull FincasysEditText etYoutubeUrl, @NonNull ImageView imgBack, @NonNull ImageView imgEdit,
      @NonNull LinearLayout linBForm, @NonNull LinearLayout linBtnFesticalPopUP,
      @NonNull FincasysTextView titleName, @NonNull FincasysTextView txtAddFestivalPopUp) {
    this.rootView = rootView;
    this.bannerStaus = bannerStaus;
    this.browseCard = browseCard;
    this.cardImageView = cardImageView;
    this.etCompanyWebsite = etCompanyWebsite;
    this.etFestivalName = etFestivalName;
    this.etMobileNo = etMobileNo;
    this.etYoutubeUrl = etYoutubeUrl;
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.linBForm = linBForm;
    this.linBtnFesticalPopUP = linBtnFesticalPopUP;
    this.titleName = titleName;
    this.txtAddFestivalPopUp = txtAddFestivalPopUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEditFestivalPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the root then has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditFestivalPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed regardless of attachToParent, so inflate returns the layout root that bind
    // expects rather than the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_edit_festival_pop_up, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditFestivalPopUpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in a fixed order, and each assigns id before its lookup. With etFestivalName and
    // txtAddFestivalPopUp both absent, the exception names etFestivalName.
    missingId: {
      id = R.id.bannerStaus;
      // findChildViewById looks only among the root's descendants and yields null when none
      // carries the id.
      FincasysTextView bannerStaus = ViewBindings.findChildViewById(rootView, id);
      if (bannerStaus == null) {
        break missingId;
      }

      id = R.id.browseCard;
      RelativeLayout browseCard = ViewBindings.findChildViewById(rootView, id);
      if (browseCard == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.etCompanyWebsite;
      FincasysEditText etCompanyWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyWebsite == null) {
        break missingId;
      }

      id = R.id.etFestivalName;
      FincasysEditText etFestivalName = ViewBindings.findChildViewById(rootView, id);
      if (etFestivalName == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      FincasysEditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etYoutubeUrl;
      FincasysEditText etYoutubeUrl = ViewBindings.findChildViewById(rootView, id);
      if (etYoutubeUrl == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Several fields differ from their ids: imgEdit comes from img_edit, linBForm from
      // lin_b_form, and linBtnFesticalPopUP from lin_btn_festical_popUP. Use the id spelling when
      // searching the layout.
      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.lin_b_form;
      LinearLayout linBForm = ViewBindings.findChildViewById(rootView, id);
      if (linBForm == null) {
        break missingId;
      }

      id = R.id.lin_btn_festical_popUP;
      LinearLayout linBtnFesticalPopUP = ViewBindings.findChildViewById(rootView, id);
      if (linBtnFesticalPopUP == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.txtAddFestivalPopUp;
      FincasysTextView txtAddFestivalPopUp = ViewBindings.findChildViewById(rootView, id);
      if (txtAddFestivalPopUp == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityAddEditFestivalPopUpBinding((LinearLayout) rootView, bannerStaus,
          browseCard, cardImageView, etCompanyWebsite, etFestivalName, etMobileNo, etYoutubeUrl,
          imgBack, imgEdit, linBForm, linBtnFesticalPopUP, titleName, txtAddFestivalPopUp);
    }
    // Maps the numeric id to its package:type/entry resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns an object with an unset view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_add_edit_banner layout, whose root is a
 * LinearLayout containing text fields, edit fields, image views and inner layouts. Callers either
 * inflate the layout through one of the inflate methods or pass an already inflated view to bind.
 * Both paths end in bind, which looks up every required child by id and hands them all to the
 * private constructor. Every public field is final and set exactly once, so an instance exists
 * only when all thirteen children were found. A layout lacking any one of them makes bind throw
 * rather than return a partial binding.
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

public final class ActivityAddEditBannerBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FincasysTextView activityBusinessCardBtnVisitCard;

  @NonNull
  public final FincasysTextView bannerStaus;

  @NonNull
  public final RelativeLayout browseCard;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final FincasysEditText etCompanyWebsite;

  @NonNull
  public final FincasysEditText etMobileNo;

  @NonNull
  public final FincasysEditText etOfffer;

  @NonNull
  public final FincasysEditText etYoutubeUrl;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout linBForm;

  @NonNull
  public final LinearLayout linVisitCard;

  @NonNull
  public final FincasysTextView titleName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private ActivityAddEditBannerBinding(@NonNull LinearLayout rootView,
      @NonNull FincasysTextView activityBusinessCardBtnVisitCard,
      @NonNull FincasysTextView bannerStaus, @NonNull RelativeLayout browseCard,
      @NonNull ImageView cardImageView, @NonNull FincasysEditText etCompanyWebsite,
      @NonNull FincasysEditText etMobileNo, @NonNull FincasysEditText etOfffer,
      @NonNull FincasysEditText etYoutubeUrl, @NonNull ImageView imgBack, @NonNull ImageView imgEdit,
      @NonNull LinearLayout linBForm, @NonNull LinearLayout linVisitCard,
      @NonNull FincasysTextView titleName) {
    this.rootView = rootView;
    this.activityBusinessCardBtnVisitCard = activityBusinessCardBtnVisitCard;
    this.bannerStaus = bannerStaus;
    this.browseCard = browseCard;
    this.cardImageView = cardImageView;
    this.etCompanyWebsite = etCompanyWebsite;
    this.etMobileNo = etMobileNo;
    this.etOfffer = etOfffer;
    this.etYoutubeUrl = etYoutubeUrl;
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.linBForm = linBForm;
    this.linVisitCard = linVisitCard;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEditBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true: with true, inflate would return the
    // parent instead of the layout root, and bind needs the layout root. The parent still supplies
    // layout params, and attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_add_edit_banner, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in this fixed order and each sets id before searching. If both bannerStaus and
    // titleName are absent, the error therefore names bannerStaus, the first one checked.
    missingId: {
      id = R.id.activityBusinessCardBtnVisitCard;
      // ViewBindings.findChildViewById searches only below the root, never the root itself, and
      // returns null when no descendant has the id.
      FincasysTextView activityBusinessCardBtnVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (activityBusinessCardBtnVisitCard == null) {
        break missingId;
      }

      id = R.id.bannerStaus;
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

      id = R.id.etMobileNo;
      FincasysEditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etOfffer;
      FincasysEditText etOfffer = ViewBindings.findChildViewById(rootView, id);
      if (etOfffer == null) {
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

      // Field imgEdit is bound from id img_edit, and linBForm and linVisitCard below come from
      // lin_b_form and lin_visit_card. Search for the snake-case id when tracing these views in
      // the layout.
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

      id = R.id.lin_visit_card;
      LinearLayout linVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (linVisitCard == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The cast assumes the layout's root
      // element is a LinearLayout; any other root type fails here with ClassCastException.
      return new ActivityAddEditBannerBinding((LinearLayout) rootView,
          activityBusinessCardBtnVisitCard, bannerStaus, browseCard, cardImageView,
          etCompanyWebsite, etMobileNo, etOfffer, etYoutubeUrl, imgBack, imgEdit, linBForm,
          linVisitCard, titleName);
    }
    // Turns the failing numeric id into its full resource name, in the package:type/entry form, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the nineteen child views of the activity_add_visting_card
 * layout: text fields, image views, clickable rows and labels. The inflate overloads build the
 * tree and pass its root to bind. bind looks up every child by ID in a fixed order and stops at
 * the first one absent, throwing with that ID's resource name. Only when all nineteen are found
 * does the private constructor run, so no field is ever null. No nested binding is built; every
 * child is stored exactly as found.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysEditText;
import com.caldetec.vendor.utils.FincasysTextView;

public final class ActivityAddVistingCardBinding implements ViewBinding {

  /**
   * Held privately and exposed through getRoot, typed as LinearLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a FincasysTextView, so the layout element with this ID must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final FincasysTextView activityBusinessCardBtnVisitCard;

  @NonNull
  public final LinearLayout browseCard;

  @NonNull
  public final LinearLayout btnShareInTimeline;

  /**
   * Declared as AppCompatImageView, unlike ivBack and shareWhatsapp, which are plain ImageView. A
   * layout element of a different class makes bind throw ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final AppCompatImageView cardImageView;

  @NonNull
  public final FincasysEditText etCompanyWebsite;

  @NonNull
  public final FincasysEditText etEmail;

  @NonNull
  public final FincasysEditText etFullName;

  @NonNull
  public final FincasysEditText etGSTNo;

  @NonNull
  public final FincasysEditText etMobileNo;

  @NonNull
  public final FincasysEditText etWhatsappNo;

  /**
   * Also a FincasysTextView, whatever its prefix suggests, so the same type rule applies to its
   * ID.
   */
  @NonNull
  public final FincasysTextView imgClickHereToChooseTemplate;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound from the ID lin_b_form, with the underscores turned into camel case in the field name,
   * so search the layout for lin_b_form, not linBForm.
   */
  @NonNull
  public final LinearLayout linBForm;

  @NonNull
  public final LinearLayout linVisitCard;

  @NonNull
  public final LinearLayout llChooseCard;

  @NonNull
  public final LinearLayout llChooseTemplates;

  @NonNull
  public final ImageView shareWhatsapp;

  @NonNull
  public final FincasysTextView titleName;

  @NonNull
  public final FincasysTextView tvShare;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * null-checked there.
   */
  private ActivityAddVistingCardBinding(@NonNull LinearLayout rootView,
      @NonNull FincasysTextView activityBusinessCardBtnVisitCard,
      @NonNull LinearLayout browseCard, @NonNull LinearLayout btnShareInTimeline,
      @NonNull AppCompatImageView cardImageView, @NonNull FincasysEditText etCompanyWebsite,
      @NonNull FincasysEditText etEmail, @NonNull FincasysEditText etFullName,
      @NonNull FincasysEditText etGSTNo, @NonNull FincasysEditText etMobileNo,
      @NonNull FincasysEditText etWhatsappNo, @NonNull FincasysTextView imgClickHereToChooseTemplate,
      @NonNull ImageView ivBack, @NonNull LinearLayout linBForm, @NonNull LinearLayout linVisitCard,
      @NonNull LinearLayout llChooseCard, @NonNull LinearLayout llChooseTemplates,
      @NonNull ImageView shareWhatsapp, @NonNull FincasysTextView titleName,
      @NonNull FincasysTextView tvShare) {
    this.rootView = rootView;
    this.activityBusinessCardBtnVisitCard = activityBusinessCardBtnVisitCard;
    this.browseCard = browseCard;
    this.btnShareInTimeline = btnShareInTimeline;
    this.cardImageView = cardImageView;
    this.etCompanyWebsite = etCompanyWebsite;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etGSTNo = etGSTNo;
    this.etMobileNo = etMobileNo;
    this.etWhatsappNo = etWhatsappNo;
    this.imgClickHereToChooseTemplate = imgClickHereToChooseTemplate;
    this.ivBack = ivBack;
    this.linBForm = linBForm;
    this.linVisitCard = linVisitCard;
    this.llChooseCard = llChooseCard;
    this.llChooseTemplates = llChooseTemplates;
    this.shareWhatsapp = shareWhatsapp;
    this.titleName = titleName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVistingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its own layout attributes get no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVistingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_visting_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVistingCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, so when several views are absent the
      // one reported is the first in this sequence.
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
      LinearLayout btnShareInTimeline = ViewBindings.findChildViewById(rootView, id);
      if (btnShareInTimeline == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      AppCompatImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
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

      id = R.id.etGSTNo;
      FincasysEditText etGSTNo = ViewBindings.findChildViewById(rootView, id);
      if (etGSTNo == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      FincasysEditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etWhatsappNo;
      FincasysEditText etWhatsappNo = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsappNo == null) {
        break missingId;
      }

      id = R.id.imgClickHereToChooseTemplate;
      FincasysTextView imgClickHereToChooseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (imgClickHereToChooseTemplate == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lin_b_form;
      LinearLayout linBForm = ViewBindings.findChildViewById(rootView, id);
      if (linBForm == null) {
        break missingId;
      }

      // Like lin_b_form, this ID uses underscores and maps to the camel-case field linVisitCard.
      id = R.id.lin_visit_card;
      LinearLayout linVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (linVisitCard == null) {
        break missingId;
      }

      id = R.id.llChooseCard;
      LinearLayout llChooseCard = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCard == null) {
        break missingId;
      }

      id = R.id.llChooseTemplates;
      LinearLayout llChooseTemplates = ViewBindings.findChildViewById(rootView, id);
      if (llChooseTemplates == null) {
        break missingId;
      }

      id = R.id.shareWhatsapp;
      ImageView shareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsapp == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      FincasysTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The nineteen children are passed in the constructor's parameter order; the cast requires
      // the layout root to be a LinearLayout.
      return new ActivityAddVistingCardBinding((LinearLayout) rootView,
          activityBusinessCardBtnVisitCard, browseCard, btnShareInTimeline, cardImageView,
          etCompanyWebsite, etEmail, etFullName, etGSTNo, etMobileNo, etWhatsappNo,
          imgClickHereToChooseTemplate, ivBack, linBForm, linVisitCard, llChooseCard,
          llChooseTemplates, shareWhatsapp, titleName, tvShare);
    }
    // Only reached through a break. If every view up to ivBack is found but lin_b_form is not, id
    // equals R.id.lin_b_form and the message ends with its package:id/lin_b_form resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

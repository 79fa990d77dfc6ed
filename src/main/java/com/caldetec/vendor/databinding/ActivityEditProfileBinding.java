/*
 * View binding of the activity_edit_profile layout (screen): one typed field per view the code uses.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the root LinearLayout of the profile editing layout to sixteen child views: four plain
 * Views, eleven TextInputEditText fields and one LinearLayout. Each field is final and set once by
 * the private constructor.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four btn fields are typed only as View. Callers can use View methods such as
   * setOnClickListener directly, but need a cast for anything specific to the widget's real class.
   */
  @NonNull
  public final View btnChoosebrochureProfile;

  @NonNull
  public final View btnChooseIdProof;

  @NonNull
  public final View btnChooseLocationProof;

  @NonNull
  public final View btnVisitingCard;

  /**
   * TextInputEditText comes from the Material library and is an EditText, so its text is read with
   * getText as usual.
   */
  @NonNull
  public final TextInputEditText edtSPAddress;

  /**
   * Latitude and longitude are kept as text fields. Nothing in this class parses or checks them as
   * numbers, so any conversion is left to whoever reads the text.
   */
  @NonNull
  public final TextInputEditText edtSPLatitude;

  @NonNull
  public final TextInputEditText edtSPLongitude;

  @NonNull
  public final TextInputEditText edtSPMobileNumber;

  @NonNull
  public final TextInputEditText edtSPWhatsappNumber;

  @NonNull
  public final TextInputEditText edtSPWorkDesc;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linLayLogin;

  /**
   * The five social link fields are looked up last in bind. If one of them is reported missing,
   * every earlier view was already found.
   */
  @NonNull
  public final TextInputEditText socialLinksFragmentEtFacebookLink;

  @NonNull
  public final TextInputEditText socialLinksFragmentEtInstagramLink;

  @NonNull
  public final TextInputEditText socialLinksFragmentEtLinkedInLink;

  @NonNull
  public final TextInputEditText socialLinksFragmentEtTwitter;

  @NonNull
  public final TextInputEditText socialLinksFragmentEtYoutube;

  /**
   * Private: its only call is at the end of bind, after all sixteen lookups have returned non-null
   * views.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull View btnChoosebrochureProfile, @NonNull View btnChooseIdProof,
      @NonNull View btnChooseLocationProof, @NonNull View btnVisitingCard,
      @NonNull TextInputEditText edtSPAddress, @NonNull TextInputEditText edtSPLatitude,
      @NonNull TextInputEditText edtSPLongitude, @NonNull TextInputEditText edtSPMobileNumber,
      @NonNull TextInputEditText edtSPWhatsappNumber, @NonNull TextInputEditText edtSPWorkDesc,
      @NonNull LinearLayout linLayLogin,
      @NonNull TextInputEditText socialLinksFragmentEtFacebookLink,
      @NonNull TextInputEditText socialLinksFragmentEtInstagramLink,
      @NonNull TextInputEditText socialLinksFragmentEtLinkedInLink,
      @NonNull TextInputEditText socialLinksFragmentEtTwitter,
      @NonNull TextInputEditText socialLinksFragmentEtYoutube) {
    this.rootView = rootView;
    this.btnChoosebrochureProfile = btnChoosebrochureProfile;
    this.btnChooseIdProof = btnChooseIdProof;
    this.btnChooseLocationProof = btnChooseLocationProof;
    this.btnVisitingCard = btnVisitingCard;
    this.edtSPAddress = edtSPAddress;
    this.edtSPLatitude = edtSPLatitude;
    this.edtSPLongitude = edtSPLongitude;
    this.edtSPMobileNumber = edtSPMobileNumber;
    this.edtSPWhatsappNumber = edtSPWhatsappNumber;
    this.edtSPWorkDesc = edtSPWorkDesc;
    this.linLayLogin = linLayLogin;
    this.socialLinksFragmentEtFacebookLink = socialLinksFragmentEtFacebookLink;
    this.socialLinksFragmentEtInstagramLink = socialLinksFragmentEtInstagramLink;
    this.socialLinksFragmentEtLinkedInLink = socialLinksFragmentEtLinkedInLink;
    this.socialLinksFragmentEtTwitter = socialLinksFragmentEtTwitter;
    this.socialLinksFragmentEtYoutube = socialLinksFragmentEtYoutube;
  }

  /**
   * Returns the same LinearLayout object that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the view tree with no parent and without attaching it.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself. The parent
    // argument only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // Attaching is done by hand afterwards, and needs a non-null parent when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // On a missing view, id still names it for the message below.
    int id;
    // Lookups follow the field order: the four buttons, the six edtSP fields, linLayLogin, then
    // the five social link fields. The first null leaves the block with id pointing at that view.
    missingId: {
      id = R.id.btnChoosebrochureProfile;
      // findChildViewById returns null when no descendant of rootView has the id. It also returns
      // null when rootView is not a ViewGroup, so a bare view always fails on this first lookup.
      View btnChoosebrochureProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosebrochureProfile == null) {
        break missingId;
      }

      id = R.id.btnChooseIdProof;
      View btnChooseIdProof = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseIdProof == null) {
        break missingId;
      }

      id = R.id.btnChooseLocationProof;
      View btnChooseLocationProof = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLocationProof == null) {
        break missingId;
      }

      id = R.id.btnVisitingCard;
      View btnVisitingCard = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitingCard == null) {
        break missingId;
      }

      id = R.id.edtSPAddress;
      TextInputEditText edtSPAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtSPAddress == null) {
        break missingId;
      }

      id = R.id.edtSPLatitude;
      TextInputEditText edtSPLatitude = ViewBindings.findChildViewById(rootView, id);
      if (edtSPLatitude == null) {
        break missingId;
      }

      id = R.id.edtSPLongitude;
      TextInputEditText edtSPLongitude = ViewBindings.findChildViewById(rootView, id);
      if (edtSPLongitude == null) {
        break missingId;
      }

      id = R.id.edtSPMobileNumber;
      TextInputEditText edtSPMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtSPMobileNumber == null) {
        break missingId;
      }

      id = R.id.edtSPWhatsappNumber;
      TextInputEditText edtSPWhatsappNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtSPWhatsappNumber == null) {
        break missingId;
      }

      id = R.id.edtSPWorkDesc;
      TextInputEditText edtSPWorkDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtSPWorkDesc == null) {
        break missingId;
      }

      id = R.id.linLayLogin;
      LinearLayout linLayLogin = ViewBindings.findChildViewById(rootView, id);
      if (linLayLogin == null) {
        break missingId;
      }

      id = R.id.socialLinksFragmentEtFacebookLink;
      TextInputEditText socialLinksFragmentEtFacebookLink = ViewBindings.findChildViewById(rootView, id);
      if (socialLinksFragmentEtFacebookLink == null) {
        break missingId;
      }

      id = R.id.socialLinksFragmentEtInstagramLink;
      TextInputEditText socialLinksFragmentEtInstagramLink = ViewBindings.findChildViewById(rootView, id);
      if (socialLinksFragmentEtInstagramLink == null) {
        break missingId;
      }

      id = R.id.socialLinksFragmentEtLinkedInLink;
      TextInputEditText socialLinksFragmentEtLinkedInLink = ViewBindings.findChildViewById(rootView, id);
      if (socialLinksFragmentEtLinkedInLink == null) {
        break missingId;
      }

      id = R.id.socialLinksFragmentEtTwitter;
      TextInputEditText socialLinksFragmentEtTwitter = ViewBindings.findChildViewById(rootView, id);
      if (socialLinksFragmentEtTwitter == null) {
        break missingId;
      }

      id = R.id.socialLinksFragmentEtYoutube;
      TextInputEditText socialLinksFragmentEtYoutube = ViewBindings.findChildViewById(rootView, id);
      if (socialLinksFragmentEtYoutube == null) {
        break missingId;
      }

      // Runs only after all sixteen views are non-null. The LinearLayout cast then decides whether
      // the root type matches, and throws ClassCastException if it does not.
      return new ActivityEditProfileBinding((LinearLayout) rootView, btnChoosebrochureProfile,
          btnChooseIdProof, btnChooseLocationProof, btnVisitingCard, edtSPAddress, edtSPLatitude,
          edtSPLongitude, edtSPMobileNumber, edtSPWhatsappNumber, edtSPWorkDesc, linLayLogin,
          socialLinksFragmentEtFacebookLink, socialLinksFragmentEtInstagramLink,
          socialLinksFragmentEtLinkedInLink, socialLinksFragmentEtTwitter,
          socialLinksFragmentEtYoutube);
    }
    // Example: with every view present except socialLinksFragmentEtTwitter, the block exits with
    // id equal to R.id.socialLinksFragmentEtTwitter and the message names that id.
    // socialLinksFragmentEtYoutube is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

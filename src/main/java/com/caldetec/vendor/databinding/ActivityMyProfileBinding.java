/*
 * Binds the profile screen layout to typed references so calling code can reach each view without
 * repeated ID lookups. Either inflate overload inflates R.layout.activity_my_profile and hands the
 * result to bind, which looks up every required child by ID in a fixed order. bind then passes
 * them all to the private constructor, which stores them in final fields. If any one lookup fails,
 * bind stops at that point and throws with the resource name of the missing ID, so a returned
 * binding always has every field filled. Nothing is shared between instances; each call builds a
 * new binding.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Holds one reference per required view of the profile layout plus the layout's root. Instances
 * come only from the static inflate and bind methods, because the constructor is private, and
 * every reference is final, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the view it is given to LinearLayout, so
   * the layout's top-level element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every other public field is assigned once in the constructor from a view bind has
   * already checked for null, so callers can use them without null checks. Each field's declared
   * type must match the view class the layout uses for that ID.
   */
  @NonNull
  public final FincasysTextView btnLogin;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout cardBroucher;

  @NonNull
  public final LinearLayout cardIDProof;

  @NonNull
  public final LinearLayout cardLocationProof;

  @NonNull
  public final CardView cardVisitingCard;

  @NonNull
  public final CircularImageView circularImageView;

  @NonNull
  public final FrameLayout frameRemoveFace;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCalender;

  @NonNull
  public final AppCompatImageView imgClock;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgInsta;

  @NonNull
  public final ImageView imgLinkedIn;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView imgYoutube;

  @NonNull
  public final ImageView ivDeleteVisitingCard;

  @NonNull
  public final ImageView ivEditVisitingCard;

  /**
   * Declared as AppCompatImageView, unlike most image fields here, so the layout element with ID
   * iv_share must be that class or a subclass. A plain ImageView would make bind fail on the
   * assignment with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ImageView ivShareWhatsapp;

  @NonNull
  public final ImageView ivVisitingCard;

  @NonNull
  public final ImageView ivshareVisitingCard;

  @NonNull
  public final ImageView layoutChooseImage;

  @NonNull
  public final LinearLayout linLayEdit;

  @NonNull
  public final LinearLayout linProfilePhotoChange;

  @NonNull
  public final LinearLayout linear;

  /**
   * Backed by R.id.linearLayout, a different ID from R.id.linearlayout behind the field
   * linearlayout below. The two names differ only in letter case and each must exist in the
   * layout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearSub;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout lytSocialLink;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Typed as a plain TextView, while most text fields here use FincasysTextView. Changing either
   * the layout element or this type alone would break the cast in bind.
   */
  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final FincasysTextView tvGstno;

  @NonNull
  public final FincasysTextView tvSPAddress;

  @NonNull
  public final FincasysTextView tvSPEmailId;

  @NonNull
  public final FincasysTextView tvSPMobileNumber;

  @NonNull
  public final FincasysTextView tvSPName;

  @NonNull
  public final FincasysTextView tvSPTiming;

  @NonNull
  public final FincasysTextView tvSPWhatsappNumber;

  @NonNull
  public final FincasysTextView tvTotalRatingCount;

  @NonNull
  public final FincasysTextView tvUserName;

  @NonNull
  public final FincasysTextView tvwebsite;

  @NonNull
  public final FincasysTextView txtWorkDesc;

  /**
   * Takes the root and every child already found by bind. Arguments are positional and many share
   * a type, such as the LinearLayout and ImageView runs, so a reordered call would still compile
   * but put views in the wrong fields.
   */
  private ActivityMyProfileBinding(@NonNull LinearLayout rootView, @NonNull FincasysTextView btnLogin,
      @NonNull CardView card, @NonNull LinearLayout cardBroucher, @NonNull LinearLayout cardIDProof,
      @NonNull LinearLayout cardLocationProof, @NonNull CardView cardVisitingCard,
      @NonNull CircularImageView circularImageView, @NonNull FrameLayout frameRemoveFace,
      @NonNull ImageView img, @NonNull ImageView img2, @NonNull ImageView imgBack,
      @NonNull AppCompatImageView imgCalender, @NonNull AppCompatImageView imgClock,
      @NonNull ImageView imgFacebook, @NonNull ImageView imgInsta, @NonNull ImageView imgLinkedIn,
      @NonNull ImageView imgLogo, @NonNull ImageView imgShare, @NonNull ImageView imgTwitter,
      @NonNull ImageView imgYoutube, @NonNull ImageView ivDeleteVisitingCard,
      @NonNull ImageView ivEditVisitingCard, @NonNull AppCompatImageView ivShare,
      @NonNull ImageView ivShareWhatsapp, @NonNull ImageView ivVisitingCard,
      @NonNull ImageView ivshareVisitingCard, @NonNull ImageView layoutChooseImage,
      @NonNull LinearLayout linLayEdit, @NonNull LinearLayout linProfilePhotoChange,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearSub, @NonNull LinearLayout linearlayout, @NonNull LinearLayout ll,
      @NonNull LinearLayout lytSocialLink, @NonNull LinearLayout mainLayout,
      @NonNull RatingBar rating, @NonNull RecyclerView rvCategory,
      @NonNull TextView tvDeleteAccount, @NonNull FincasysTextView tvGstno,
      @NonNull FincasysTextView tvSPAddress, @NonNull FincasysTextView tvSPEmailId,
      @NonNull FincasysTextView tvSPMobileNumber, @NonNull FincasysTextView tvSPName,
      @NonNull FincasysTextView tvSPTiming, @NonNull FincasysTextView tvSPWhatsappNumber,
      @NonNull FincasysTextView tvTotalRatingCount, @NonNull FincasysTextView tvUserName,
      @NonNull FincasysTextView tvwebsite, @NonNull FincasysTextView txtWorkDesc) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.card = card;
    this.cardBroucher = cardBroucher;
    this.cardIDProof = cardIDProof;
    this.cardLocationProof = cardLocationProof;
    this.cardVisitingCard = cardVisitingCard;
    this.circularImageView = circularImageView;
    this.frameRemoveFace = frameRemoveFace;
    this.img = img;
    this.img2 = img2;
    this.imgBack = imgBack;
    this.imgCalender = imgCalender;
    this.imgClock = imgClock;
    this.imgFacebook = imgFacebook;
    this.imgInsta = imgInsta;
    this.imgLinkedIn = imgLinkedIn;
    this.imgLogo = imgLogo;
    this.imgShare = imgShare;
    this.imgTwitter = imgTwitter;
    this.imgYoutube = imgYoutube;
    this.ivDeleteVisitingCard = ivDeleteVisitingCard;
    this.ivEditVisitingCard = ivEditVisitingCard;
    this.ivShare = ivShare;
    this.ivShareWhatsapp = ivShareWhatsapp;
    this.ivVisitingCard = ivVisitingCard;
    this.ivshareVisitingCard = ivshareVisitingCard;
    this.layoutChooseImage = layoutChooseImage;
    this.linLayEdit = linLayEdit;
    this.linProfilePhotoChange = linProfilePhotoChange;
    this.linear = linear;
    this.linearLayout = linearLayout;
    this.linearSub = linearSub;
    this.linearlayout = linearlayout;
    this.ll = ll;
    this.lytSocialLink = lytSocialLink;
    this.mainLayout = mainLayout;
    this.rating = rating;
    this.rvCategory = rvCategory;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvGstno = tvGstno;
    this.tvSPAddress = tvSPAddress;
    this.tvSPEmailId = tvSPEmailId;
    this.tvSPMobileNumber = tvSPMobileNumber;
    this.tvSPName = tvSPName;
    this.tvSPTiming = tvSPTiming;
    this.tvSPWhatsappNumber = tvSPWhatsappNumber;
    this.tvTotalRatingCount = tvTotalRatingCount;
    this.tvUserName = tvUserName;
    this.tvwebsite = tvwebsite;
    this.txtWorkDesc = txtWorkDesc;
  }

  /**
   * Returns the same root object on every call; the activity passes this to setContentView or adds
   * it to a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The root then gets no layout params from a
   * parent, so any layout_ attributes on the root element are not applied until it is added
   * somewhere that supplies them.
   */
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and builds the binding in one step. If attachToParent is true, parent must
   * be non-null, because the code calls parent.addView without a check and a null parent throws a
   * NullPointerException there.
   */
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, even when attaching is wanted. LayoutInflater
    // returns the parent rather than the inflated view when it attaches, and bind needs the
    // layout's own root. Passing the parent still lets the inflater build matching layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    // Attaching happens here by hand after inflation, so the view tree is fully built before it
    // joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap a view inflated elsewhere, for example by an activity or adapter, as long as it came
   * from this layout. It returns a fresh binding or throws; it never returns null and never
   * returns a partial binding.
   */
  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below breaks out of this labeled block on the first null, skipping the
    // constructor call and falling through to the throw after the block. Reaching the end of the
    // block means all lookups succeeded. Checks run in a fixed order, so when several IDs are
    // missing only the first one in that order is reported.
    missingId: {
      // id is assigned before each lookup, so when a break happens it still holds the ID that
      // failed. For example, if btn_login and card are both absent, the loop stops here with id
      // equal to R.id.btn_login and the error names that ID.
      id = R.id.btn_login;
      // findChildViewById is generic, so the result is cast to the variable's type with no
      // explicit cast. A view found under this ID but of an incompatible class fails with a
      // ClassCastException rather than the missing-view error.
      FincasysTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardBroucher;
      LinearLayout cardBroucher = ViewBindings.findChildViewById(rootView, id);
      if (cardBroucher == null) {
        break missingId;
      }

      id = R.id.cardIDProof;
      LinearLayout cardIDProof = ViewBindings.findChildViewById(rootView, id);
      if (cardIDProof == null) {
        break missingId;
      }

      id = R.id.cardLocationProof;
      LinearLayout cardLocationProof = ViewBindings.findChildViewById(rootView, id);
      if (cardLocationProof == null) {
        break missingId;
      }

      id = R.id.card_visiting_card;
      CardView cardVisitingCard = ViewBindings.findChildViewById(rootView, id);
      if (cardVisitingCard == null) {
        break missingId;
      }

      id = R.id.circularImageView;
      CircularImageView circularImageView = ViewBindings.findChildViewById(rootView, id);
      if (circularImageView == null) {
        break missingId;
      }

      id = R.id.frameRemoveFace;
      FrameLayout frameRemoveFace = ViewBindings.findChildViewById(rootView, id);
      if (frameRemoveFace == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCalender;
      AppCompatImageView imgCalender = ViewBindings.findChildViewById(rootView, id);
      if (imgCalender == null) {
        break missingId;
      }

      id = R.id.imgClock;
      AppCompatImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.img_facebook;
      ImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_insta;
      ImageView imgInsta = ViewBindings.findChildViewById(rootView, id);
      if (imgInsta == null) {
        break missingId;
      }

      id = R.id.img_linkedIn;
      ImageView imgLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkedIn == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_twitter;
      ImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.img_youtube;
      ImageView imgYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imgYoutube == null) {
        break missingId;
      }

      id = R.id.ivDeleteVisitingCard;
      ImageView ivDeleteVisitingCard = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVisitingCard == null) {
        break missingId;
      }

      id = R.id.ivEditVisitingCard;
      ImageView ivEditVisitingCard = ViewBindings.findChildViewById(rootView, id);
      if (ivEditVisitingCard == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShareWhatsapp;
      ImageView ivShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.iv_visiting_card;
      ImageView ivVisitingCard = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitingCard == null) {
        break missingId;
      }

      id = R.id.ivshareVisitingCard;
      ImageView ivshareVisitingCard = ViewBindings.findChildViewById(rootView, id);
      if (ivshareVisitingCard == null) {
        break missingId;
      }

      id = R.id.layoutChooseImage;
      ImageView layoutChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseImage == null) {
        break missingId;
      }

      id = R.id.linLayEdit;
      LinearLayout linLayEdit = ViewBindings.findChildViewById(rootView, id);
      if (linLayEdit == null) {
        break missingId;
      }

      id = R.id.linProfilePhotoChange;
      LinearLayout linProfilePhotoChange = ViewBindings.findChildViewById(rootView, id);
      if (linProfilePhotoChange == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_sub;
      LinearLayout linearSub = ViewBindings.findChildViewById(rootView, id);
      if (linearSub == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.lyt_social_link;
      LinearLayout lytSocialLink = ViewBindings.findChildViewById(rootView, id);
      if (lytSocialLink == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvGstno;
      FincasysTextView tvGstno = ViewBindings.findChildViewById(rootView, id);
      if (tvGstno == null) {
        break missingId;
      }

      id = R.id.tvSPAddress;
      FincasysTextView tvSPAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSPAddress == null) {
        break missingId;
      }

      id = R.id.tvSPEmailId;
      FincasysTextView tvSPEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvSPEmailId == null) {
        break missingId;
      }

      id = R.id.tvSPMobileNumber;
      FincasysTextView tvSPMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSPMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvSPName;
      FincasysTextView tvSPName = ViewBindings.findChildViewById(rootView, id);
      if (tvSPName == null) {
        break missingId;
      }

      id = R.id.tvSPTiming;
      FincasysTextView tvSPTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvSPTiming == null) {
        break missingId;
      }

      id = R.id.tvSPWhatsappNumber;
      FincasysTextView tvSPWhatsappNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSPWhatsappNumber == null) {
        break missingId;
      }

      id = R.id.tvTotalRatingCount;
      FincasysTextView tvTotalRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatingCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      FincasysTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvwebsite;
      FincasysTextView tvwebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvwebsite == null) {
        break missingId;
      }

      // Last required lookup; passing it means all the child views are present.
      id = R.id.txt_workDesc;
      FincasysTextView txtWorkDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkDesc == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other class throws a
      // ClassCastException here even after every child was found.
      return new ActivityMyProfileBinding((LinearLayout) rootView, btnLogin, card, cardBroucher,
          cardIDProof, cardLocationProof, cardVisitingCard, circularImageView, frameRemoveFace, img, img2,
          imgBack, imgCalender, imgClock, imgFacebook, imgInsta, imgLinkedIn, imgLogo, imgShare,
          imgTwitter, imgYoutube, ivDeleteVisitingCard, ivEditVisitingCard, ivShare, ivShareWhatsapp,
          ivVisitingCard, ivshareVisitingCard, layoutChooseImage, linLayEdit, linProfilePhotoChange,
          linear, linearLayout, linearSub, linearlayout, ll, lytSocialLink, mainLayout, rating,
          rvCategory, tvDeleteAccount, tvGstno, tvSPAddress, tvSPEmailId, tvSPMobileNumber, tvSPName,
          tvSPTiming, tvSPWhatsappNumber, tvTotalRatingCount, tvUserName, tvwebsite, txtWorkDesc);
    }
    // Reached only through a break, with id holding the failed ID. getResourceName turns that
    // integer into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the missing ID's name, so a mismatch between layout and binding shows up
    // when the screen is set up rather than later on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

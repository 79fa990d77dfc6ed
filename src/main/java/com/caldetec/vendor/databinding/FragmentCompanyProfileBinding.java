/*
 * Binds the fragment_company_profile layout, whose root is a NestedScrollView, and exposes
 * twenty-seven of its descendant views as public final fields. These are FincasysTextView fields,
 * ImageViews, a CircularImageView, two LinearLayouts, a ChipGroup and a HorizontalScrollView.
 * Instances come only from the static inflate overloads or bind; inflate builds the view tree and
 * forwards its root to bind. bind resolves every field by ID in a fixed order. It either returns a
 * fully populated binding or throws naming the first ID it could not find, so no field of a
 * returned binding is null.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.google.android.material.chip.ChipGroup;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Final with a private constructor, so an instance can only be created through inflate or bind,
 * which match every field to a view in the given tree.
 */
public final class FragmentCompanyProfileBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose NestedScrollView return type narrows the
   * ViewBinding signature so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Adding a view here means adding the field, a constructor parameter, its assignment and a
   * lookup in bind together; a final field left unassigned does not compile.
   */
  @NonNull
  public final FincasysTextView TvSocialLink;

  @NonNull
  public final CircularImageView cirCompanyLogo;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgInsta;

  @NonNull
  public final ImageView imgLinkedIn;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView imgVisitingCard;

  @NonNull
  public final ImageView imgYoutube;

  @NonNull
  public final LinearLayout lytDigitalCard;

  @NonNull
  public final LinearLayout lytSocialLink;

  /**
   * Typed as the Material ChipGroup, so the view with this ID must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChipGroup professionalDetailsActivityChipGroupKeyword;

  @NonNull
  public final FincasysTextView professionalDetailsActivityTvKeywordsTitle;

  @NonNull
  public final HorizontalScrollView scrollviewChipGroup;

  @NonNull
  public final FincasysTextView tvAddress;

  @NonNull
  public final FincasysTextView tvAddressTitle;

  @NonNull
  public final FincasysTextView tvBusinessCategoryName;

  @NonNull
  public final FincasysTextView tvBusinessCategoryTitle;

  @NonNull
  public final FincasysTextView tvCompanyContactNumber;

  @NonNull
  public final FincasysTextView tvCompanyContactNumberTitle;

  @NonNull
  public final FincasysTextView tvCompanyName;

  @NonNull
  public final FincasysTextView tvCompanyNameTitle;

  @NonNull
  public final FincasysTextView tvEmail;

  @NonNull
  public final FincasysTextView tvEmailTitle;

  @NonNull
  public final FincasysTextView tvKeyWordNotAvailable;

  @NonNull
  public final FincasysTextView tvWebsite;

  @NonNull
  public final FincasysTextView tvWebsiteTitle;

  @NonNull
  public final FincasysTextView txtDigitalBusinessCard;

  /**
   * Called only from bind, with every view already proven non-null; it stores them without further
   * checks.
   */
  private FragmentCompanyProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull FincasysTextView TvSocialLink, @NonNull CircularImageView cirCompanyLogo,
      @NonNull ImageView imgFacebook, @NonNull ImageView imgInsta, @NonNull ImageView imgLinkedIn,
      @NonNull ImageView imgTwitter, @NonNull ImageView imgVisitingCard,
      @NonNull ImageView imgYoutube, @NonNull LinearLayout lytDigitalCard,
      @NonNull LinearLayout lytSocialLink, @NonNull ChipGroup professionalDetailsActivityChipGroupKeyword,
      @NonNull FincasysTextView professionalDetailsActivityTvKeywordsTitle,
      @NonNull HorizontalScrollView scrollviewChipGroup, @NonNull FincasysTextView tvAddress,
      @NonNull FincasysTextView tvAddressTitle, @NonNull FincasysTextView tvBusinessCategoryName,
      @NonNull FincasysTextView tvBusinessCategoryTitle,
      @NonNull FincasysTextView tvCompanyContactNumber,
      @NonNull FincasysTextView tvCompanyContactNumberTitle,
      @NonNull FincasysTextView tvCompanyName, @NonNull FincasysTextView tvCompanyNameTitle,
      @NonNull FincasysTextView tvEmail, @NonNull FincasysTextView tvEmailTitle,
      @NonNull FincasysTextView tvKeyWordNotAvailable, @NonNull FincasysTextView tvWebsite,
      @NonNull FincasysTextView tvWebsiteTitle, @NonNull FincasysTextView txtDigitalBusinessCard) {
    this.rootView = rootView;
    this.TvSocialLink = TvSocialLink;
    this.cirCompanyLogo = cirCompanyLogo;
    this.imgFacebook = imgFacebook;
    this.imgInsta = imgInsta;
    this.imgLinkedIn = imgLinkedIn;
    this.imgTwitter = imgTwitter;
    this.imgVisitingCard = imgVisitingCard;
    this.imgYoutube = imgYoutube;
    this.lytDigitalCard = lytDigitalCard;
    this.lytSocialLink = lytSocialLink;
    this.professionalDetailsActivityChipGroupKeyword = professionalDetailsActivityChipGroupKeyword;
    this.professionalDetailsActivityTvKeywordsTitle = professionalDetailsActivityTvKeywordsTitle;
    this.scrollviewChipGroup = scrollviewChipGroup;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBusinessCategoryName = tvBusinessCategoryName;
    this.tvBusinessCategoryTitle = tvBusinessCategoryTitle;
    this.tvCompanyContactNumber = tvCompanyContactNumber;
    this.tvCompanyContactNumberTitle = tvCompanyContactNumberTitle;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNameTitle = tvCompanyNameTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvKeyWordNotAvailable = tvKeyWordNotAvailable;
    this.tvWebsite = tvWebsite;
    this.tvWebsiteTitle = tvWebsiteTitle;
    this.txtDigitalBusinessCard = txtDigitalBusinessCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the caller is responsible for adding getRoot() to a container.
   */
  @NonNull
  public static FragmentCompanyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attachToRoot
    // stays false and the view is added manually below. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_company_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyProfileBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup assigns id first and breaks out of this block on null, skipping the constructor
    // call and falling through to the throw. All twenty-seven failures share that one exit.
    missingId: {
      // Lookups follow the field declaration order, so when several views are missing the message
      // names whichever comes first here. For example, if both img_insta and tv_email are absent,
      // the exception names img_insta.
      id = R.id.TvSocialLink;
      FincasysTextView TvSocialLink = ViewBindings.findChildViewById(rootView, id);
      if (TvSocialLink == null) {
        break missingId;
      }

      id = R.id.cir_company_logo;
      CircularImageView cirCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (cirCompanyLogo == null) {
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

      id = R.id.img_twitter;
      ImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.img_visiting_card;
      ImageView imgVisitingCard = ViewBindings.findChildViewById(rootView, id);
      if (imgVisitingCard == null) {
        break missingId;
      }

      id = R.id.img_youtube;
      ImageView imgYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imgYoutube == null) {
        break missingId;
      }

      id = R.id.lyt_digital_card;
      LinearLayout lytDigitalCard = ViewBindings.findChildViewById(rootView, id);
      if (lytDigitalCard == null) {
        break missingId;
      }

      id = R.id.lyt_social_link;
      LinearLayout lytSocialLink = ViewBindings.findChildViewById(rootView, id);
      if (lytSocialLink == null) {
        break missingId;
      }

      id = R.id.professionalDetailsActivityChipGroupKeyword;
      ChipGroup professionalDetailsActivityChipGroupKeyword = ViewBindings.findChildViewById(rootView, id);
      if (professionalDetailsActivityChipGroupKeyword == null) {
        break missingId;
      }

      id = R.id.professionalDetailsActivityTvKeywordsTitle;
      FincasysTextView professionalDetailsActivityTvKeywordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (professionalDetailsActivityTvKeywordsTitle == null) {
        break missingId;
      }

      id = R.id.scrollviewChipGroup;
      HorizontalScrollView scrollviewChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewChipGroup == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      FincasysTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      FincasysTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_business_category_name;
      FincasysTextView tvBusinessCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_business_category_title;
      FincasysTextView tvBusinessCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_contact_number;
      FincasysTextView tvCompanyContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_company_contact_number_title;
      FincasysTextView tvCompanyContactNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyContactNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      FincasysTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_name_title;
      FincasysTextView tvCompanyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      FincasysTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      FincasysTextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvKeyWordNotAvailable;
      FincasysTextView tvKeyWordNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWordNotAvailable == null) {
        break missingId;
      }

      id = R.id.tv_website;
      FincasysTextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tv_website_title;
      FincasysTextView tvWebsiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteTitle == null) {
        break missingId;
      }

      id = R.id.txt_digital_business_card;
      FincasysTextView txtDigitalBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (txtDigitalBusinessCard == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast assumes the root is a
      // NestedScrollView and throws ClassCastException otherwise.
      return new FragmentCompanyProfileBinding((NestedScrollView) rootView, TvSocialLink,
          cirCompanyLogo, imgFacebook, imgInsta, imgLinkedIn, imgTwitter, imgVisitingCard, imgYoutube,
          lytDigitalCard, lytSocialLink, professionalDetailsActivityChipGroupKeyword,
          professionalDetailsActivityTvKeywordsTitle, scrollviewChipGroup, tvAddress, tvAddressTitle,
          tvBusinessCategoryName, tvBusinessCategoryTitle, tvCompanyContactNumber,
          tvCompanyContactNumberTitle, tvCompanyName, tvCompanyNameTitle, tvEmail, tvEmailTitle,
          tvKeyWordNotAvailable, tvWebsite, tvWebsiteTitle, txtDigitalBusinessCard);
    }
    // getResourceName turns the stored integer ID into its package:type/entry name and throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this surfaces a mismatched layout as a crash at binding time rather than
    // later, at the first use of a field; callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

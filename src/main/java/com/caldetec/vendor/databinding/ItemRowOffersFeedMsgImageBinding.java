/*
 * Binds the item_row_offers_feed_msg_image layout, a post card under a CardView root. The card
 * combines profile and logo images, like and comment sections, three further circular images, a
 * TabLayout with a HeightWrappingViewPager, and many text views for user, time, status, counts and
 * message. inflate builds the tree and always passes it to bind. bind resolves thirty child IDs in
 * one pass, stops at the first one absent, and only then calls the private constructor. Every
 * field is therefore a final, non-null reference that callers can use without a null check.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.HeightWrappingViewPager;
import com.caldetec.vendor.utils.SeeMoreTextView;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ItemRowOffersFeedMsgImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A CardView nested inside the CardView root, found by the card_post ID. It is a different view
   * from rootView, and getRoot never returns it.
   */
  @NonNull
  public final CardView cardPost;

  @NonNull
  public final CircularImageView cirProfile;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFav;

  /**
   * This is a RelativeLayout bound from iv_more. The text-only feed row binds the same ID name as
   * an ImageView, so code shared by both rows cannot treat ivMore as one type.
   */
  @NonNull
  public final RelativeLayout ivMore;

  @NonNull
  public final ImageView ivOfferImg;

  @NonNull
  public final ImageView ivSpLogo;

  @NonNull
  public final LinearLayout linCommentPost;

  @NonNull
  public final LinearLayout linLayImageLayout;

  @NonNull
  public final LinearLayout linLayTotal;

  @NonNull
  public final LinearLayout linLike;

  @NonNull
  public final LinearLayout llRejectReason;

  @NonNull
  public final LinearLayout lytCard;

  /**
   * pro1, pro2 and pro3 are three separate circular image views, each with its own ID. bind
   * rejects the layout if any one of the three is absent.
   */
  @NonNull
  public final CircularImageView pro1;

  @NonNull
  public final CircularImageView pro2;

  @NonNull
  public final CircularImageView pro3;

  @NonNull
  public final FincasysTextView sliderCount;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FincasysTextView tvCommentCount;

  /**
   * tvDescription and tvMsgContain are SeeMoreTextView, not the FincasysTextView used for the
   * other text fields. The layout must declare that class under each of these two IDs.
   */
  @NonNull
  public final SeeMoreTextView tvDescription;

  @NonNull
  public final FincasysTextView tvLiksCount;

  @NonNull
  public final SeeMoreTextView tvMsgContain;

  @NonNull
  public final FincasysTextView tvPostingDate;

  @NonNull
  public final FincasysTextView tvPostingStatus;

  @NonNull
  public final FincasysTextView tvSpName;

  @NonNull
  public final FincasysTextView tvStatus;

  @NonNull
  public final FincasysTextView tvTimePost;

  @NonNull
  public final FincasysTextView tvTimeStatusDesc;

  @NonNull
  public final FincasysTextView tvUserName;

  /**
   * Whatever view carries the viewPager ID is assigned to this type. A different pager class there
   * fails in bind with a ClassCastException.
   */
  @NonNull
  public final HeightWrappingViewPager viewPager;

  /**
   * Private, so instances exist only through bind. bind passes a view for all thirty-one
   * parameters, which is what backs the NonNull marks on every field.
   */
  private ItemRowOffersFeedMsgImageBinding(@NonNull CardView rootView, @NonNull CardView cardPost,
      @NonNull CircularImageView cirProfile, @NonNull ImageView ivComment,
      @NonNull ImageView ivFav, @NonNull RelativeLayout ivMore, @NonNull ImageView ivOfferImg,
      @NonNull ImageView ivSpLogo, @NonNull LinearLayout linCommentPost,
      @NonNull LinearLayout linLayImageLayout, @NonNull LinearLayout linLayTotal,
      @NonNull LinearLayout linLike, @NonNull LinearLayout llRejectReason,
      @NonNull LinearLayout lytCard, @NonNull CircularImageView pro1,
      @NonNull CircularImageView pro2, @NonNull CircularImageView pro3,
      @NonNull FincasysTextView sliderCount, @NonNull TabLayout tabLayout,
      @NonNull FincasysTextView tvCommentCount, @NonNull SeeMoreTextView tvDescription,
      @NonNull FincasysTextView tvLiksCount, @NonNull SeeMoreTextView tvMsgContain,
      @NonNull FincasysTextView tvPostingDate, @NonNull FincasysTextView tvPostingStatus,
      @NonNull FincasysTextView tvSpName, @NonNull FincasysTextView tvStatus,
      @NonNull FincasysTextView tvTimePost, @NonNull FincasysTextView tvTimeStatusDesc,
      @NonNull FincasysTextView tvUserName, @NonNull HeightWrappingViewPager viewPager) {
    this.rootView = rootView;
    this.cardPost = cardPost;
    this.cirProfile = cirProfile;
    this.ivComment = ivComment;
    this.ivFav = ivFav;
    this.ivMore = ivMore;
    this.ivOfferImg = ivOfferImg;
    this.ivSpLogo = ivSpLogo;
    this.linCommentPost = linCommentPost;
    this.linLayImageLayout = linLayImageLayout;
    this.linLayTotal = linLayTotal;
    this.linLike = linLike;
    this.llRejectReason = llRejectReason;
    this.lytCard = lytCard;
    this.pro1 = pro1;
    this.pro2 = pro2;
    this.pro3 = pro3;
    this.sliderCount = sliderCount;
    this.tabLayout = tabLayout;
    this.tvCommentCount = tvCommentCount;
    this.tvDescription = tvDescription;
    this.tvLiksCount = tvLiksCount;
    this.tvMsgContain = tvMsgContain;
    this.tvPostingDate = tvPostingDate;
    this.tvPostingStatus = tvPostingStatus;
    this.tvSpName = tvSpName;
    this.tvStatus = tvStatus;
    this.tvTimePost = tvTimePost;
    this.tvTimeStatusDesc = tvTimeStatusDesc;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowOffersFeedMsgImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null, so the CardView root keeps no container-specific layout parameters. Inside a
    // list, the three-argument form with the list as parent is needed for those parameters to
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowOffersFeedMsgImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the card root itself. bind needs that root, because
    // it casts it to CardView and searches beneath it.
    View root = inflater.inflate(R.layout.item_row_offers_feed_msg_image, parent, false);
    // A true flag with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowOffersFeedMsgImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view; the ID is then reported.
    int id;
    // Thirty lookups run in the order written, one per field, and none is optional. For example,
    // if llRejectReason is the only missing view, the first eleven lookups succeed. The twelfth
    // sets id to R.id.llRejectReason and breaks, that name is reported, and the eleven views
    // already found are discarded.
    missingId: {
      id = R.id.card_post;
      CardView cardPost = ViewBindings.findChildViewById(rootView, id);
      if (cardPost == null) {
        break missingId;
      }

      id = R.id.cir_profile;
      CircularImageView cirProfile = ViewBindings.findChildViewById(rootView, id);
      if (cirProfile == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      // The iv_more lookup is assigned to a RelativeLayout here. If the layout declares another
      // view type under this ID, the assignment throws ClassCastException instead of reporting a
      // missing view.
      id = R.id.iv_more;
      RelativeLayout ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_offer_img;
      ImageView ivOfferImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferImg == null) {
        break missingId;
      }

      id = R.id.iv_sp_logo;
      ImageView ivSpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSpLogo == null) {
        break missingId;
      }

      id = R.id.lin_comment_post;
      LinearLayout linCommentPost = ViewBindings.findChildViewById(rootView, id);
      if (linCommentPost == null) {
        break missingId;
      }

      id = R.id.linLayImageLayout;
      LinearLayout linLayImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (linLayImageLayout == null) {
        break missingId;
      }

      id = R.id.linLayTotal;
      LinearLayout linLayTotal = ViewBindings.findChildViewById(rootView, id);
      if (linLayTotal == null) {
        break missingId;
      }

      id = R.id.lin_like;
      LinearLayout linLike = ViewBindings.findChildViewById(rootView, id);
      if (linLike == null) {
        break missingId;
      }

      id = R.id.llRejectReason;
      LinearLayout llRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (llRejectReason == null) {
        break missingId;
      }

      id = R.id.lyt_card;
      LinearLayout lytCard = ViewBindings.findChildViewById(rootView, id);
      if (lytCard == null) {
        break missingId;
      }

      id = R.id.pro1;
      CircularImageView pro1 = ViewBindings.findChildViewById(rootView, id);
      if (pro1 == null) {
        break missingId;
      }

      id = R.id.pro2;
      CircularImageView pro2 = ViewBindings.findChildViewById(rootView, id);
      if (pro2 == null) {
        break missingId;
      }

      id = R.id.pro3;
      CircularImageView pro3 = ViewBindings.findChildViewById(rootView, id);
      if (pro3 == null) {
        break missingId;
      }

      id = R.id.sliderCount;
      FincasysTextView sliderCount = ViewBindings.findChildViewById(rootView, id);
      if (sliderCount == null) {
        break missingId;
      }

      // The TabLayout and the pager are bound independently. This class does not link them; any
      // connection between the two is left to the caller.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      FincasysTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      SeeMoreTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_liks_count;
      FincasysTextView tvLiksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiksCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_contain;
      SeeMoreTextView tvMsgContain = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContain == null) {
        break missingId;
      }

      id = R.id.tvPostingDate;
      FincasysTextView tvPostingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostingDate == null) {
        break missingId;
      }

      id = R.id.tvPostingStatus;
      FincasysTextView tvPostingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPostingStatus == null) {
        break missingId;
      }

      id = R.id.tv_sp_name;
      FincasysTextView tvSpName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      FincasysTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_post;
      FincasysTextView tvTimePost = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePost == null) {
        break missingId;
      }

      id = R.id.tv_time_status_desc;
      FincasysTextView tvTimeStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      FincasysTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last check in the chain. Getting past it means all thirty lookups returned a view.
      id = R.id.viewPager;
      HeightWrappingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The rootView given to bind must itself be a CardView; cardPost is the separate card found
      // beneath it.
      return new ItemRowOffersFeedMsgImageBinding((CardView) rootView, cardPost, cirProfile,
          ivComment, ivFav, ivMore, ivOfferImg, ivSpLogo, linCommentPost, linLayImageLayout,
          linLayTotal, linLike, llRejectReason, lytCard, pro1, pro2, pro3, sliderCount, tabLayout,
          tvCommentCount, tvDescription, tvLiksCount, tvMsgContain, tvPostingDate, tvPostingStatus,
          tvSpName, tvStatus, tvTimePost, tvTimeStatusDesc, tvUserName, viewPager);
    }
    // id still holds the ID of the failed lookup, because each step assigns id before searching.
    // The name produced here is the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

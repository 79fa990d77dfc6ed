/*
 * Binds the item_row_offers_feed_msg_text layout, a CardView row holding a circular profile image,
 * an ImageView under iv_more, and text views for TvIn, block name, message, post time and user
 * name. inflate builds the tree and defers to bind. bind resolves the seven IDs in order and fails
 * on the first absent one. The instance then keeps the found views in final fields for the caller
 * to fill.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.SeeMoreTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ItemRowOffersFeedMsgTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Checked first in bind, so a layout lacking TvIn reports TvIn even when later views are also
   * missing.
   */
  @NonNull
  public final FincasysTextView TvIn;

  @NonNull
  public final CircularImageView cirProfile;

  /**
   * An ImageView here, while the image feed row binds an ID of the same name as a RelativeLayout.
   * Code that handles both rows must not assume one type for ivMore.
   */
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FincasysTextView tvBlockName;

  /**
   * A SeeMoreTextView, so the layout must declare that class under tv_msg_contain, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SeeMoreTextView tvMsgContain;

  @NonNull
  public final FincasysTextView tvTimePost;

  @NonNull
  public final FincasysTextView tvUserName;

  private ItemRowOffersFeedMsgTextBinding(@NonNull CardView rootView,
      @NonNull FincasysTextView TvIn, @NonNull CircularImageView cirProfile,
      @NonNull ImageView ivMore, @NonNull FincasysTextView tvBlockName,
      @NonNull SeeMoreTextView tvMsgContain, @NonNull FincasysTextView tvTimePost,
      @NonNull FincasysTextView tvUserName) {
    this.rootView = rootView;
    this.TvIn = TvIn;
    this.cirProfile = cirProfile;
    this.ivMore = ivMore;
    this.tvBlockName = tvBlockName;
    this.tvMsgContain = tvMsgContain;
    this.tvTimePost = tvTimePost;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowOffersFeedMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching. The returned root has no layout parameters from a container until
    // it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowOffersFeedMsgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the card itself. Adding it to the parent
    // is left to the check below.
    View root = inflater.inflate(R.layout.item_row_offers_feed_msg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowOffersFeedMsgTextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view; the ID is then reported.
    int id;
    missingId: {
      // Seven lookups in a fixed order. If, say, tv_block_name and tv_user_name are both missing,
      // the break comes at the fourth step and only tv_block_name is reported.
      id = R.id.TvIn;
      FincasysTextView TvIn = ViewBindings.findChildViewById(rootView, id);
      if (TvIn == null) {
        break missingId;
      }

      id = R.id.cir_profile;
      CircularImageView cirProfile = ViewBindings.findChildViewById(rootView, id);
      if (cirProfile == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_block_name;
      FincasysTextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
        break missingId;
      }

      id = R.id.tv_msg_contain;
      SeeMoreTextView tvMsgContain = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContain == null) {
        break missingId;
      }

      id = R.id.tv_time_post;
      FincasysTextView tvTimePost = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePost == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      FincasysTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The cast requires the bound root to be a
      // CardView.
      return new ItemRowOffersFeedMsgTextBinding((CardView) rootView, TvIn, cirProfile, ivMore,
          tvBlockName, tvMsgContain, tvTimePost, tvUserName);
    }
    // id is the last ID assigned before the break, so the exception names exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the RelativeLayout-rooted chat row layout my_silde_img_chat_view to typed references.
 * inflate builds the view tree and hands it to bind. bind looks up each required child by id,
 * stops at the first one that is absent and throws, and otherwise passes all the views to the
 * private constructor. The resulting object holds only final references into that one tree, so it
 * stays valid for as long as the tree does, and getRoot returns the RelativeLayout the caller
 * should add or return from an adapter.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.SeeMoreTextView;

public final class MySildeImgChatViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to that type, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardChatRightSideImageReplyView;

  @NonNull
  public final ImageView imgChatRightSideImage;

  @NonNull
  public final ImageView imgChatRightSideImageDoubleTick;

  @NonNull
  public final ImageView imgChatRightSideImageSingleTick;

  @NonNull
  public final ImageView ivReplyImage;

  @NonNull
  public final LinearLayout llReplyImgData;

  @NonNull
  public final LinearLayout llReplyMsgData;

  @NonNull
  public final ProgressBar psBarChatRightSideImage;

  /**
   * This view is not looked up by id: bind assigns the cast root here, so this field and getRoot()
   * always refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootViewChatRightSideImage;

  @NonNull
  public final SeeMoreTextView tvChatRightSideImageMSG;

  @NonNull
  public final TextView tvChatRightSideImageTime;

  @NonNull
  public final TextView tvReplyMessage;

  @NonNull
  public final TextView tvReplyMessageName;

  @NonNull
  public final TextView tvRplyImgName;

  /**
   * The constructor is private, so instances come only from bind, which reaches it only after
   * every lookup has returned non-null. It only stores the references and does no checks of its
   * own.
   */
  private MySildeImgChatViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardChatRightSideImageReplyView, @NonNull ImageView imgChatRightSideImage,
      @NonNull ImageView imgChatRightSideImageDoubleTick,
      @NonNull ImageView imgChatRightSideImageSingleTick, @NonNull ImageView ivReplyImage,
      @NonNull LinearLayout llReplyImgData, @NonNull LinearLayout llReplyMsgData,
      @NonNull ProgressBar psBarChatRightSideImage, @NonNull RelativeLayout rootViewChatRightSideImage,
      @NonNull SeeMoreTextView tvChatRightSideImageMSG, @NonNull TextView tvChatRightSideImageTime,
      @NonNull TextView tvReplyMessage, @NonNull TextView tvReplyMessageName,
      @NonNull TextView tvRplyImgName) {
    this.rootView = rootView;
    this.cardChatRightSideImageReplyView = cardChatRightSideImageReplyView;
    this.imgChatRightSideImage = imgChatRightSideImage;
    this.imgChatRightSideImageDoubleTick = imgChatRightSideImageDoubleTick;
    this.imgChatRightSideImageSingleTick = imgChatRightSideImageSingleTick;
    this.ivReplyImage = ivReplyImage;
    this.llReplyImgData = llReplyImgData;
    this.llReplyMsgData = llReplyMsgData;
    this.psBarChatRightSideImage = psBarChatRightSideImage;
    this.rootViewChatRightSideImage = rootViewChatRightSideImage;
    this.tvChatRightSideImageMSG = tvChatRightSideImageMSG;
    this.tvChatRightSideImageTime = tvChatRightSideImageTime;
    this.tvReplyMessage = tvReplyMessage;
    this.tvReplyMessageName = tvReplyMessageName;
    this.tvRplyImgName = tvRplyImgName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySildeImgChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySildeImgChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent here only supplies layout params and the
    // attach happens explicitly below.
    View root = inflater.inflate(R.layout.my_silde_img_chat_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so its required-view checks apply however the tree
    // was created.
    return bind(root);
  }

  @NonNull
  public static MySildeImgChatViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.cardChatRightSideImageReplyView;
      // findChildViewById searches the descendants of rootView, so the root itself can never
      // satisfy a lookup, which is why the root-aliasing field below is assigned by cast instead.
      CardView cardChatRightSideImageReplyView = ViewBindings.findChildViewById(rootView, id);
      if (cardChatRightSideImageReplyView == null) {
        break missingId;
      }

      id = R.id.imgChatRightSideImage;
      ImageView imgChatRightSideImage = ViewBindings.findChildViewById(rootView, id);
      if (imgChatRightSideImage == null) {
        break missingId;
      }

      id = R.id.imgChatRightSideImageDoubleTick;
      ImageView imgChatRightSideImageDoubleTick = ViewBindings.findChildViewById(rootView, id);
      if (imgChatRightSideImageDoubleTick == null) {
        break missingId;
      }

      id = R.id.imgChatRightSideImageSingleTick;
      ImageView imgChatRightSideImageSingleTick = ViewBindings.findChildViewById(rootView, id);
      if (imgChatRightSideImageSingleTick == null) {
        break missingId;
      }

      id = R.id.ivReplyImage;
      ImageView ivReplyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyImage == null) {
        break missingId;
      }

      id = R.id.llReplyImgData;
      LinearLayout llReplyImgData = ViewBindings.findChildViewById(rootView, id);
      if (llReplyImgData == null) {
        break missingId;
      }

      id = R.id.llReplyMsgData;
      LinearLayout llReplyMsgData = ViewBindings.findChildViewById(rootView, id);
      if (llReplyMsgData == null) {
        break missingId;
      }

      id = R.id.psBarChatRightSideImage;
      ProgressBar psBarChatRightSideImage = ViewBindings.findChildViewById(rootView, id);
      if (psBarChatRightSideImage == null) {
        break missingId;
      }

      // Neither a lookup nor a change to id happens here. id still holds the progress bar's id,
      // but it is reassigned before any further break, so a later failure still names the right
      // view.
      RelativeLayout rootViewChatRightSideImage = (RelativeLayout) rootView;

      id = R.id.tvChatRightSideImageMSG;
      SeeMoreTextView tvChatRightSideImageMSG = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRightSideImageMSG == null) {
        break missingId;
      }

      id = R.id.tvChatRightSideImageTime;
      TextView tvChatRightSideImageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRightSideImageTime == null) {
        break missingId;
      }

      id = R.id.tvReplyMessage;
      TextView tvReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMessage == null) {
        break missingId;
      }

      id = R.id.tvReplyMessageName;
      TextView tvReplyMessageName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMessageName == null) {
        break missingId;
      }

      id = R.id.tvRplyImgName;
      TextView tvRplyImgName = ViewBindings.findChildViewById(rootView, id);
      if (tvRplyImgName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. rootView is passed twice, as the private
      // root and as rootViewChatRightSideImage.
      return new MySildeImgChatViewBinding((RelativeLayout) rootView,
          cardChatRightSideImageReplyView, imgChatRightSideImage, imgChatRightSideImageDoubleTick,
          imgChatRightSideImageSingleTick, ivReplyImage, llReplyImgData, llReplyMsgData,
          psBarChatRightSideImage, rootViewChatRightSideImage, tvChatRightSideImageMSG,
          tvChatRightSideImageTime, tvReplyMessage, tvReplyMessageName, tvRplyImgName);
    }
    // Converts the numeric id into its resource name for the message. For example, if both
    // imgChatRightSideImage and tvReplyMessage are absent, the break happens at the second lookup,
    // so only imgChatRightSideImage is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

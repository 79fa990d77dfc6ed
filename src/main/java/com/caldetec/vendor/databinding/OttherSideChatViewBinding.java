/*
 * Binds the otther_side_chat_view layout, a RelativeLayout-rooted chat row with a reply preview,
 * tick images, an audio container, and message and time text, to typed references. inflate builds
 * the tree and passes it to bind, which checks ten child ids in declaration order and throws on
 * the first one absent. The root is stored twice, as the private rootView returned by getRoot and
 * as rootViewChatLeftSide. The object holds references only, so it is tied to the lifetime of that
 * one inflated tree.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.SeeMoreTextView;

public final class OttherSideChatViewBinding implements ViewBinding {
  /**
   * Cast from the inflated root; bind throws ClassCastException if the layout's root is not a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardChatLeftSideReplyView;

  @NonNull
  public final ImageView imgChatLeftSideDoubleTick;

  @NonNull
  public final ImageView imgChatLeftSideSingleTick;

  @NonNull
  public final ImageView ivReplyImage;

  @NonNull
  public final LinearLayout linAudio;

  @NonNull
  public final RelativeLayout rlIvReplyMsg;

  /**
   * Not found by id: bind assigns the cast root here, so this field and getRoot() always return
   * the same object.
   */
  @NonNull
  public final RelativeLayout rootViewChatLeftSide;

  @NonNull
  public final SeeMoreTextView tvChatLeftSideMSG;

  @NonNull
  public final TextView tvChatLeftSideTime;

  @NonNull
  public final TextView tvReplyMessage;

  @NonNull
  public final TextView tvRplyImgName;

  private OttherSideChatViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardChatLeftSideReplyView, @NonNull ImageView imgChatLeftSideDoubleTick,
      @NonNull ImageView imgChatLeftSideSingleTick, @NonNull ImageView ivReplyImage,
      @NonNull LinearLayout linAudio, @NonNull RelativeLayout rlIvReplyMsg,
      @NonNull RelativeLayout rootViewChatLeftSide, @NonNull SeeMoreTextView tvChatLeftSideMSG,
      @NonNull TextView tvChatLeftSideTime, @NonNull TextView tvReplyMessage,
      @NonNull TextView tvRplyImgName) {
    this.rootView = rootView;
    this.cardChatLeftSideReplyView = cardChatLeftSideReplyView;
    this.imgChatLeftSideDoubleTick = imgChatLeftSideDoubleTick;
    this.imgChatLeftSideSingleTick = imgChatLeftSideSingleTick;
    this.ivReplyImage = ivReplyImage;
    this.linAudio = linAudio;
    this.rlIvReplyMsg = rlIvReplyMsg;
    this.rootViewChatLeftSide = rootViewChatLeftSide;
    this.tvChatLeftSideMSG = tvChatLeftSideMSG;
    this.tvChatLeftSideTime = tvChatLeftSideTime;
    this.tvReplyMessage = tvReplyMessage;
    this.tvRplyImgName = tvRplyImgName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OttherSideChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OttherSideChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater never attaches. The explicit addView below
    // does it, and throws NullPointerException when asked to attach to a null parent.
    View root = inflater.inflate(R.layout.otther_side_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OttherSideChatViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.cardChatLeftSideReplyView;
      // findChildViewById returns null instead of throwing, which is what lets each check below
      // divert to the shared error path.
      CardView cardChatLeftSideReplyView = ViewBindings.findChildViewById(rootView, id);
      if (cardChatLeftSideReplyView == null) {
        break missingId;
      }

      id = R.id.imgChatLeftSideDoubleTick;
      ImageView imgChatLeftSideDoubleTick = ViewBindings.findChildViewById(rootView, id);
      if (imgChatLeftSideDoubleTick == null) {
        break missingId;
      }

      id = R.id.imgChatLeftSideSingleTick;
      ImageView imgChatLeftSideSingleTick = ViewBindings.findChildViewById(rootView, id);
      if (imgChatLeftSideSingleTick == null) {
        break missingId;
      }

      id = R.id.ivReplyImage;
      ImageView ivReplyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyImage == null) {
        break missingId;
      }

      id = R.id.linAudio;
      LinearLayout linAudio = ViewBindings.findChildViewById(rootView, id);
      if (linAudio == null) {
        break missingId;
      }

      id = R.id.rlIvReplyMsg;
      RelativeLayout rlIvReplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlIvReplyMsg == null) {
        break missingId;
      }

      // The root is taken as-is. id still holds R.id.rlIvReplyMsg, but it is overwritten before
      // any further break, so error messages stay correct.
      RelativeLayout rootViewChatLeftSide = (RelativeLayout) rootView;

      id = R.id.tvChatLeftSideMSG;
      SeeMoreTextView tvChatLeftSideMSG = ViewBindings.findChildViewById(rootView, id);
      if (tvChatLeftSideMSG == null) {
        break missingId;
      }

      id = R.id.tvChatLeftSideTime;
      TextView tvChatLeftSideTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatLeftSideTime == null) {
        break missingId;
      }

      id = R.id.tvReplyMessage;
      TextView tvReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMessage == null) {
        break missingId;
      }

      id = R.id.tvRplyImgName;
      TextView tvRplyImgName = ViewBindings.findChildViewById(rootView, id);
      if (tvRplyImgName == null) {
        break missingId;
      }

      // rootView is passed twice here, once cast for the private root and once as
      // rootViewChatLeftSide.
      return new OttherSideChatViewBinding((RelativeLayout) rootView, cardChatLeftSideReplyView,
          imgChatLeftSideDoubleTick, imgChatLeftSideSingleTick, ivReplyImage, linAudio,
          rlIvReplyMsg, rootViewChatLeftSide, tvChatLeftSideMSG, tvChatLeftSideTime,
          tvReplyMessage, tvRplyImgName);
    }
    // Trace: if linAudio is missing, id is R.id.linAudio at the break, getResourceName gives its
    // full name, and the message is built from that name; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

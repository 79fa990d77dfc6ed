/*
 * Holds typed references to the views of the activity_fire_chat_view layout, so callers reach them
 * as fields instead of repeated id lookups. Both inflate overloads end in bind. bind looks up each
 * required id under the root in a fixed order, wraps the included layout in EditorBinding, and
 * hands every result to the private constructor. An instance therefore exists only when all
 * lookups succeeded; the first id not found ends bind with a NullPointerException naming it. Every
 * field is final and set once, so a binding never changes which views it points at.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Implements ViewBinding, whose one required method is getRoot. The widget fields are public and
 * final, so activity code reads them directly, for example binding.rvChatView, but cannot reassign
 * them.
 */
public final class ActivityFireChatViewBinding implements ViewBinding {
  /**
   * The inflated layout's top view. It is kept private and exposed through getRoot, and typed
   * RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarChatView;

  @NonNull
  public final ImageView btnChatViewAudioCall;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgChatBack;

  /**
   * Holds a binding object for the included layout rather than its raw View. bind builds it from
   * the view found under R.id.includedLayout, so that layout's own children are reached through
   * this field.
   */
  @NonNull
  public final EditorBinding includedLayout;

  @NonNull
  public final ImageView ivBtnSendChatView;

  @NonNull
  public final ImageView ivDeleteCharChatView;

  @NonNull
  public final ImageView ivReplyClose;

  @NonNull
  public final ImageView ivReplyImage;

  @NonNull
  public final LinearLayout linAudio;

  /**
   * Field names are camel-cased from layout ids, so this one comes from lin_bottom_view. The same
   * holds for linTab, linTypeMsg, psBar, tvBlockData and tvBlockDate, whose ids use underscores.
   */
  @NonNull
  public final LinearLayout linBottomView;

  @NonNull
  public final LinearLayout linContact;

  @NonNull
  public final LinearLayout linDocument;

  @NonNull
  public final LinearLayout linLayChatViewMessage;

  @NonNull
  public final LinearLayout linLocation;

  @NonNull
  public final LinearLayout linTab;

  @NonNull
  public final LinearLayout linTypeMsg;

  @NonNull
  public final LinearLayout linear;

  /**
   * Same object as rootView, because bind fills it with the cast root instead of looking it up. A
   * change made through either field affects the one view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar prBarChatView;

  @NonNull
  public final ProgressBar psBar;

  @NonNull
  public final RelativeLayout relEmojikeyChatView;

  @NonNull
  public final RelativeLayout relLayChatView;

  @NonNull
  public final RelativeLayout relLayChatViewNewMessage;

  @NonNull
  public final RelativeLayout rlReplyLayoutChatView;

  @NonNull
  public final RecyclerView rvChatView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshChatView;

  @NonNull
  public final TabLayout tabLayoutStickerChatView;

  @NonNull
  public final Toolbar toolbarChatView;

  @NonNull
  public final TextView tvBlockData;

  @NonNull
  public final TextView tvBlockDate;

  @NonNull
  public final TextView tvChatViewBlockText;

  @NonNull
  public final TextView tvChatViewStartChat;

  @NonNull
  public final TextView tvChatViewType;

  /**
   * Declared as FincasysTextView rather than TextView, so the view under this id in the layout
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final FincasysTextView tvChatViewUserStatus;

  @NonNull
  public final FincasysTextView tvChatViewUsername;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final TextView tvLocName;

  @NonNull
  public final TextView tvReplyMessage;

  @NonNull
  public final CircularImageView userProfileChatView;

  @NonNull
  public final ViewPager2 viewPagerStickerChatView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores its arguments without checks of its own.
   */
  private ActivityFireChatViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarChatView, @NonNull ImageView btnChatViewAudioCall,
      @NonNull ImageView imgArrow, @NonNull ImageView imgChatBack,
      @NonNull EditorBinding includedLayout, @NonNull ImageView ivBtnSendChatView,
      @NonNull ImageView ivDeleteCharChatView, @NonNull ImageView ivReplyClose,
      @NonNull ImageView ivReplyImage, @NonNull LinearLayout linAudio,
      @NonNull LinearLayout linBottomView, @NonNull LinearLayout linContact,
      @NonNull LinearLayout linDocument, @NonNull LinearLayout linLayChatViewMessage,
      @NonNull LinearLayout linLocation, @NonNull LinearLayout linTab,
      @NonNull LinearLayout linTypeMsg, @NonNull LinearLayout linear,
      @NonNull RelativeLayout mainLayout, @NonNull ProgressBar prBarChatView,
      @NonNull ProgressBar psBar, @NonNull RelativeLayout relEmojikeyChatView,
      @NonNull RelativeLayout relLayChatView, @NonNull RelativeLayout relLayChatViewNewMessage,
      @NonNull RelativeLayout rlReplyLayoutChatView, @NonNull RecyclerView rvChatView,
      @NonNull SwipeRefreshLayout swipeRefreshChatView, @NonNull TabLayout tabLayoutStickerChatView,
      @NonNull Toolbar toolbarChatView, @NonNull TextView tvBlockData,
      @NonNull TextView tvBlockDate, @NonNull TextView tvChatViewBlockText,
      @NonNull TextView tvChatViewStartChat, @NonNull TextView tvChatViewType,
      @NonNull FincasysTextView tvChatViewUserStatus, @NonNull FincasysTextView tvChatViewUsername,
      @NonNull TextView tvContactName, @NonNull TextView tvDocName, @NonNull TextView tvLocName,
      @NonNull TextView tvReplyMessage, @NonNull CircularImageView userProfileChatView,
      @NonNull ViewPager2 viewPagerStickerChatView) {
    this.rootView = rootView;
    this.appBarChatView = appBarChatView;
    this.btnChatViewAudioCall = btnChatViewAudioCall;
    this.imgArrow = imgArrow;
    this.imgChatBack = imgChatBack;
    this.includedLayout = includedLayout;
    this.ivBtnSendChatView = ivBtnSendChatView;
    this.ivDeleteCharChatView = ivDeleteCharChatView;
    this.ivReplyClose = ivReplyClose;
    this.ivReplyImage = ivReplyImage;
    this.linAudio = linAudio;
    this.linBottomView = linBottomView;
    this.linContact = linContact;
    this.linDocument = linDocument;
    this.linLayChatViewMessage = linLayChatViewMessage;
    this.linLocation = linLocation;
    this.linTab = linTab;
    this.linTypeMsg = linTypeMsg;
    this.linear = linear;
    this.mainLayout = mainLayout;
    this.prBarChatView = prBarChatView;
    this.psBar = psBar;
    this.relEmojikeyChatView = relEmojikeyChatView;
    this.relLayChatView = relLayChatView;
    this.relLayChatViewNewMessage = relLayChatViewNewMessage;
    this.rlReplyLayoutChatView = rlReplyLayoutChatView;
    this.rvChatView = rvChatView;
    this.swipeRefreshChatView = swipeRefreshChatView;
    this.tabLayoutStickerChatView = tabLayoutStickerChatView;
    this.toolbarChatView = toolbarChatView;
    this.tvBlockData = tvBlockData;
    this.tvBlockDate = tvBlockDate;
    this.tvChatViewBlockText = tvChatViewBlockText;
    this.tvChatViewStartChat = tvChatViewStartChat;
    this.tvChatViewType = tvChatViewType;
    this.tvChatViewUserStatus = tvChatViewUserStatus;
    this.tvChatViewUsername = tvChatViewUsername;
    this.tvContactName = tvContactName;
    this.tvDocName = tvDocName;
    this.tvLocName = tvLocName;
    this.tvReplyMessage = tvReplyMessage;
    this.userProfileChatView = userProfileChatView;
    this.viewPagerStickerChatView = viewPagerStickerChatView;
  }

  /**
   * The return type is narrowed from ViewBinding's View to RelativeLayout, which Java allows for
   * overrides, so callers get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. Without a parent, LayoutInflater builds no
   * LayoutParams from the root's XML layout attributes.
   */
  @NonNull
  public static ActivityFireChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFireChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build matching LayoutParams from the XML. Passing false
    // stops it attaching, which keeps root pointing at the inflated layout rather than at parent;
    // attachment is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_fire_chat_view, parent, false);
    // parent is dereferenced only here, so a null parent is accepted as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if bind throws, root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry this layout's ids. rootView itself must be a
   * RelativeLayout, because it is cast twice below and any other class fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivityFireChatViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // A break may leave any labeled block, so each failed lookup skips past the return and lands
    // on the throw. The label and the local variable missingId after the block share a name
    // without clashing, since Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is assigned before each lookup so the throw can name the view that failed. Without an
      // assignment, a failure would report the previous id instead.
      id = R.id.appBarChatView;
      // findChildViewById is generic, so the declared local type causes a cast of the found view.
      // If the layout held a different view class under this id, the assignment would throw
      // ClassCastException rather than break.
      AppBarLayout appBarChatView = ViewBindings.findChildViewById(rootView, id);
      if (appBarChatView == null) {
        break missingId;
      }

      id = R.id.btnChatViewAudioCall;
      ImageView btnChatViewAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (btnChatViewAudioCall == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgChatBack;
      ImageView imgChatBack = ViewBindings.findChildViewById(rootView, id);
      if (imgChatBack == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      // Looked up as a plain View, since here only its presence is checked before it is handed to
      // EditorBinding.bind.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // The constructor receives this binding object, not the raw view, as includedLayout.
      EditorBinding binding_includedLayout = EditorBinding.bind(includedLayout);

      id = R.id.ivBtnSendChatView;
      ImageView ivBtnSendChatView = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnSendChatView == null) {
        break missingId;
      }

      id = R.id.ivDeleteCharChatView;
      ImageView ivDeleteCharChatView = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCharChatView == null) {
        break missingId;
      }

      id = R.id.ivReplyClose;
      ImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyClose == null) {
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

      id = R.id.lin_bottom_view;
      LinearLayout linBottomView = ViewBindings.findChildViewById(rootView, id);
      if (linBottomView == null) {
        break missingId;
      }

      id = R.id.linContact;
      LinearLayout linContact = ViewBindings.findChildViewById(rootView, id);
      if (linContact == null) {
        break missingId;
      }

      id = R.id.linDocument;
      LinearLayout linDocument = ViewBindings.findChildViewById(rootView, id);
      if (linDocument == null) {
        break missingId;
      }

      id = R.id.linLayChatViewMessage;
      LinearLayout linLayChatViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (linLayChatViewMessage == null) {
        break missingId;
      }

      id = R.id.linLocation;
      LinearLayout linLocation = ViewBindings.findChildViewById(rootView, id);
      if (linLocation == null) {
        break missingId;
      }

      id = R.id.lin_tab;
      LinearLayout linTab = ViewBindings.findChildViewById(rootView, id);
      if (linTab == null) {
        break missingId;
      }

      id = R.id.lin_type_msg;
      LinearLayout linTypeMsg = ViewBindings.findChildViewById(rootView, id);
      if (linTypeMsg == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so this step cannot break out
      // of the block. id still holds R.id.linear at this point.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.prBarChatView;
      ProgressBar prBarChatView = ViewBindings.findChildViewById(rootView, id);
      if (prBarChatView == null) {
        break missingId;
      }

      id = R.id.ps_bar;
      ProgressBar psBar = ViewBindings.findChildViewById(rootView, id);
      if (psBar == null) {
        break missingId;
      }

      id = R.id.relEmojikeyChatView;
      RelativeLayout relEmojikeyChatView = ViewBindings.findChildViewById(rootView, id);
      if (relEmojikeyChatView == null) {
        break missingId;
      }

      id = R.id.relLayChatView;
      RelativeLayout relLayChatView = ViewBindings.findChildViewById(rootView, id);
      if (relLayChatView == null) {
        break missingId;
      }

      id = R.id.relLayChatViewNewMessage;
      RelativeLayout relLayChatViewNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (relLayChatViewNewMessage == null) {
        break missingId;
      }

      id = R.id.rlReplyLayoutChatView;
      RelativeLayout rlReplyLayoutChatView = ViewBindings.findChildViewById(rootView, id);
      if (rlReplyLayoutChatView == null) {
        break missingId;
      }

      id = R.id.rvChatView;
      RecyclerView rvChatView = ViewBindings.findChildViewById(rootView, id);
      if (rvChatView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshChatView;
      SwipeRefreshLayout swipeRefreshChatView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshChatView == null) {
        break missingId;
      }

      id = R.id.tabLayoutStickerChatView;
      TabLayout tabLayoutStickerChatView = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutStickerChatView == null) {
        break missingId;
      }

      id = R.id.toolbarChatView;
      Toolbar toolbarChatView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChatView == null) {
        break missingId;
      }

      id = R.id.tv_block_data;
      TextView tvBlockData = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockData == null) {
        break missingId;
      }

      id = R.id.tv_block_date;
      TextView tvBlockDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockDate == null) {
        break missingId;
      }

      id = R.id.tvChatViewBlockText;
      TextView tvChatViewBlockText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatViewBlockText == null) {
        break missingId;
      }

      id = R.id.tvChatViewStartChat;
      TextView tvChatViewStartChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChatViewStartChat == null) {
        break missingId;
      }

      id = R.id.tvChatViewType;
      TextView tvChatViewType = ViewBindings.findChildViewById(rootView, id);
      if (tvChatViewType == null) {
        break missingId;
      }

      id = R.id.tvChatViewUserStatus;
      FincasysTextView tvChatViewUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChatViewUserStatus == null) {
        break missingId;
      }

      id = R.id.tvChatViewUsername;
      FincasysTextView tvChatViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvChatViewUsername == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvDocName;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.tvLocName;
      TextView tvLocName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocName == null) {
        break missingId;
      }

      id = R.id.tvReplyMessage;
      TextView tvReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMessage == null) {
        break missingId;
      }

      id = R.id.userProfileChatView;
      CircularImageView userProfileChatView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileChatView == null) {
        break missingId;
      }

      // Last lookup. Reaching the return means every id from appBarChatView through this one was
      // found.
      id = R.id.viewPagerStickerChatView;
      ViewPager2 viewPagerStickerChatView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStickerChatView == null) {
        break missingId;
      }

      // Casts rootView again for the private root field, so rootView and mainLayout end up as the
      // same RelativeLayout.
      return new ActivityFireChatViewBinding((RelativeLayout) rootView, appBarChatView,
          btnChatViewAudioCall, imgArrow, imgChatBack, binding_includedLayout, ivBtnSendChatView,
          ivDeleteCharChatView, ivReplyClose, ivReplyImage, linAudio, linBottomView, linContact,
          linDocument, linLayChatViewMessage, linLocation, linTab, linTypeMsg, linear, mainLayout,
          prBarChatView, psBar, relEmojikeyChatView, relLayChatView, relLayChatViewNewMessage,
          rlReplyLayoutChatView, rvChatView, swipeRefreshChatView, tabLayoutStickerChatView,
          toolbarChatView, tvBlockData, tvBlockDate, tvChatViewBlockText, tvChatViewStartChat,
          tvChatViewType, tvChatViewUserStatus, tvChatViewUsername, tvContactName, tvDocName,
          tvLocName, tvReplyMessage, userProfileChatView, viewPagerStickerChatView);
    }
    // Example: if imgArrow is absent but the views checked before it exist, id equals
    // R.id.imgArrow here. getResourceName then gives a name of the form package:id/imgArrow, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding. The
    // message carries the readable resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

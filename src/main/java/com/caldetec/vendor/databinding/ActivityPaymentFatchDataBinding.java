/*
 * Holds typed, final references to every view that bind requires from the
 * activity_payment_fatch_data layout, so callers reach them as fields instead of repeated
 * findViewById calls. Control flows one way: either inflate overload inflates the layout and hands
 * its root to bind. bind looks up each id beneath that root in a fixed order, and only when every
 * lookup succeeds does it call the private constructor, which stores them. A single absent id
 * aborts binding with a NullPointerException naming that id's resource name, so a partly built
 * object never escapes. Instances share no mutable state, and the references never change after
 * construction.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysButton;
import com.caldetec.vendor.utils.FincasysTextView;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot without knowing this
 * layout. Every public field is final and marked non-null because bind refuses to construct the
 * object unless each lookup succeeded. Any variant of this layout for another configuration must
 * therefore contain all of these ids with compatible view types, or bind throws for that
 * configuration.
 */
public final class ActivityPaymentFatchDataBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached through getRoot; bind obtains it by
   * casting the view it was given, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText in this binding, hence the only view here that accepts typed text; reading
   * or validating its content is left to the caller.
   */
  @NonNull
  public final EditText etUPIId;

  @NonNull
  public final ImageView imgBack;

  /**
   * ivLoad and ivVerified are plain ImageView references; the binding sets no drawable or
   * visibility on them, so whatever state the layout declares is what the caller first sees.
   */
  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final LinearLayout linCustomViewUpi;

  @NonNull
  public final LinearLayout lytNoUPIApp;

  /**
   * Declared as FincasysButton, not Button, so the layout must inflate that class or a subclass of
   * it at this id; a plain Button there makes bind fail with a ClassCastException at the
   * assignment rather than with the missing-view NullPointerException.
   */
  @NonNull
  public final FincasysButton paymentFetchDataActivityFBPay;

  /**
   * The same exact-type rule holds for all twenty-one FincasysTextView fields, while the three
   * fields typed as plain TextView accept any TextView subclass from the layout.
   */
  @NonNull
  public final FincasysTextView paymentFetchDataActivityIVPaytmDescription;

  @NonNull
  public final ImageView paymentFetchDataActivityIVPaytmImage;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityIVPaytmRemark;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityIVPhonePayDescription;

  @NonNull
  public final ImageView paymentFetchDataActivityIVPhonePayImage;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityIVPhonePayRemark;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityIVRazorPayDescription;

  @NonNull
  public final ImageView paymentFetchDataActivityIVRazorPayImage;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityIVRazorPayRemark;

  @NonNull
  public final LinearLayout paymentFetchDataActivityLLLoading;

  @NonNull
  public final LinearLayout paymentFetchDataActivityLLLoadingUPI;

  /**
   * LLPaytm and LLPaytmFull are separate required views; any nesting between them is defined by
   * the layout, and bind checks each one independently.
   */
  @NonNull
  public final LinearLayout paymentFetchDataActivityLLPaytm;

  @NonNull
  public final LinearLayout paymentFetchDataActivityLLPaytmFull;

  @NonNull
  public final LinearLayout paymentFetchDataActivityLLPhonePay;

  @NonNull
  public final LinearLayout paymentFetchDataActivityLLRazorPay;

  @NonNull
  public final LinearLayout paymentFetchDataActivityLLUPI;

  @NonNull
  public final LinearLayout paymentFetchDataActivityLinViewAmount;

  @NonNull
  public final LinearLayout paymentFetchDataActivityLinWalletUseAmount;

  /**
   * Reference to the scroll container itself, not to its content; the binding does not change
   * scroll position or child layout.
   */
  @NonNull
  public final NestedScrollView paymentFetchDataActivityNVData;

  /**
   * The four RadioButton fields are bound separately and no RadioGroup is looked up, so whether
   * checking one unchecks the others depends on the layout's nesting or on caller code.
   */
  @NonNull
  public final RadioButton paymentFetchDataActivityRBPaytmPayType;

  @NonNull
  public final RadioButton paymentFetchDataActivityRBPhonePayPayType;

  @NonNull
  public final RadioButton paymentFetchDataActivityRBRazorPayPayType;

  @NonNull
  public final RadioButton paymentFetchDataActivityRBYourUPI;

  /**
   * Only the RecyclerView reference is stored; this class attaches no adapter or layout manager,
   * so the caller must set an adapter, and a layout manager unless the layout XML declares one,
   * before items can appear.
   */
  @NonNull
  public final RecyclerView paymentFetchDataActivityRVUPI;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityTVPayableAmountView;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityTVPaymentAmount;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityTVPaymentAmountView;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityTVPaymentDetailsView;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityTVPaymentFor;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityTVPaymentForView;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityTVPaymentSummary;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityTVUPIRemark;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityTVViewAmount;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityTVWalletAmountAppliedView;

  @NonNull
  public final FincasysTextView paymentFetchDataActivityTVWalletUseAmount;

  @NonNull
  public final FincasysTextView titleName;

  /**
   * One of three fields typed as plain TextView, with tvProcessUPIOpen and tvProcessUPIWait;
   * changing any of them to FincasysTextView also requires the layout to use that class at the id.
   */
  @NonNull
  public final TextView tvProcess;

  /**
   * The binding holds no timer or formatting logic, so any countdown text shown here is written by
   * the caller.
   */
  @NonNull
  public final FincasysTextView tvProcessUPICountDown;

  @NonNull
  public final FincasysTextView tvProcessUPICountDownTitle;

  @NonNull
  public final TextView tvProcessUPIOpen;

  @NonNull
  public final TextView tvProcessUPIWait;

  /**
   * Last view looked up in bind, so its presence is checked only after all 48 earlier lookups have
   * succeeded.
   */
  @NonNull
  public final FincasysTextView tvVerifyUpi;

  /**
   * Private, so bind is the only shown caller, and it passes arguments it has already
   * null-checked, which keeps the NonNull annotations true in practice. Parameter order must match
   * the argument list at the end of bind exactly. With twenty-one FincasysTextView parameters and
   * eleven LinearLayout ones, swapping two of the same type still compiles but wires fields to the
   * wrong views.
   */
  private ActivityPaymentFatchDataBinding(@NonNull LinearLayout rootView, @NonNull EditText etUPIId,
      @NonNull ImageView imgBack, @NonNull ImageView ivLoad, @NonNull ImageView ivVerified,
      @NonNull LinearLayout linCustomViewUpi, @NonNull LinearLayout lytNoUPIApp,
      @NonNull FincasysButton paymentFetchDataActivityFBPay,
      @NonNull FincasysTextView paymentFetchDataActivityIVPaytmDescription,
      @NonNull ImageView paymentFetchDataActivityIVPaytmImage,
      @NonNull FincasysTextView paymentFetchDataActivityIVPaytmRemark,
      @NonNull FincasysTextView paymentFetchDataActivityIVPhonePayDescription,
      @NonNull ImageView paymentFetchDataActivityIVPhonePayImage,
      @NonNull FincasysTextView paymentFetchDataActivityIVPhonePayRemark,
      @NonNull FincasysTextView paymentFetchDataActivityIVRazorPayDescription,
      @NonNull ImageView paymentFetchDataActivityIVRazorPayImage,
      @NonNull FincasysTextView paymentFetchDataActivityIVRazorPayRemark,
      @NonNull LinearLayout paymentFetchDataActivityLLLoading,
      @NonNull LinearLayout paymentFetchDataActivityLLLoadingUPI,
      @NonNull LinearLayout paymentFetchDataActivityLLPaytm,
      @NonNull LinearLayout paymentFetchDataActivityLLPaytmFull,
      @NonNull LinearLayout paymentFetchDataActivityLLPhonePay,
      @NonNull LinearLayout paymentFetchDataActivityLLRazorPay,
      @NonNull LinearLayout paymentFetchDataActivityLLUPI,
      @NonNull LinearLayout paymentFetchDataActivityLinViewAmount,
      @NonNull LinearLayout paymentFetchDataActivityLinWalletUseAmount,
      @NonNull NestedScrollView paymentFetchDataActivityNVData,
      @NonNull RadioButton paymentFetchDataActivityRBPaytmPayType,
      @NonNull RadioButton paymentFetchDataActivityRBPhonePayPayType,
      @NonNull RadioButton paymentFetchDataActivityRBRazorPayPayType,
      @NonNull RadioButton paymentFetchDataActivityRBYourUPI,
      @NonNull RecyclerView paymentFetchDataActivityRVUPI,
      @NonNull FincasysTextView paymentFetchDataActivityTVPayableAmountView,
      @NonNull FincasysTextView paymentFetchDataActivityTVPaymentAmount,
      @NonNull FincasysTextView paymentFetchDataActivityTVPaymentAmountView,
      @NonNull FincasysTextView paymentFetchDataActivityTVPaymentDetailsView,
      @NonNull FincasysTextView paymentFetchDataActivityTVPaymentFor,
      @NonNull FincasysTextView paymentFetchDataActivityTVPaymentForView,
      @NonNull FincasysTextView paymentFetchDataActivityTVPaymentSummary,
      @NonNull FincasysTextView paymentFetchDataActivityTVUPIRemark,
      @NonNull FincasysTextView paymentFetchDataActivityTVViewAmount,
      @NonNull FincasysTextView paymentFetchDataActivityTVWalletAmountAppliedView,
      @NonNull FincasysTextView paymentFetchDataActivityTVWalletUseAmount,
      @NonNull FincasysTextView titleName, @NonNull TextView tvProcess,
      @NonNull FincasysTextView tvProcessUPICountDown,
      @NonNull FincasysTextView tvProcessUPICountDownTitle, @NonNull TextView tvProcessUPIOpen,
      @NonNull TextView tvProcessUPIWait, @NonNull FincasysTextView tvVerifyUpi) {
    // Plain assignments with no checks or copies, so each field refers to the very view object
    // living in the inflated hierarchy, and changes made through a field show on screen directly.
    this.rootView = rootView;
    this.etUPIId = etUPIId;
    this.imgBack = imgBack;
    this.ivLoad = ivLoad;
    this.ivVerified = ivVerified;
    this.linCustomViewUpi = linCustomViewUpi;
    this.lytNoUPIApp = lytNoUPIApp;
    this.paymentFetchDataActivityFBPay = paymentFetchDataActivityFBPay;
    this.paymentFetchDataActivityIVPaytmDescription = paymentFetchDataActivityIVPaytmDescription;
    this.paymentFetchDataActivityIVPaytmImage = paymentFetchDataActivityIVPaytmImage;
    this.paymentFetchDataActivityIVPaytmRemark = paymentFetchDataActivityIVPaytmRemark;
    this.paymentFetchDataActivityIVPhonePayDescription = paymentFetchDataActivityIVPhonePayDescription;
    this.paymentFetchDataActivityIVPhonePayImage = paymentFetchDataActivityIVPhonePayImage;
    this.paymentFetchDataActivityIVPhonePayRemark = paymentFetchDataActivityIVPhonePayRemark;
    this.paymentFetchDataActivityIVRazorPayDescription = paymentFetchDataActivityIVRazorPayDescription;
    this.paymentFetchDataActivityIVRazorPayImage = paymentFetchDataActivityIVRazorPayImage;
    this.paymentFetchDataActivityIVRazorPayRemark = paymentFetchDataActivityIVRazorPayRemark;
    this.paymentFetchDataActivityLLLoading = paymentFetchDataActivityLLLoading;
    this.paymentFetchDataActivityLLLoadingUPI = paymentFetchDataActivityLLLoadingUPI;
    this.paymentFetchDataActivityLLPaytm = paymentFetchDataActivityLLPaytm;
    this.paymentFetchDataActivityLLPaytmFull = paymentFetchDataActivityLLPaytmFull;
    this.paymentFetchDataActivityLLPhonePay = paymentFetchDataActivityLLPhonePay;
    this.paymentFetchDataActivityLLRazorPay = paymentFetchDataActivityLLRazorPay;
    this.paymentFetchDataActivityLLUPI = paymentFetchDataActivityLLUPI;
    this.paymentFetchDataActivityLinViewAmount = paymentFetchDataActivityLinViewAmount;
    this.paymentFetchDataActivityLinWalletUseAmount = paymentFetchDataActivityLinWalletUseAmount;
    this.paymentFetchDataActivityNVData = paymentFetchDataActivityNVData;
    this.paymentFetchDataActivityRBPaytmPayType = paymentFetchDataActivityRBPaytmPayType;
    this.paymentFetchDataActivityRBPhonePayPayType = paymentFetchDataActivityRBPhonePayPayType;
    this.paymentFetchDataActivityRBRazorPayPayType = paymentFetchDataActivityRBRazorPayPayType;
    this.paymentFetchDataActivityRBYourUPI = paymentFetchDataActivityRBYourUPI;
    this.paymentFetchDataActivityRVUPI = paymentFetchDataActivityRVUPI;
    this.paymentFetchDataActivityTVPayableAmountView = paymentFetchDataActivityTVPayableAmountView;
    this.paymentFetchDataActivityTVPaymentAmount = paymentFetchDataActivityTVPaymentAmount;
    this.paymentFetchDataActivityTVPaymentAmountView = paymentFetchDataActivityTVPaymentAmountView;
    this.paymentFetchDataActivityTVPaymentDetailsView = paymentFetchDataActivityTVPaymentDetailsView;
    this.paymentFetchDataActivityTVPaymentFor = paymentFetchDataActivityTVPaymentFor;
    this.paymentFetchDataActivityTVPaymentForView = paymentFetchDataActivityTVPaymentForView;
    this.paymentFetchDataActivityTVPaymentSummary = paymentFetchDataActivityTVPaymentSummary;
    this.paymentFetchDataActivityTVUPIRemark = paymentFetchDataActivityTVUPIRemark;
    this.paymentFetchDataActivityTVViewAmount = paymentFetchDataActivityTVViewAmount;
    this.paymentFetchDataActivityTVWalletAmountAppliedView = paymentFetchDataActivityTVWalletAmountAppliedView;
    this.paymentFetchDataActivityTVWalletUseAmount = paymentFetchDataActivityTVWalletUseAmount;
    this.titleName = titleName;
    this.tvProcess = tvProcess;
    this.tvProcessUPICountDown = tvProcessUPICountDown;
    this.tvProcessUPICountDownTitle = tvProcessUPICountDownTitle;
    this.tvProcessUPIOpen = tvProcessUPIOpen;
    this.tvProcessUPIWait = tvProcessUPIWait;
    this.tvVerifyUpi = tvVerifyUpi;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, letting callers use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call; it is the view to pass to setContentView or to add
    // to a parent.
    return rootView;
  }

  /**
   * Convenience overload for when no parent is available, such as an activity building its whole
   * content view.
   */
  @NonNull
  public static ActivityPaymentFatchDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no ViewGroup from which to build LayoutParams, so the
    // root's own layout_ attributes in XML are not turned into params here and whoever adds the
    // root must supply them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, because
   * the code calls parent.addView on it.
   */
  @NonNull
  public static ActivityPaymentFatchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching is wanted, because with true
    // LayoutInflater would return the parent rather than the inflated root. Passing the parent
    // still lets it build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_payment_fatch_data, parent, false);
    // Attaching after inflation gives the same bound object either way. For example, with
    // attachToParent true and a FrameLayout parent, the FrameLayout gains the LinearLayout as a
    // child, but bind still receives the LinearLayout.
    if (attachToParent) {
      // Adds the root with the LayoutParams it was inflated with. A null parent combined with
      // attachToParent true throws NullPointerException here, before any view lookup runs.
      parent.addView(root);
    }
    // Lookups run after attaching, so when a required id is missing, bind throws but the root
    // stays added to parent.
    return bind(root);
  }

  /**
   * Binds a hierarchy that has already been inflated, for example one inflated elsewhere. rootView
   * must be this layout's LinearLayout root, with every required id somewhere beneath it.
   */
  @NonNull
  public static ActivityPaymentFatchDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Labelled block used as a forward jump. Any break leaves the block with id still holding the
    // failing lookup's id, skips the return, and lands on the error path below; only the fully
    // successful path returns from inside.
    missingId: {
      // Lookups run in field declaration order, so when several views are absent the message names
      // only the first. For example, if both ivLoad and tvVerifyUpi are missing, the exception
      // reports ivLoad's id and nothing after it is checked.
      id = R.id.etUPIId;
      // findChildViewById searches the children of rootView and not rootView itself, so this id
      // must belong to a descendant. A rootView that is not a ViewGroup yields null for every id
      // and fails at this first check.
      EditText etUPIId = ViewBindings.findChildViewById(rootView, id);
      if (etUPIId == null) {
        break missingId;
      }

      id = R.id.imgBack;
      // If more than one descendant carries the same id, the match found under the earliest child
      // of rootView is returned and the others are ignored.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivLoad;
      ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.ivVerified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.linCustomViewUpi;
      LinearLayout linCustomViewUpi = ViewBindings.findChildViewById(rootView, id);
      if (linCustomViewUpi == null) {
        break missingId;
      }

      // The only id written with underscores; the field lytNoUPIApp is named from lyt_no_UPI_app,
      // so searching the layout for the field name will not find it.
      id = R.id.lyt_no_UPI_app;
      LinearLayout lytNoUPIApp = ViewBindings.findChildViewById(rootView, id);
      if (lytNoUPIApp == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityFBPay;
      // The assignment to FincasysButton is where the type check happens. A different view class
      // at this id throws ClassCastException here, which the missing-id path does not catch.
      FincasysButton paymentFetchDataActivityFBPay = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityFBPay == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityIVPaytmDescription;
      FincasysTextView paymentFetchDataActivityIVPaytmDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityIVPaytmDescription == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityIVPaytmImage;
      ImageView paymentFetchDataActivityIVPaytmImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityIVPaytmImage == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityIVPaytmRemark;
      FincasysTextView paymentFetchDataActivityIVPaytmRemark = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityIVPaytmRemark == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityIVPhonePayDescription;
      FincasysTextView paymentFetchDataActivityIVPhonePayDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityIVPhonePayDescription == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityIVPhonePayImage;
      ImageView paymentFetchDataActivityIVPhonePayImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityIVPhonePayImage == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityIVPhonePayRemark;
      FincasysTextView paymentFetchDataActivityIVPhonePayRemark = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityIVPhonePayRemark == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityIVRazorPayDescription;
      FincasysTextView paymentFetchDataActivityIVRazorPayDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityIVRazorPayDescription == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityIVRazorPayImage;
      ImageView paymentFetchDataActivityIVRazorPayImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityIVRazorPayImage == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityIVRazorPayRemark;
      FincasysTextView paymentFetchDataActivityIVRazorPayRemark = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityIVRazorPayRemark == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityLLLoading;
      LinearLayout paymentFetchDataActivityLLLoading = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityLLLoading == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityLLLoadingUPI;
      LinearLayout paymentFetchDataActivityLLLoadingUPI = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityLLLoadingUPI == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityLLPaytm;
      LinearLayout paymentFetchDataActivityLLPaytm = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityLLPaytm == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityLLPaytmFull;
      LinearLayout paymentFetchDataActivityLLPaytmFull = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityLLPaytmFull == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityLLPhonePay;
      LinearLayout paymentFetchDataActivityLLPhonePay = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityLLPhonePay == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityLLRazorPay;
      LinearLayout paymentFetchDataActivityLLRazorPay = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityLLRazorPay == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityLLUPI;
      LinearLayout paymentFetchDataActivityLLUPI = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityLLUPI == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityLinViewAmount;
      LinearLayout paymentFetchDataActivityLinViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityLinViewAmount == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityLinWalletUseAmount;
      LinearLayout paymentFetchDataActivityLinWalletUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityLinWalletUseAmount == null) {
        break missingId;
      }

      // The scroll container is required in its own right. Views inside it are found by the same
      // descendant search, so nesting depth does not matter to bind.
      id = R.id.paymentFetchDataActivityNVData;
      NestedScrollView paymentFetchDataActivityNVData = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityNVData == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityRBPaytmPayType;
      RadioButton paymentFetchDataActivityRBPaytmPayType = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityRBPaytmPayType == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityRBPhonePayPayType;
      RadioButton paymentFetchDataActivityRBPhonePayPayType = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityRBPhonePayPayType == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityRBRazorPayPayType;
      RadioButton paymentFetchDataActivityRBRazorPayPayType = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityRBRazorPayPayType == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityRBYourUPI;
      RadioButton paymentFetchDataActivityRBYourUPI = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityRBYourUPI == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityRVUPI;
      RecyclerView paymentFetchDataActivityRVUPI = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityRVUPI == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityTVPayableAmountView;
      FincasysTextView paymentFetchDataActivityTVPayableAmountView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityTVPayableAmountView == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityTVPaymentAmount;
      FincasysTextView paymentFetchDataActivityTVPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityTVPaymentAmount == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityTVPaymentAmountView;
      FincasysTextView paymentFetchDataActivityTVPaymentAmountView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityTVPaymentAmountView == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityTVPaymentDetailsView;
      FincasysTextView paymentFetchDataActivityTVPaymentDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityTVPaymentDetailsView == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityTVPaymentFor;
      FincasysTextView paymentFetchDataActivityTVPaymentFor = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityTVPaymentFor == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityTVPaymentForView;
      FincasysTextView paymentFetchDataActivityTVPaymentForView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityTVPaymentForView == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityTVPaymentSummary;
      FincasysTextView paymentFetchDataActivityTVPaymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityTVPaymentSummary == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityTVUPIRemark;
      FincasysTextView paymentFetchDataActivityTVUPIRemark = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityTVUPIRemark == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityTVViewAmount;
      FincasysTextView paymentFetchDataActivityTVViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityTVViewAmount == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityTVWalletAmountAppliedView;
      FincasysTextView paymentFetchDataActivityTVWalletAmountAppliedView = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityTVWalletAmountAppliedView == null) {
        break missingId;
      }

      id = R.id.paymentFetchDataActivityTVWalletUseAmount;
      FincasysTextView paymentFetchDataActivityTVWalletUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentFetchDataActivityTVWalletUseAmount == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tvProcessUPICountDown;
      FincasysTextView tvProcessUPICountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessUPICountDown == null) {
        break missingId;
      }

      id = R.id.tvProcessUPICountDownTitle;
      FincasysTextView tvProcessUPICountDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessUPICountDownTitle == null) {
        break missingId;
      }

      id = R.id.tvProcessUPIOpen;
      TextView tvProcessUPIOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessUPIOpen == null) {
        break missingId;
      }

      id = R.id.tvProcessUPIWait;
      TextView tvProcessUPIWait = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessUPIWait == null) {
        break missingId;
      }

      // Once this final check passes, all 49 lookups have returned non-null and control falls
      // through to the return.
      id = R.id.tvVerifyUpi;
      FincasysTextView tvVerifyUpi = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyUpi == null) {
        break missingId;
      }

      // The cast runs only after all 49 lookups pass, so a non-LinearLayout root that still
      // contains every id fails here with ClassCastException instead of the missing-view message.
      // Arguments must follow the constructor's parameter order.
      return new ActivityPaymentFatchDataBinding((LinearLayout) rootView, etUPIId, imgBack, ivLoad,
          ivVerified, linCustomViewUpi, lytNoUPIApp, paymentFetchDataActivityFBPay,
          paymentFetchDataActivityIVPaytmDescription, paymentFetchDataActivityIVPaytmImage,
          paymentFetchDataActivityIVPaytmRemark, paymentFetchDataActivityIVPhonePayDescription,
          paymentFetchDataActivityIVPhonePayImage, paymentFetchDataActivityIVPhonePayRemark,
          paymentFetchDataActivityIVRazorPayDescription, paymentFetchDataActivityIVRazorPayImage,
          paymentFetchDataActivityIVRazorPayRemark, paymentFetchDataActivityLLLoading,
          paymentFetchDataActivityLLLoadingUPI, paymentFetchDataActivityLLPaytm,
          paymentFetchDataActivityLLPaytmFull, paymentFetchDataActivityLLPhonePay,
          paymentFetchDataActivityLLRazorPay, paymentFetchDataActivityLLUPI,
          paymentFetchDataActivityLinViewAmount, paymentFetchDataActivityLinWalletUseAmount,
          paymentFetchDataActivityNVData, paymentFetchDataActivityRBPaytmPayType,
          paymentFetchDataActivityRBPhonePayPayType, paymentFetchDataActivityRBRazorPayPayType,
          paymentFetchDataActivityRBYourUPI, paymentFetchDataActivityRVUPI,
          paymentFetchDataActivityTVPayableAmountView, paymentFetchDataActivityTVPaymentAmount,
          paymentFetchDataActivityTVPaymentAmountView, paymentFetchDataActivityTVPaymentDetailsView,
          paymentFetchDataActivityTVPaymentFor, paymentFetchDataActivityTVPaymentForView,
          paymentFetchDataActivityTVPaymentSummary, paymentFetchDataActivityTVUPIRemark,
          paymentFetchDataActivityTVViewAmount, paymentFetchDataActivityTVWalletAmountAppliedView,
          paymentFetchDataActivityTVWalletUseAmount, titleName, tvProcess, tvProcessUPICountDown,
          tvProcessUPICountDownTitle, tvProcessUPIOpen, tvProcessUPIWait, tvVerifyUpi);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // form package:type/entry, for example ending in id/tvVerifyUpi when that lookup was the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    // The concatenation yields "Missing required view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

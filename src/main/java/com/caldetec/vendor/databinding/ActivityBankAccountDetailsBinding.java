/*
 * Builds and holds the seventeen views of the activity_bank_account_details layout: the root
 * LinearLayout, an account Spinner, an addLayout container, seven text inputs and seven
 * ImageViews. bind resolves all sixteen child ids in one fixed sequence, then passes them by
 * position to the private constructor, which copies each into a public final field. inflate only
 * creates the tree and hands it to bind. No instance is built until every lookup has passed, so
 * callers may use all fields without null checks. A layout that drops or retypes any of these
 * views fails once, inside bind.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysEditText;

public final class ActivityBankAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ids written with underscores, such as ac_img, ifsc_img, notes_img, swift_img and user_img, are
   * bound to camel-case fields. bind looks up the id, and callers use the field name.
   */
  @NonNull
  public final ImageView acImg;

  @NonNull
  public final Spinner accountSpinner;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etBankBranch;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etHolderName;

  @NonNull
  public final EditText etIFSCCode;

  @NonNull
  public final EditText etSwiftCode;

  /**
   * Unlike the other inputs, this one is declared as FincasysEditText. The view with id etother
   * must be of that class, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final FincasysEditText etother;

  @NonNull
  public final ImageView ifscImg;

  @NonNull
  public final ImageView ivBankBranch;

  @NonNull
  public final ImageView ivBankName;

  @NonNull
  public final ImageView notesImg;

  @NonNull
  public final ImageView swiftImg;

  @NonNull
  public final ImageView userImg;

  /**
   * Parameters are positional, and six of them are EditText. If two of those arguments were
   * swapped in bind, the code would still compile but the fields would point at the wrong inputs.
   * Keep this order and the order of bind's call in step.
   */
  private ActivityBankAccountDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView acImg,
      @NonNull Spinner accountSpinner, @NonNull LinearLayout addLayout,
      @NonNull EditText etAccountNumber, @NonNull EditText etBankBranch,
      @NonNull EditText etBankName, @NonNull EditText etHolderName, @NonNull EditText etIFSCCode,
      @NonNull EditText etSwiftCode, @NonNull FincasysEditText etother, @NonNull ImageView ifscImg,
      @NonNull ImageView ivBankBranch, @NonNull ImageView ivBankName, @NonNull ImageView notesImg,
      @NonNull ImageView swiftImg, @NonNull ImageView userImg) {
    this.rootView = rootView;
    this.acImg = acImg;
    this.accountSpinner = accountSpinner;
    this.addLayout = addLayout;
    this.etAccountNumber = etAccountNumber;
    this.etBankBranch = etBankBranch;
    this.etBankName = etBankName;
    this.etHolderName = etHolderName;
    this.etIFSCCode = etIFSCCode;
    this.etSwiftCode = etSwiftCode;
    this.etother = etother;
    this.ifscImg = ifscImg;
    this.ivBankBranch = ivBankBranch;
    this.ivBankName = ivBankName;
    this.notesImg = notesImg;
    this.swiftImg = swiftImg;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params. inflate itself never
    // attaches the tree.
    View root = inflater.inflate(R.layout.activity_bank_account_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankAccountDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With sixteen lookups, only the first absent view in this sequence is reported. For example,
    // if both ac_img and user_img are missing, the break fires at the first step and the message
    // names only ac_img.
    missingId: {
      id = R.id.ac_img;
      ImageView acImg = ViewBindings.findChildViewById(rootView, id);
      if (acImg == null) {
        break missingId;
      }

      id = R.id.accountSpinner;
      Spinner accountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountSpinner == null) {
        break missingId;
      }

      id = R.id.addLayout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etBankBranch;
      EditText etBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (etBankBranch == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etHolderName;
      EditText etHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etHolderName == null) {
        break missingId;
      }

      id = R.id.etIFSCCode;
      EditText etIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (etIFSCCode == null) {
        break missingId;
      }

      id = R.id.etSwiftCode;
      EditText etSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (etSwiftCode == null) {
        break missingId;
      }

      id = R.id.etother;
      FincasysEditText etother = ViewBindings.findChildViewById(rootView, id);
      if (etother == null) {
        break missingId;
      }

      id = R.id.ifsc_img;
      ImageView ifscImg = ViewBindings.findChildViewById(rootView, id);
      if (ifscImg == null) {
        break missingId;
      }

      id = R.id.ivBankBranch;
      ImageView ivBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (ivBankBranch == null) {
        break missingId;
      }

      id = R.id.ivBankName;
      ImageView ivBankName = ViewBindings.findChildViewById(rootView, id);
      if (ivBankName == null) {
        break missingId;
      }

      id = R.id.notes_img;
      ImageView notesImg = ViewBindings.findChildViewById(rootView, id);
      if (notesImg == null) {
        break missingId;
      }

      id = R.id.swift_img;
      ImageView swiftImg = ViewBindings.findChildViewById(rootView, id);
      if (swiftImg == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // Every argument here passed its null check above, and that is what backs the @NonNull on
      // each field. Casting the root to LinearLayout throws ClassCastException for any other root
      // type.
      return new ActivityBankAccountDetailsBinding((LinearLayout) rootView, acImg, accountSpinner,
          addLayout, etAccountNumber, etBankBranch, etBankName, etHolderName, etIFSCCode,
          etSwiftCode, etother, ifscImg, ivBankBranch, ivBankName, notesImg, swiftImg, userImg);
    }
    // Runs only after a break, with id still set to the view that was not found. getResourceName
    // expands the int id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

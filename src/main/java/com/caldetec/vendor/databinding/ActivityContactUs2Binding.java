/*
 * Binds the views of the activity_contact_us2 layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which also accepts an already inflated
 * root. bind looks up twelve child views by id and hands them to the private constructor. If any
 * view is absent, bind stops at the first one and throws, so a returned binding always has every
 * field set.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysEditText;
import com.caldetec.vendor.utils.FincasysTextView;

/**
 * Instances come only from bind, since the constructor is private; every public field is final and
 * set once there.
 */
public final class ActivityContactUs2Binding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot, for example to pass to setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FincasysEditText etDescription;

  @NonNull
  public final FincasysEditText etSubject;

  @NonNull
  public final ImageView imgChooseFile;

  @NonNull
  public final ImageView mailImg;

  @NonNull
  public final ImageView shoppingImg;

  @NonNull
  public final ImageView subjectImg;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final FincasysTextView tvChooseFile;

  @NonNull
  public final FincasysTextView tvContactNo;

  @NonNull
  public final FincasysTextView tvEmailId;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView userImg;

  /**
   * Stores the views that bind found and performs no checks of its own, so its arguments must all
   * come from the same inflated tree.
   */
  private ActivityContactUs2Binding(@NonNull LinearLayout rootView,
      @NonNull FincasysEditText etDescription, @NonNull FincasysEditText etSubject,
      @NonNull ImageView imgChooseFile, @NonNull ImageView mailImg, @NonNull ImageView shoppingImg,
      @NonNull ImageView subjectImg, @NonNull LinearLayout submitLayout,
      @NonNull FincasysTextView tvChooseFile, @NonNull FincasysTextView tvContactNo,
      @NonNull FincasysTextView tvEmailId, @NonNull TextView tvTime, @NonNull ImageView userImg) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etSubject = etSubject;
    this.imgChooseFile = imgChooseFile;
    this.mailImg = mailImg;
    this.shoppingImg = shoppingImg;
    this.subjectImg = subjectImg;
    this.submitLayout = submitLayout;
    this.tvChooseFile = tvChooseFile;
    this.tvContactNo = tvContactNo;
    this.tvEmailId = tvEmailId;
    this.tvTime = tvTime;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and layout parameters that need a parent are
   * not applied.
   */
  @NonNull
  public static ActivityContactUs2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which is
    // what bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_contact_us2, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be the layout's LinearLayout root, or the cast at the end throws
   * ClassCastException; lookups search its descendants.
   */
  @NonNull
  public static ActivityContactUs2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etDescription;
      // findChildViewById returns null rather than throwing when no descendant has the id, which
      // is what lets each check break out of the block.
      FincasysEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etSubject;
      FincasysEditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.imgChooseFile;
      ImageView imgChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseFile == null) {
        break missingId;
      }

      id = R.id.mail_img;
      ImageView mailImg = ViewBindings.findChildViewById(rootView, id);
      if (mailImg == null) {
        break missingId;
      }

      id = R.id.shopping_img;
      ImageView shoppingImg = ViewBindings.findChildViewById(rootView, id);
      if (shoppingImg == null) {
        break missingId;
      }

      id = R.id.subject_img;
      ImageView subjectImg = ViewBindings.findChildViewById(rootView, id);
      if (subjectImg == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.tvChooseFile;
      FincasysTextView tvChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFile == null) {
        break missingId;
      }

      id = R.id.tvContactNo;
      FincasysTextView tvContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNo == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      FincasysTextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivityContactUs2Binding((LinearLayout) rootView, etDescription, etSubject,
          imgChooseFile, mailImg, shoppingImg, subjectImg, submitLayout, tvChooseFile, tvContactNo,
          tvEmailId, tvTime, userImg);
    }
    // Turns the numeric id of the first missing view into its full resource name, such as
    // package:id/tvTime, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

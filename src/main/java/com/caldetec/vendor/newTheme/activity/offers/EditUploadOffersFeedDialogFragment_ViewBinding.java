/*
 * Connects the views of EditUploadOffersFeedDialogFragment in ButterKnife's usual generated style.
 * The constructor finds each view by id in the inflated layout and assigns it to the matching
 * fragment field, and the required lookups throw if a view is missing. It also attaches debouncing
 * click listeners that call the fragment's submit, add-media, cancel and back methods. unbind
 * reverses all of this and may run only once.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class EditUploadOffersFeedDialogFragment_ViewBinding implements Unbinder {
  private EditUploadOffersFeedDialogFragment target;

  /**
   * Keeps the clicked views so that unbind can detach their listeners after the fragment fields
   * are cleared.
   */
  private View view7f0a0101;

  private View view7f0a0380;

  private View view7f0a0100;

  private View view7f0a02f9;

  public EditUploadOffersFeedDialogFragment_ViewBinding(
      final EditUploadOffersFeedDialogFragment target, View source) {
    this.target = target;

    View view;
    target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", CircularImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", FincasysTextView.class);
    target.tv_user_unit_name = Utils.findRequiredViewAsType(source, R.id.tv_user_unit_name, "field 'tv_user_unit_name'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FincasysTextView.class);
    target.et_post = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'et_post'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_img, "field 'recyclerView'", RecyclerView.class);
    // A single lookup serves both the field assignment and the click binding. The description
    // string names both for the error message.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'bt_submit'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", FincasysTextView.class);
    view7f0a0101 = view;
    // The debouncing listener ignores a repeated tap that arrives while an earlier click is still
    // being handled, which helps prevent double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_submit();
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_media, "field 'iv_add_media' and method 'iv_add_media'");
    target.iv_add_media = Utils.castView(view, R.id.iv_add_media, "field 'iv_add_media'", LinearLayout.class);
    view7f0a0380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_add_media();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'bt_cancel'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", TextView.class);
    view7f0a0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_cancel();
      }
    });
    target.iv_minus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'iv_minus'", ImageView.class);
    target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tvPostingDate = Utils.findRequiredViewAsType(source, R.id.tvPostingDate, "field 'tvPostingDate'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    // Only the listener is bound for the back view, because the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
    view7f0a02f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBack();
      }
    });
  }

  @Override
  public void unbind() {
    EditUploadOffersFeedDialogFragment target = this.target;
    // A second unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cir_user_pic = null;
    target.tv_user_name = null;
    target.tv_user_unit_name = null;
    target.tvTitle = null;
    target.et_post = null;
    target.recyclerView = null;
    target.bt_submit = null;
    target.mainLayout = null;
    target.iv_add_media = null;
    target.bt_cancel = null;
    target.iv_minus = null;
    target.iv_plus = null;
    target.tv_number = null;
    target.tvPostingDate = null;
    target.llDate = null;

    // Detaching the listeners stops the views from keeping references to the fragment after
    // unbinding.
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a0380.setOnClickListener(null);
    view7f0a0380 = null;
    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a02f9.setOnClickListener(null);
    view7f0a02f9 = null;
  }
}

/*
 * Connects the fragment's four bound fields to views in the inflated layout, looking each one up
 * by id and casting it to the field's type. A missing view or a wrong type fails when binding.
 * unbind sets the target and all four fields back to null.
 */
package com.caldetec.vendor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysEditText;

public class NewDeviceDetailsDialogFragment_ViewBinding implements Unbinder {
  private NewDeviceDetailsDialogFragment target;

  public NewDeviceDetailsDialogFragment_ViewBinding(NewDeviceDetailsDialogFragment target,
      View source) {
    this.target = target;

    target.imgUserPic = Utils.findRequiredViewAsType(source, R.id.imgUserPic, "field 'imgUserPic'", ImageView.class);
    target.layoutChooseLogo = Utils.findRequiredViewAsType(source, R.id.layoutChooseLogo, "field 'layoutChooseLogo'", ImageView.class);
    target.etvNickName = Utils.findRequiredViewAsType(source, R.id.etvNickName, "field 'etvNickName'", FincasysEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewDeviceDetailsDialogFragment target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserPic = null;
    target.layoutChooseLogo = null;
    target.etvNickName = null;
    target.btnSave = null;
  }
}

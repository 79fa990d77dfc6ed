/*
 * Connects the annotated fields of RegisteredDeviceListAdapter's row holder to the views of one
 * inflated row, and clears them later. The constructor resolves each id inside the given row view;
 * unbind nulls the fields and may run only once.
 */
package com.caldetec.vendor.RegistredDevice;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class RegisteredDeviceListAdapter$RegisteredDeviceViewHolder_ViewBinding implements Unbinder {
  private RegisteredDeviceListAdapter.RegisteredDeviceViewHolder target;

  /**
   * Each lookup throws, naming the field, if the row layout lacks the id or holds a view of
   * another type.
   */
  public RegisteredDeviceListAdapter$RegisteredDeviceViewHolder_ViewBinding(
      RegisteredDeviceListAdapter.RegisteredDeviceViewHolder target, View source) {
    this.target = target;

    target.txtNickName = Utils.findRequiredViewAsType(source, R.id.txtNickName, "field 'txtNickName'", FincasysTextView.class);
    target.txtDevice = Utils.findRequiredViewAsType(source, R.id.txtDevice, "field 'txtDevice'", FincasysTextView.class);
    target.txtAppVersion = Utils.findRequiredViewAsType(source, R.id.txtAppVersion, "field 'txtAppVersion'", FincasysTextView.class);
    target.txtLastAccess = Utils.findRequiredViewAsType(source, R.id.txtLastAccess, "field 'txtLastAccess'", FincasysTextView.class);
    target.user_profile = Utils.findRequiredViewAsType(source, R.id.user_profile, "field 'user_profile'", CircularImageView.class);
    target.imgLogout = Utils.findRequiredViewAsType(source, R.id.imgLogout, "field 'imgLogout'", ImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisteredDeviceListAdapter.RegisteredDeviceViewHolder target = this.target;
    // Because target is nulled on the first call, a repeated unbind throws rather than clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNickName = null;
    target.txtDevice = null;
    target.txtAppVersion = null;
    target.txtLastAccess = null;
    target.user_profile = null;
    target.imgLogout = null;
    target.imgEdit = null;
  }
}

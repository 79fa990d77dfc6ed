/*
 * Connects RegisteredDeviceListActivity's annotated view fields to views in its layout, and
 * disconnects them again. The constructor looks up each id in the source view and assigns the
 * result to the matching field. unbind nulls every field and may run only once per binding object.
 */
package com.caldetec.vendor.RegistredDevice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

public class RegisteredDeviceListActivity_ViewBinding implements Unbinder {
  private RegisteredDeviceListActivity target;

  /**
   * With only the activity given, the window's decor view is the search root, so every id must be
   * inside the activity's view hierarchy.
   */
  public RegisteredDeviceListActivity_ViewBinding(RegisteredDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisteredDeviceListActivity_ViewBinding(RegisteredDeviceListActivity target, View source
  ) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name goes into that error message.
    target.ListDevices = Utils.findRequiredViewAsType(source, R.id.ListDevices, "field 'ListDevices'", RecyclerView.class);
    target.llSearchbar = Utils.findRequiredViewAsType(source, R.id.llSearchbar, "field 'llSearchbar'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.relativeNoDataFound = Utils.findRequiredViewAsType(source, R.id.relativeNoDataFound, "field 'relativeNoDataFound'", RelativeLayout.class);
    target.lytLogOutAll = Utils.findRequiredViewAsType(source, R.id.lytLogOutAll, "field 'lytLogOutAll'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", FincasysTextView.class);
    target.imgCloseSearch = Utils.findRequiredViewAsType(source, R.id.imgCloseSearch, "field 'imgCloseSearch'", ImageView.class);
    target.imgSearchBar = Utils.findRequiredViewAsType(source, R.id.imgSearchBar, "field 'imgSearchBar'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisteredDeviceListActivity target = this.target;
    // The target reference doubles as a flag, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once they are no longer
    // needed.
    target.ListDevices = null;
    target.llSearchbar = null;
    target.imgBack = null;
    target.relativeNoDataFound = null;
    target.lytLogOutAll = null;
    target.titleName = null;
    target.imgCloseSearch = null;
    target.imgSearchBar = null;
    target.etSearch = null;
  }
}

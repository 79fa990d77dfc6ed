/*
 * Links ApproveOfferFragment's recyclerView and layoutNoData to the listFeed and lytNoData views
 * under the given root, and clears both fields on unbind.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

public class ApproveOfferFragment_ViewBinding implements Unbinder {
  private ApproveOfferFragment target;

  public ApproveOfferFragment_ViewBinding(ApproveOfferFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listFeed, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.lytNoData, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApproveOfferFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNoData = null;
  }
}

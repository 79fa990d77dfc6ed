/*
 * Connects each @BindView field of UserOrdersAdapter.ViewHolder to its view in the order card
 * layout, and later releases those references. The constructor looks up every id in the source
 * view with Utils.findRequiredViewAsType, which uses the field name in its error when a view is
 * missing or has the wrong type. The layout must therefore contain all twenty-one ids with
 * matching widget types. unbind clears the target and then nulls every field, and it can succeed
 * only once.
 */
package com.caldetec.vendor.restaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

public class UserOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private UserOrdersAdapter.ViewHolder target;

  public UserOrdersAdapter$ViewHolder_ViewBinding(UserOrdersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each view is cast to the exact class given here. Changing a widget's type in the layout
    // needs a matching change to the field type, or this lookup fails.
    target.tvOrderTo = Utils.findRequiredViewAsType(source, R.id.tvOrderTo, "field 'tvOrderTo'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderToArea = Utils.findRequiredViewAsType(source, R.id.tvOrderToArea, "field 'tvOrderToArea'", TextView.class);
    target.tvOrderToAddress = Utils.findRequiredViewAsType(source, R.id.tvOrderToAddress, "field 'tvOrderToAddress'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvOrderDatePlace = Utils.findRequiredViewAsType(source, R.id.tvOrderDatePlace, "field 'tvOrderDatePlace'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tvReject, "field 'tvReject'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tvAccept, "field 'tvAccept'", TextView.class);
    target.tvPrepare = Utils.findRequiredViewAsType(source, R.id.tvPrepare, "field 'tvPrepare'", TextView.class);
    target.tvDispatch = Utils.findRequiredViewAsType(source, R.id.tvDispatch, "field 'tvDispatch'", TextView.class);
    target.tvDelever = Utils.findRequiredViewAsType(source, R.id.tvDelever, "field 'tvDelever'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.recyData = Utils.findRequiredViewAsType(source, R.id.recyData, "field 'recyData'", RecyclerView.class);
    target.linRate = Utils.findRequiredViewAsType(source, R.id.linRate, "field 'linRate'", LinearLayout.class);
    target.linMoreView = Utils.findRequiredViewAsType(source, R.id.linMoreView, "field 'linMoreView'", LinearLayout.class);
    target.linAcceptReject = Utils.findRequiredViewAsType(source, R.id.linAcceptReject, "field 'linAcceptReject'", LinearLayout.class);
    target.linBtnAction = Utils.findRequiredViewAsType(source, R.id.linBtnAction, "field 'linBtnAction'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.imgCategoryDown = Utils.findRequiredViewAsType(source, R.id.imgCategoryDown, "field 'imgCategoryDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserOrdersAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException rather than doing nothing, because the target
    // reference is gone after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the view fields makes any later unbind reach the check above.
    this.target = null;

    // After this the holder's view fields are null, so binding an order to this holder would throw
    // a NullPointerException on the first setText until it is bound again.
    target.tvOrderTo = null;
    target.tvOrderNo = null;
    target.tvOrderToArea = null;
    target.tvOrderToAddress = null;
    target.tvOrderStatus = null;
    target.tvOrderDate = null;
    target.tvOrderDatePlace = null;
    target.tvOrderAmount = null;
    target.tvReject = null;
    target.tvAccept = null;
    target.tvPrepare = null;
    target.tvDispatch = null;
    target.tvDelever = null;
    target.tvCount = null;
    target.recyData = null;
    target.linRate = null;
    target.linMoreView = null;
    target.linAcceptReject = null;
    target.linBtnAction = null;
    target.ratingBar = null;
    target.imgCategoryDown = null;
  }
}

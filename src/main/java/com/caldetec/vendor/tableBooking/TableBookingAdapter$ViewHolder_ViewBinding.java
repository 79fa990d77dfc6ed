/*
 * Fills the ViewHolder's fourteen view fields from an inflated row and later clears them. The
 * constructor looks up each id in the source view, checks its type and assigns the view to the
 * matching holder field. A missing view or one of the wrong class stops binding with an error that
 * names the field. unbind drops every reference so the holder no longer holds the row's views, and
 * it may succeed only once per binding.
 */
package com.caldetec.vendor.tableBooking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

public class TableBookingAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind sets it to null, which is how a cleared binding is
     * recognised.
     */
    private TableBookingAdapter.ViewHolder target;

    @UiThread
    public TableBookingAdapter$ViewHolder_ViewBinding(TableBookingAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, using the quoted field description in the message.
        target.tvOrderTo = Utils.findRequiredViewAsType(source, R.id.tvOrderTo, "field 'tvOrderTo'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tvOrderToArea = Utils.findRequiredViewAsType(source, R.id.tvOrderToArea, "field 'tvOrderToArea'", TextView.class);
        target.tvOrderToAddress = Utils.findRequiredViewAsType(source, R.id.tvOrderToAddress, "field 'tvOrderToAddress'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderDatePlace = Utils.findRequiredViewAsType(source, R.id.tvOrderDatePlace, "field 'tvOrderDatePlace'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        target.tvNoOfGuest = Utils.findRequiredViewAsType(source, R.id.tvNoOfGuest, "field 'tvNoOfGuest'", TextView.class);
        target.tvReject = Utils.findRequiredViewAsType(source, R.id.tvReject, "field 'tvReject'", TextView.class);
        target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tvAccept, "field 'tvAccept'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.tvDelever = Utils.findRequiredViewAsType(source, R.id.tvDelever, "field 'tvDelever'", TextView.class);
        target.linAcceptReject = Utils.findRequiredViewAsType(source, R.id.linAcceptReject, "field 'linAcceptReject'", LinearLayout.class);
        target.linBtnAction = Utils.findRequiredViewAsType(source, R.id.linBtnAction, "field 'linBtnAction'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TableBookingAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as released even though the holder
        // object itself stays alive.
        this.target = null;

        target.tvOrderTo = null;
        target.tvOrderNo = null;
        target.tvOrderToArea = null;
        target.tvOrderToAddress = null;
        target.tvOrderStatus = null;
        target.tvOrderDatePlace = null;
        target.tvOrderTime = null;
        target.tvNoOfGuest = null;
        target.tvReject = null;
        target.tvAccept = null;
        target.tvCancel = null;
        target.tvDelever = null;
        target.linAcceptReject = null;
        target.linBtnAction = null;
    }
}

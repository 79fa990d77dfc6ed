/*
 * Finds each view that RestaurantDashboardActivity uses under a root view and stores it in the
 * activity's matching field, then clears those fields again on unbind. All lookups happen at
 * construction, so the layout must hold every listed id with a compatible view type. Each instance
 * may be unbound only once.
 */
package com.caldetec.vendor.restaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class RestaurantDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private RestaurantDashboardActivity target;

  /**
   * Uses the window's decor view as the search root, so this form works only after the activity's
   * content view has been set.
   */
  public RestaurantDashboardActivity_ViewBinding(RestaurantDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes the id, a field description used in the error raised when the view is
   * missing or of the wrong type, and the class the view is cast to.
   */
  public RestaurantDashboardActivity_ViewBinding(RestaurantDashboardActivity target, View source) {
    this.target = target;

    // Every lookup is independent, so the order of these lines does not change the result; one
    // missing id stops construction at that line.
    target.shimmer = Utils.findRequiredViewAsType(source, R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
    target.layoutData = Utils.findRequiredViewAsType(source, R.id.layoutData, "field 'layoutData'", NestedScrollView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'tv_title'", FincasysTextView.class);
    target.tvViewDay = Utils.findRequiredViewAsType(source, R.id.tvViewDay, "field 'tvViewDay'", TextView.class);
    target.linDayFilter = Utils.findRequiredViewAsType(source, R.id.linDayFilter, "field 'linDayFilter'", LinearLayout.class);
    target.linMyRoutes = Utils.findRequiredViewAsType(source, R.id.linMyRoutes, "field 'linMyRoutes'", LinearLayout.class);
    target.linAddRetailers = Utils.findRequiredViewAsType(source, R.id.linAddRetailers, "field 'linAddRetailers'", LinearLayout.class);
    target.linWorkSummary = Utils.findRequiredViewAsType(source, R.id.linWorkSummary, "field 'linWorkSummary'", LinearLayout.class);
    target.linTableBook = Utils.findRequiredViewAsType(source, R.id.linTableBook, "field 'linTableBook'", LinearLayout.class);
    target.linDistributor = Utils.findRequiredViewAsType(source, R.id.linDistributor, "field 'linDistributor'", LinearLayout.class);
    target.linCatLog = Utils.findRequiredViewAsType(source, R.id.linCatLog, "field 'linCatLog'", LinearLayout.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tvTotalOrder, "field 'tvTotalOrder'", TextView.class);
    target.tvRejectedOrder = Utils.findRequiredViewAsType(source, R.id.tvRejectedOrder, "field 'tvRejectedOrder'", TextView.class);
    target.tvApproveOrder = Utils.findRequiredViewAsType(source, R.id.tvApproveOrder, "field 'tvApproveOrder'", TextView.class);
    target.tvCompletedOrder = Utils.findRequiredViewAsType(source, R.id.tvCompletedOrder, "field 'tvCompletedOrder'", TextView.class);
    target.pendingCount = Utils.findRequiredViewAsType(source, R.id.pendingCount, "field 'pendingCount'", TextView.class);
    target.tvTotalTableOrder = Utils.findRequiredViewAsType(source, R.id.tvTotalTableOrder, "field 'tvTotalTableOrder'", TextView.class);
    target.tvApproveTableBooking = Utils.findRequiredViewAsType(source, R.id.tvApproveTableBooking, "field 'tvApproveTableBooking'", TextView.class);
    target.tvRejectedTableBooking = Utils.findRequiredViewAsType(source, R.id.tvRejectedTableBooking, "field 'tvRejectedTableBooking'", TextView.class);
    target.pendingTableBookingCount = Utils.findRequiredViewAsType(source, R.id.pendingTableBookingCount, "field 'pendingTableBookingCount'", TextView.class);
    // The layout's view with this id must be a SwitchMaterial, or this lookup fails.
    target.SwitchTableBooking = Utils.findRequiredViewAsType(source, R.id.SwitchTableBooking, "field 'SwitchTableBooking'", SwitchMaterial.class);
    target.BtnTimeSlot = Utils.findRequiredViewAsType(source, R.id.BtnTimeSlot, "field 'BtnTimeSlot'", FincasysTextView.class);
    target.lytTableBookingDetails = Utils.findRequiredViewAsType(source, R.id.lytTableBookingDetails, "field 'lytTableBookingDetails'", LinearLayout.class);
  }

  /**
   * Drops the activity's references to every bound view.
   */
  @Override
  public void unbind() {
    RestaurantDashboardActivity target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a later call hits the check above.
    this.target = null;

    // After these assignments any use of these fields in the activity would throw a
    // NullPointerException, so no callback may touch them once unbind has run.
    target.shimmer = null;
    target.layoutData = null;
    target.back = null;
    target.tv_title = null;
    target.tvViewDay = null;
    target.linDayFilter = null;
    target.linMyRoutes = null;
    target.linAddRetailers = null;
    target.linWorkSummary = null;
    target.linTableBook = null;
    target.linDistributor = null;
    target.linCatLog = null;
    target.tvTotalOrder = null;
    target.tvRejectedOrder = null;
    target.tvApproveOrder = null;
    target.tvCompletedOrder = null;
    target.pendingCount = null;
    target.tvTotalTableOrder = null;
    target.tvApproveTableBooking = null;
    target.tvRejectedTableBooking = null;
    target.pendingTableBookingCount = null;
    target.SwitchTableBooking = null;
    target.BtnTimeSlot = null;
    target.lytTableBookingDetails = null;
  }
}

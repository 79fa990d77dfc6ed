/*
 * Holds a dashboard summary decoded from JSON, all kept as text. It gives today's counts of
 * placed, cancelled, accepted, delivered and pending orders, and of total, approved, rejected and
 * pending table bookings. Two boolean flags say whether table booking is on and whether a time
 * slot has been added. Unlike the other responses here, this class does not implement
 * Serializable, so Java serialization rejects it. Gson writes the fields directly, and the
 * accessors serve callers.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestaurantHomepageResponse {

    /**
     * The key is today_totalplaced_order, with no underscore between total and placed, unlike the
     * other keys, and the field follows it as todayTotalplacedOrder. Counts are Strings, so
     * arithmetic needs parsing first, and a missing key leaves null rather than zero.
     */
    @SerializedName("today_totalplaced_order")
    @Expose
    private String todayTotalplacedOrder;
    @SerializedName("today_total_cancel_order")
    @Expose
    private String todayTotalCancelOrder;
    @SerializedName("today_total_accept_order")
    @Expose
    private String todayTotalAcceptOrder;
    @SerializedName("today_total_delivery_order")
    @Expose
    private String todayTotalDeliveryOrder;
    @SerializedName("today_total_pending_order")
    @Expose
    private String todayTotalPendingOrder;
    /**
     * todayTotalTableBooking is the overall booking count, with separate approved, rejected and
     * pending counts beside it; nothing here checks that those three add up to the total.
     */
    @SerializedName("today_total_table_booking")
    @Expose
    private String todayTotalTableBooking;
    @SerializedName("today_total_approve_table_booking")
    @Expose
    private String todayTotalApproveTableBooking;
    @SerializedName("today_total_reject_table_booking")
    @Expose
    private String todayTotalRejectTableBooking;
    @SerializedName("today_total_pending_table_booking")
    @Expose
    private String todayTotalPendingTableBooking;
    /**
     * Primitive booleans: a missing or null key leaves them false, because Gson skips null for
     * primitive fields.
     */
    @SerializedName("is_table_booking")
    @Expose
    private boolean is_table_booking;
    @SerializedName("is_time_slot_added")
    @Expose
    private boolean is_time_slot_added;

    public String getTodayTotalplacedOrder() {
        return todayTotalplacedOrder;
    }

    public void setTodayTotalplacedOrder(String todayTotalplacedOrder) {
        this.todayTotalplacedOrder = todayTotalplacedOrder;
    }

    public String getTodayTotalCancelOrder() {
        return todayTotalCancelOrder;
    }

    public void setTodayTotalCancelOrder(String todayTotalCancelOrder) {
        this.todayTotalCancelOrder = todayTotalCancelOrder;
    }

    public String getTodayTotalAcceptOrder() {
        return todayTotalAcceptOrder;
    }

    public void setTodayTotalAcceptOrder(String todayTotalAcceptOrder) {
        this.todayTotalAcceptOrder = todayTotalAcceptOrder;
    }

    public String getTodayTotalDeliveryOrder() {
        return todayTotalDeliveryOrder;
    }

    public void setTodayTotalDeliveryOrder(String todayTotalDeliveryOrder) {
        this.todayTotalDeliveryOrder = todayTotalDeliveryOrder;
    }

    public String getTodayTotalPendingOrder() {
        return todayTotalPendingOrder;
    }

    public void setTodayTotalPendingOrder(String todayTotalPendingOrder) {
        this.todayTotalPendingOrder = todayTotalPendingOrder;
    }

    public String getTodayTotalTableBooking() {
        return todayTotalTableBooking;
    }

    public void setTodayTotalTableBooking(String todayTotalTableBooking) {
        this.todayTotalTableBooking = todayTotalTableBooking;
    }

    public String getTodayTotalApproveTableBooking() {
        return todayTotalApproveTableBooking;
    }

    public void setTodayTotalApproveTableBooking(String todayTotalApproveTableBooking) {
        this.todayTotalApproveTableBooking = todayTotalApproveTableBooking;
    }

    public String getTodayTotalRejectTableBooking() {
        return todayTotalRejectTableBooking;
    }

    public void setTodayTotalRejectTableBooking(String todayTotalRejectTableBooking) {
        this.todayTotalRejectTableBooking = todayTotalRejectTableBooking;
    }

    public String getTodayTotalPendingTableBooking() {
        return todayTotalPendingTableBooking;
    }

    public void setTodayTotalPendingTableBooking(String todayTotalPendingTableBooking) {
        this.todayTotalPendingTableBooking = todayTotalPendingTableBooking;
    }

    /**
     * The getter puts is in front of a field name that already starts with is_, giving
     * isIs_table_booking; isIs_time_slot_added below follows the same pattern.
     */
    public boolean isIs_table_booking() {
        return is_table_booking;
    }

    public void setIs_table_booking(boolean is_table_booking) {
        this.is_table_booking = is_table_booking;
    }

    public boolean isIs_time_slot_added() {
        return is_time_slot_added;
    }

    public void setIs_time_slot_added(boolean is_time_slot_added) {
        this.is_time_slot_added = is_time_slot_added;
    }
}

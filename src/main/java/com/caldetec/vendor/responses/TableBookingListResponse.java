/*
 * Maps a table-booking list reply: one list, under "table_booking", of bookings that each carry
 * id, number, status, slot times, date, guest count and the booker's name and address. Gson fills
 * each field by its @SerializedName key, and a key absent from the reply leaves the field null.
 * Nothing here parses or checks values; every field, times and counts included, stays the text the
 * server sent.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TableBookingListResponse implements Serializable {

    /**
     * Null, not empty, when the reply lacks the key, so callers have to check before iterating.
     */
    @SerializedName("table_booking")
    @Expose
    private List<TableBooking> tableBooking;

    public List<TableBooking> getTableBooking() {
        return tableBooking;
    }

    public void setTableBooking(List<TableBooking> tableBooking) {
        this.tableBooking = tableBooking;
    }

    /**
     * One booking; it implements Serializable like its outer class so a booking, or the whole
     * list, can go through Java serialization.
     */
    public static class TableBooking implements Serializable {

        @SerializedName("table_slot_booking_id")
        @Expose
        private String tableSlotBookingId;
        /**
         * table_slot_booking_id and table_slot_booking_number are separate keys, so the id and the
         * number need not match.
         */
        @SerializedName("table_slot_booking_number")
        @Expose
        private String tableSlotBookingNumber;
        /**
         * Status comes under two keys, slot_booking_status and slot_booking_status_view; both are
         * kept as separate strings and neither is derived from the other here.
         */
        @SerializedName("slot_booking_status")
        @Expose
        private String slotBookingStatus;
        @SerializedName("slot_booking_status_view")
        @Expose
        private String slotBookingStatusView;
        /**
         * Start and end times are plain strings with no format enforced, so comparing or sorting
         * them needs parsing first; the booking date is likewise text, with no date type or time
         * zone applied.
         */
        @SerializedName("slot_start_time")
        @Expose
        private String slotStartTime;
        @SerializedName("slot_end_time")
        @Expose
        private String slotEndTime;
        @SerializedName("table_booking_date")
        @Expose
        private String tableBookingDate;
        /**
         * A count held as text, e.g. "4"; Integer.parseInt turns it into 4 but throws on null or
         * non-digit text.
         */
        @SerializedName("no_of_guest")
        @Expose
        private String noOfGuest;
        @SerializedName("user_full_name")
        @Expose
        private String userFullName;
        @SerializedName("society_name")
        @Expose
        private String societyName;
        /**
         * The address comes in parts, society name and address, then unit, floor and block names,
         * each under its own key, so a display line has to join them and any part may be null.
         */
        @SerializedName("society_address")
        @Expose
        private String societyAddress;
        @SerializedName("unit_name")
        @Expose
        private String unitName;
        @SerializedName("floor_name")
        @Expose
        private String floorName;
        @SerializedName("block_name")
        @Expose
        private String blockName;

        public String getTableSlotBookingId() {
            return tableSlotBookingId;
        }

        public void setTableSlotBookingId(String tableSlotBookingId) {
            this.tableSlotBookingId = tableSlotBookingId;
        }

        public String getTableSlotBookingNumber() {
            return tableSlotBookingNumber;
        }

        public void setTableSlotBookingNumber(String tableSlotBookingNumber) {
            this.tableSlotBookingNumber = tableSlotBookingNumber;
        }

        public String getSlotBookingStatus() {
            return slotBookingStatus;
        }

        public void setSlotBookingStatus(String slotBookingStatus) {
            this.slotBookingStatus = slotBookingStatus;
        }

        public String getSlotBookingStatusView() {
            return slotBookingStatusView;
        }

        public void setSlotBookingStatusView(String slotBookingStatusView) {
            this.slotBookingStatusView = slotBookingStatusView;
        }

        public String getSlotStartTime() {
            return slotStartTime;
        }

        public void setSlotStartTime(String slotStartTime) {
            this.slotStartTime = slotStartTime;
        }

        public String getSlotEndTime() {
            return slotEndTime;
        }

        public void setSlotEndTime(String slotEndTime) {
            this.slotEndTime = slotEndTime;
        }

        public String getTableBookingDate() {
            return tableBookingDate;
        }

        public void setTableBookingDate(String tableBookingDate) {
            this.tableBookingDate = tableBookingDate;
        }

        public String getNoOfGuest() {
            return noOfGuest;
        }

        public void setNoOfGuest(String noOfGuest) {
            this.noOfGuest = noOfGuest;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public void setUserFullName(String userFullName) {
            this.userFullName = userFullName;
        }

        public String getSocietyName() {
            return societyName;
        }

        public void setSocietyName(String societyName) {
            this.societyName = societyName;
        }

        public String getSocietyAddress() {
            return societyAddress;
        }

        public void setSocietyAddress(String societyAddress) {
            this.societyAddress = societyAddress;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public String getBlockName() {
            return blockName;
        }

        public void setBlockName(String blockName) {
            this.blockName = blockName;
        }
    }
}

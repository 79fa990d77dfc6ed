/*
 * Holds a booking-schedule reply decoded by Gson: seating fields, the booking window in raw and
 * _view forms, seven per-weekday flags, a list of time slots, and the usual message and status.
 * Each field is bound to its JSON key through @SerializedName. The getters and setters are the
 * only behaviour, so nothing here checks, parses or converts a value. Every value, times and flags
 * included, is kept as the String received.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No field has an initializer, so any key missing from the JSON leaves its field null. Callers
 * reading flags or times must allow for that.
 */
public class GetTimeSlotResponse {
    @SerializedName("table_siting_capecity")
    @Expose
    private String tableSitingCapecity;
    @SerializedName("table_siting_interval")
    @Expose
    private String tableSitingInterval;
    /**
     * booking_start_time and booking_start_time_view are separate keys. Neither is derived from
     * the other here, so each must be read from the reply on its own; the same holds for the two
     * end-time fields.
     */
    @SerializedName("booking_start_time")
    @Expose
    private String bookingStartTime;
    @SerializedName("booking_start_time_view")
    @Expose
    private String bookingStartTimeView;
    @SerializedName("booking_end_time_view")
    @Expose
    private String bookingEndTimeView;
    @SerializedName("booking_end_time")
    @Expose
    private String bookingEndTime;
    /**
     * There is one flag per weekday, Monday to Sunday, each a String left uninterpreted. Any on or
     * off test belongs to the caller and must cope with null when a key is absent.
     */
    @SerializedName("is_monday_on")
    @Expose
    private String isMondayOn;
    @SerializedName("is_tuesday_on")
    @Expose
    private String isTuesdayOn;
    @SerializedName("is_wednesday_on")
    @Expose
    private String isWednesdayOn;
    @SerializedName("is_thursday_on")
    @Expose
    private String isThursdayOn;
    @SerializedName("is_friday_on")
    @Expose
    private String isFridayOn;
    @SerializedName("is_saturday_on")
    @Expose
    private String isSaturdayOn;
    @SerializedName("is_sunday_on")
    @Expose
    private String isSundayOn;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The slot list is kept in server order. The getter returns this stored reference, not a copy,
     * so changes made through it alter this response; it is null when time_slot is absent.
     */
    @SerializedName("time_slot")
    @Expose
    private List<TimeSlot> timeSlot;

    public String getTableSitingCapecity() {
        return tableSitingCapecity;
    }

    public void setTableSitingCapecity(String tableSitingCapecity) {
        this.tableSitingCapecity = tableSitingCapecity;
    }

    public String getTableSitingInterval() {
        return tableSitingInterval;
    }

    public void setTableSitingInterval(String tableSitingInterval) {
        this.tableSitingInterval = tableSitingInterval;
    }

    public String getBookingStartTime() {
        return bookingStartTime;
    }

    public void setBookingStartTime(String bookingStartTime) {
        this.bookingStartTime = bookingStartTime;
    }

    public String getBookingStartTimeView() {
        return bookingStartTimeView;
    }

    public void setBookingStartTimeView(String bookingStartTimeView) {
        this.bookingStartTimeView = bookingStartTimeView;
    }

    public String getBookingEndTimeView() {
        return bookingEndTimeView;
    }

    public void setBookingEndTimeView(String bookingEndTimeView) {
        this.bookingEndTimeView = bookingEndTimeView;
    }

    public String getBookingEndTime() {
        return bookingEndTime;
    }

    public void setBookingEndTime(String bookingEndTime) {
        this.bookingEndTime = bookingEndTime;
    }

    public String getIsMondayOn() {
        return isMondayOn;
    }

    public void setIsMondayOn(String isMondayOn) {
        this.isMondayOn = isMondayOn;
    }

    public String getIsTuesdayOn() {
        return isTuesdayOn;
    }

    public void setIsTuesdayOn(String isTuesdayOn) {
        this.isTuesdayOn = isTuesdayOn;
    }

    public String getIsWednesdayOn() {
        return isWednesdayOn;
    }

    public void setIsWednesdayOn(String isWednesdayOn) {
        this.isWednesdayOn = isWednesdayOn;
    }

    public String getIsThursdayOn() {
        return isThursdayOn;
    }

    public void setIsThursdayOn(String isThursdayOn) {
        this.isThursdayOn = isThursdayOn;
    }

    public String getIsFridayOn() {
        return isFridayOn;
    }

    public void setIsFridayOn(String isFridayOn) {
        this.isFridayOn = isFridayOn;
    }

    public String getIsSaturdayOn() {
        return isSaturdayOn;
    }

    public void setIsSaturdayOn(String isSaturdayOn) {
        this.isSaturdayOn = isSaturdayOn;
    }

    public String getIsSundayOn() {
        return isSundayOn;
    }

    public void setIsSundayOn(String isSundayOn) {
        this.isSundayOn = isSundayOn;
    }

    public List<TimeSlot> getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(List<TimeSlot> timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * An inner class rather than a static nested one, so building one directly in code needs an
     * enclosing instance, as in response.new TimeSlot(). Each one holds the start and end strings
     * of a single slot, unparsed.
     */
    public class TimeSlot {
        @SerializedName("slot_start_time")
        @Expose
        private String slotStartTime;
        @SerializedName("slot_end_time")
        @Expose
        private String slotEndTime;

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

    }

}

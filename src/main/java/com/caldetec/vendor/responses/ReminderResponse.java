/*
 * Holds a reply in which Gson reads a list of reminders from the key "reminder". Each reminder has
 * an id, text, time string, display date string and a boolean. Reminders can also be built
 * directly through the five-argument constructor.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReminderResponse {

    /**
     * The list stays null if the key is missing, so check it before use.
     */
    @SerializedName("reminder")
    @Expose
    private List<Reminder> reminder = null;

    public List<Reminder> getReminder() {
        return reminder;
    }

    public void setReminder(List<Reminder> reminder) {
        this.reminder = reminder;
    }

    /**
     * Static nested class, so a reminder holds no reference to an outer response and can be built
     * on its own.
     */
    public static class Reminder {

        @SerializedName("reminder_id")
        @Expose
        private String reminderId;

        @SerializedName("reminder_text")
        @Expose
        private String reminderText;
        /**
         * Unlike the other keys, this one is camelCase, so the JSON must send exactly
         * "reminderTime".
         */
        @SerializedName("reminderTime")
        @Expose
        private String reminderTime;

        @SerializedName("reminder_date_view")
        @Expose
        private String reminderDateView;
        /**
         * Primitive, so it is false when the key is missing or null.
         */
        @SerializedName("reminder_me")
        @Expose
        private boolean reminderMe;

        /**
         * This is the only constructor declared, and it sets all five fields at once.
         */
        public Reminder(String reminderId, String reminderText, String reminderTime,
                        String reminderDateView, boolean reminderMe) {
            this.reminderId = reminderId;
            this.reminderText = reminderText;
            this.reminderTime = reminderTime;
            this.reminderDateView = reminderDateView;
            this.reminderMe = reminderMe;
        }

        public String getReminderId() {
            return reminderId;
        }

        public void setReminderId(String reminderId) {
            this.reminderId = reminderId;
        }

        public String getReminderTime() {
            return reminderTime;
        }

        public void setReminderTime(String reminderTime) {
            this.reminderTime = reminderTime;
        }

        public String getReminderText() {
            return reminderText;
        }

        public void setReminderText(String reminderText) {
            this.reminderText = reminderText;
        }

        /**
         * There is no separate date field. This returns reminderTime, the same value as
         * getReminderTime.
         */
        public String getReminderDate() {
            return reminderTime;
        }

        /**
         * Writes reminderTime, so it and setReminderTime overwrite each other.
         */
        public void setReminderDate(String reminderTime) {
            this.reminderTime = reminderTime;
        }


        public String getReminderDateView() {
            return reminderDateView;
        }

        public void setReminderDateView(String reminderDateView) {
            this.reminderDateView = reminderDateView;
        }


        public boolean isReminderMe() {
            return reminderMe;
        }

        public void setReminderMe(boolean reminderMe) {
            this.reminderMe = reminderMe;
        }
    }
}

/*
 * Gson-mapped answer holding a status string and a list of notification plans, where each plan
 * gives an id, name, description, amount and currency symbol, all as text. The @SerializedName
 * keys tie each field to its JSON key, and @Expose keeps the field in when Gson is built to read
 * only exposed fields.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppNotificationListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This is null, not an empty list, when the JSON has no app_notification_plan_list key, so
     * callers must check it before iterating.
     */
    @SerializedName("app_notification_plan_list")
    @Expose
    private List<AppNotificationPlan> appNotificationPlanList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AppNotificationPlan> getAppNotificationPlanList() {
        return appNotificationPlanList;
    }

    public void setAppNotificationPlanList(List<AppNotificationPlan> appNotificationPlanList) {
        this.appNotificationPlanList = appNotificationPlanList;
    }

    /**
     * Implements Serializable so that Java serialization of the outer response can reach each plan
     * in the list; without it, writing the response would throw NotSerializableException.
     */
    public static class AppNotificationPlan implements Serializable {

        @SerializedName("app_notification_plan_id")
        @Expose
        private String appNotificationPlanId;
        @SerializedName("plan_name")
        @Expose
        private String planName;
        @SerializedName("plan_desc")
        @Expose
        private String planDesc;
        /**
         * Kept as the text that was sent, so a value such as "499" has to be parsed before any
         * arithmetic or comparison.
         */
        @SerializedName("plan_amount")
        @Expose
        private String planAmount;
        @SerializedName("currency_symbol")
        @Expose
        private String currencySymbol;

        public String getAppNotificationPlanId() {
            return appNotificationPlanId;
        }

        public void setAppNotificationPlanId(String appNotificationPlanId) {
            this.appNotificationPlanId = appNotificationPlanId;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getPlanDesc() {
            return planDesc;
        }

        public void setPlanDesc(String planDesc) {
            this.planDesc = planDesc;
        }

        public String getPlanAmount() {
            return planAmount;
        }

        public void setPlanAmount(String planAmount) {
            this.planAmount = planAmount;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }
    }
}

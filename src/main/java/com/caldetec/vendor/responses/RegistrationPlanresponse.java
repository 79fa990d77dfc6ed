/*
 * Holds a server reply that Gson builds from JSON: a message string, a status string and a list of
 * plan records. Each plan record carries identity and description text, a month count and
 * post-limit settings. It also carries an amount with a separate currency symbol, start and expiry
 * dates, usage counters, a can-post value, and transaction and invoice strings. Every value is
 * kept as a String, including the counts, amounts and flags, and no method converts or checks
 * them. Callers therefore parse what they need and handle the case where a key was absent and its
 * field is null.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RegistrationPlanresponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The explicit null is the same as the default. The list is still null if RegistrationPlanList
     * is missing, so check it before use.
     */
    @SerializedName("RegistrationPlanList")
    @Expose
    private List<RegistrationPlan> registrationPlanList = null;

    public List<RegistrationPlan> getRegistrationPlanList() {
        return registrationPlanList;
    }

    public void setRegistrationPlanList(List<RegistrationPlan> registrationPlanList) {
        this.registrationPlanList = registrationPlanList;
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
     * Non-static inner class, so each plan holds a reference to an enclosing response, and Java
     * serialization writes that reference too.
     */
    public class RegistrationPlan implements Serializable {

        @SerializedName("local_service_providers_plan_id")
        @Expose
        private String localServiceProvidersPlanId;
        @SerializedName("plan_name")
        @Expose
        private String planName;
        @SerializedName("plan_desc")
        @Expose
        private String planDesc;
        @SerializedName("plan_type")
        @Expose
        private String planType;
        /**
         * The month count is text. Integer.parseInt("12") gives 12, but a blank or missing value
         * makes the parse throw, or fail on null, so guard it first.
         */
        @SerializedName("no_of_months")
        @Expose
        private String noOfMonths;
        /**
         * The limit switches and their counts are all strings, and nothing here checks that a
         * count is present when its switch is set.
         */
        @SerializedName("has_post_limit")
        @Expose
        private String hasPostLimit;
        @SerializedName("total_no_post_count")
        @Expose
        private String totalNoPostCount;
        @SerializedName("has_post_interval_limit")
        @Expose
        private String hasPostIntervalLimit;
        @SerializedName("interval_post_count")
        @Expose
        private String intervalPostCount;
        @SerializedName("post_interval_type")
        @Expose
        private String postIntervalType;
        /**
         * The amount and currency_symbol are stored separately, so a caller that shows a price
         * must join them itself, for example "$" and "499" into "$499".
         */
        @SerializedName("plan_amount")
        @Expose
        private String planAmount;
        /**
         * The dates stay as the raw strings the server sent. No parsing or time-zone handling
         * happens here.
         */
        @SerializedName("temp_local_service_provider_start_date")
        @Expose
        private String tempLocalServiceProviderStartDate;
        @SerializedName("temp_local_service_provider_expire_date")
        @Expose
        private String tempLocalServiceProviderExpireDate;
        @SerializedName("is_expire")
        @Expose
        private String isExpire;
        /**
         * These usage counters are strings too. Comparing them with totalNoPostCount needs both
         * parsed; for example, "3" used out of "10" leaves 7.
         */
        @SerializedName("total_used_no_post_count")
        @Expose
        private String totalUsedNoPostCount;
        @SerializedName("total_month_used_no_post_count")
        @Expose
        private String totalMonthUsedNoPostCount;
        @SerializedName("total_today_used_no_post_count")
        @Expose
        private String totalTodayUsedNoPostCount;
        /**
         * The can-post value is text, not a boolean, so test it against the exact strings the
         * server uses.
         */
        @SerializedName("sp_can_post")
        @Expose
        private String spCanPost;

        /**
         * The transaction fields are read the same way as the plan fields and are null when the
         * reply leaves them out.
         */
        @SerializedName("local_service_provider_transaction_id")
        @Expose
        private String localServiceProviderTransactionId;
        @SerializedName("transaction_type")
        @Expose
        private String transactionType;
        @SerializedName("currency_symbol")
        @Expose
        private String currencySymbol;
        @SerializedName("invoice_url")
        @Expose
        private String invoice_url;

        public String getInvoice_url() {
            return invoice_url;
        }

        public void setInvoice_url(String invoice_url) {
            this.invoice_url = invoice_url;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public String getLocalServiceProviderTransactionId() {
            return localServiceProviderTransactionId;
        }

        public void setLocalServiceProviderTransactionId(String localServiceProviderTransactionId) {
            this.localServiceProviderTransactionId = localServiceProviderTransactionId;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public String getLocalServiceProvidersPlanId() {
            return localServiceProvidersPlanId;
        }

        public void setLocalServiceProvidersPlanId(String localServiceProvidersPlanId) {
            this.localServiceProvidersPlanId = localServiceProvidersPlanId;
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

        public String getPlanType() {
            return planType;
        }

        public void setPlanType(String planType) {
            this.planType = planType;
        }

        public String getNoOfMonths() {
            return noOfMonths;
        }

        public void setNoOfMonths(String noOfMonths) {
            this.noOfMonths = noOfMonths;
        }

        public String getHasPostLimit() {
            return hasPostLimit;
        }

        public void setHasPostLimit(String hasPostLimit) {
            this.hasPostLimit = hasPostLimit;
        }

        public String getTotalNoPostCount() {
            return totalNoPostCount;
        }

        public void setTotalNoPostCount(String totalNoPostCount) {
            this.totalNoPostCount = totalNoPostCount;
        }

        public String getHasPostIntervalLimit() {
            return hasPostIntervalLimit;
        }

        public void setHasPostIntervalLimit(String hasPostIntervalLimit) {
            this.hasPostIntervalLimit = hasPostIntervalLimit;
        }

        public String getIntervalPostCount() {
            return intervalPostCount;
        }

        public void setIntervalPostCount(String intervalPostCount) {
            this.intervalPostCount = intervalPostCount;
        }

        public String getPostIntervalType() {
            return postIntervalType;
        }

        public void setPostIntervalType(String postIntervalType) {
            this.postIntervalType = postIntervalType;
        }

        public String getPlanAmount() {
            return planAmount;
        }

        public void setPlanAmount(String planAmount) {
            this.planAmount = planAmount;
        }

        public String getTempLocalServiceProviderStartDate() {
            return tempLocalServiceProviderStartDate;
        }

        public void setTempLocalServiceProviderStartDate(String tempLocalServiceProviderStartDate) {
            this.tempLocalServiceProviderStartDate = tempLocalServiceProviderStartDate;
        }

        public String getTempLocalServiceProviderExpireDate() {
            return tempLocalServiceProviderExpireDate;
        }

        public void setTempLocalServiceProviderExpireDate(String tempLocalServiceProviderExpireDate) {
            this.tempLocalServiceProviderExpireDate = tempLocalServiceProviderExpireDate;
        }

        public String getIsExpire() {
            return isExpire;
        }

        public void setIsExpire(String isExpire) {
            this.isExpire = isExpire;
        }

        public String getTotalUsedNoPostCount() {
            return totalUsedNoPostCount;
        }

        public void setTotalUsedNoPostCount(String totalUsedNoPostCount) {
            this.totalUsedNoPostCount = totalUsedNoPostCount;
        }

        public String getTotalMonthUsedNoPostCount() {
            return totalMonthUsedNoPostCount;
        }

        public void setTotalMonthUsedNoPostCount(String totalMonthUsedNoPostCount) {
            this.totalMonthUsedNoPostCount = totalMonthUsedNoPostCount;
        }

        public String getTotalTodayUsedNoPostCount() {
            return totalTodayUsedNoPostCount;
        }

        public void setTotalTodayUsedNoPostCount(String totalTodayUsedNoPostCount) {
            this.totalTodayUsedNoPostCount = totalTodayUsedNoPostCount;
        }

        public String getSpCanPost() {
            return spCanPost;
        }

        public void setSpCanPost(String spCanPost) {
            this.spCanPost = spCanPost;
        }
    }
}

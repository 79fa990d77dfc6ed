/*
 * Holds a reply listing festival pop-up plans: a status and a list of FestivalPopUp entries. Each
 * entry has a plan id, two provider ids, a status, name, description, amount, currency symbol,
 * start and expire dates, an expiry flag and an invoice link, all kept as Strings. Gson creates
 * the outer object and one FestivalPopUp per array element through their implicit no-argument
 * constructors, and writes the annotated fields directly; the accessors serve callers only. The
 * entry fields match AppNotificationPlan and BannerPlan key for key apart from the festival_pop_up
 * names.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyFestivalPopUpPlanList implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null until Gson or setFestivalPopUpList assigns it; a reply without festival_pop_up_list
     * leaves it null, so check it before iterating.
     */
    @SerializedName("festival_pop_up_list")
    @Expose
    private List<FestivalPopUp> festivalPopUpList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is seen by every later
     * reader of this response.
     */
    public List<FestivalPopUp> getFestivalPopUpList() {
        return festivalPopUpList;
    }

    public void setFestivalPopUpList(List<FestivalPopUp> festivalPopUpList) {
        this.festivalPopUpList = festivalPopUpList;
    }

    /**
     * Static, so instances stand alone without an enclosing MyFestivalPopUpPlanList. It implements
     * Serializable itself because serializing the outer object writes each list element too.
     */
    public static class FestivalPopUp implements Serializable {

        @SerializedName("festival_pop_up_plan_id")
        @Expose
        private String festivalPopUpPlanId;
        /**
         * Kept in snake_case, so its accessors are getLocal_service_provider_festival_pop_up_id
         * and setLocal_service_provider_festival_pop_up_id; festival_pop_up_status below follows
         * the same pattern.
         */
        @SerializedName("local_service_provider_festival_pop_up_id")
        @Expose
        private String local_service_provider_festival_pop_up_id;
        @SerializedName("local_service_provider_transaction_id")
        @Expose
        private String localServiceProviderTransactionId;
        @SerializedName("festival_pop_up_status")
        @Expose
        private String festival_pop_up_status;
        @SerializedName("plan_name")
        @Expose
        private String planName;
        @SerializedName("plan_desc")
        @Expose
        private String planDesc;
        /**
         * The amount stays the text as sent, with its currency symbol in a separate field; nothing
         * here parses, adds or formats it.
         */
        @SerializedName("plan_amount")
        @Expose
        private String planAmount;
        @SerializedName("currency_symbol")
        @Expose
        private String currencySymbol;
        @SerializedName("temp_local_service_provider_start_date")
        @Expose
        private String tempLocalServiceProviderStartDate;
        @SerializedName("temp_local_service_provider_expire_date")
        @Expose
        private String tempLocalServiceProviderExpireDate;
        /**
         * Held as text rather than boolean, so a check has to compare the string; a missing key
         * leaves it null.
         */
        @SerializedName("is_expire")
        @Expose
        private String isExpire;
        @SerializedName("invoice_url")
        @Expose
        private String invoiceUrl;

        public String getFestivalPopUpPlanId() {
            return festivalPopUpPlanId;
        }

        public void setFestivalPopUpPlanId(String festivalPopUpPlanId) {
            this.festivalPopUpPlanId = festivalPopUpPlanId;
        }

        public String getLocal_service_provider_festival_pop_up_id() {
            return local_service_provider_festival_pop_up_id;
        }

        public void setLocal_service_provider_festival_pop_up_id(String local_service_provider_festival_pop_up_id) {
            this.local_service_provider_festival_pop_up_id = local_service_provider_festival_pop_up_id;
        }

        public String getLocalServiceProviderTransactionId() {
            return localServiceProviderTransactionId;
        }

        public void setLocalServiceProviderTransactionId(String localServiceProviderTransactionId) {
            this.localServiceProviderTransactionId = localServiceProviderTransactionId;
        }

        public String getFestival_pop_up_status() {
            return festival_pop_up_status;
        }

        public void setFestival_pop_up_status(String festival_pop_up_status) {
            this.festival_pop_up_status = festival_pop_up_status;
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

        /**
         * Returns the is_expire text unchanged, or null if the key was absent; the matching setter
         * is named setIsExpire.
         */
        public String isExpire() {
            return isExpire;
        }

        public void setIsExpire(String isExpire) {
            this.isExpire = isExpire;
        }

        public String getInvoiceUrl() {
            return invoiceUrl;
        }

        public void setInvoiceUrl(String invoiceUrl) {
            this.invoiceUrl = invoiceUrl;
        }
    }
}

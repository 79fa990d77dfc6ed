/*
 * Gson-mapped list of banner plans behind a status string. Each plan carries an id, name,
 * description, amount, currency symbol and a banner_post_type_view value, all as strings. The plan
 * fields mirror the plans in AppNotificationListResponse, with the post type view as the one extra
 * field.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BannerListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when banner_plan_list is missing from the JSON, while a key that is present but empty
     * gives an empty list.
     */
    @SerializedName("banner_plan_list")
    @Expose
    private List<BannerPlan> bannerPlanList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<BannerPlan> getBannerPlanList() {
        return bannerPlanList;
    }

    public void setBannerPlanList(List<BannerPlan> bannerPlanList) {
        this.bannerPlanList = bannerPlanList;
    }

    /**
     * Serializable so that each plan is included when the whole response is written with Java
     * serialization.
     */
    public static class BannerPlan implements Serializable {

        @SerializedName("banner_plan_id")
        @Expose
        private String bannerPlanId;
        @SerializedName("plan_name")
        @Expose
        private String planName;
        @SerializedName("plan_desc")
        @Expose
        private String planDesc;
        /**
         * Stored as text, so a value like "250" needs parsing before any total is made, and the
         * currency symbol is kept apart in its own field.
         */
        @SerializedName("plan_amount")
        @Expose
        private String planAmount;
        @SerializedName("currency_symbol")
        @Expose
        private String currencySymbol;
        /**
         * Kept as the raw string the server sends, and this class gives it no meaning or check.
         */
        @SerializedName("banner_post_type_view")
        @Expose
        private String bannerPostTypeView;

        public String getBannerPlanId() {
            return bannerPlanId;
        }

        public void setBannerPlanId(String bannerPlanId) {
            this.bannerPlanId = bannerPlanId;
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

        public String getBannerPostTypeView() {
            return bannerPostTypeView;
        }

        public void setBannerPostTypeView(String bannerPostTypeView) {
            this.bannerPostTypeView = bannerPostTypeView;
        }
    }
}

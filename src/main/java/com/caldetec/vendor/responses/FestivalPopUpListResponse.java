/*
 * Maps a list of festival pop-up plans: a status string and plan entries, each with an id, name,
 * description, amount and currency symbol. Gson fills the fields by reflection from their
 * SerializedName keys. A missing key leaves its field null, and that includes the list itself.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FestivalPopUpListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("festival_pop_up_plan_list")
    @Expose
    private List<FestivalPopUpPlan> festivalPopUpPlanList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<FestivalPopUpPlan> getFestivalPopUpPlanList() {
        return festivalPopUpPlanList;
    }

    public void setFestivalPopUpPlanList(List<FestivalPopUpPlan> festivalPopUpPlanList) {
        this.festivalPopUpPlanList = festivalPopUpPlanList;
    }

    /**
     * One plan. Every field is a string, so the amount must be parsed before any arithmetic.
     */
    public static class FestivalPopUpPlan implements Serializable {

        /**
         * The id is text too, so comparing plans means calling equals on the string, not using ==.
         */
        @SerializedName("festival_pop_up_plan_id")
        @Expose
        private String festivalPopUpPlanId;
        @SerializedName("plan_name")
        @Expose
        private String planName;
        @SerializedName("plan_desc")
        @Expose
        private String planDesc;
        /**
         * Amount and currency arrive separately, so showing "$" with "499" means joining the two.
         * For sums, new BigDecimal("499.00") parses, while "1,499" throws NumberFormatException.
         */
        @SerializedName("plan_amount")
        @Expose
        private String planAmount;
        @SerializedName("currency_symbol")
        @Expose
        private String currencySymbol;

        public String getFestivalPopUpPlanId() {
            return festivalPopUpPlanId;
        }

        public void setFestivalPopUpPlanId(String festivalPopUpPlanId) {
            this.festivalPopUpPlanId = festivalPopUpPlanId;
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

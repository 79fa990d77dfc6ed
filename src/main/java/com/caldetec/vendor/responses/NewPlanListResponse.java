/*
 * Holds a reply offering plans: status and message strings, a flag for opening the payment
 * gateway, and a list of Plan entries. Each Plan has an id, name, description, amount and currency
 * symbol, all as text. Gson writes the annotated private fields directly, and the accessors serve
 * callers. isOpenPaymentGateway is the only primitive field, so it can never be null.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewPlanListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A primitive boolean: a missing key leaves false, and Gson skips a JSON null for a primitive
     * field, so it stays false then too.
     */
    @SerializedName("is_open_payment_gateway")
    @Expose
    private boolean isOpenPaymentGateway;
    /**
     * Null when the reply lacks plan_list. Plan is static and Serializable, so the list serializes
     * together with this object.
     */
    @SerializedName("plan_list")
    @Expose
    private List<Plan> planList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the flag read from is_open_payment_gateway; its setter drops the is prefix, as
     * setOpenPaymentGateway.
     */
    public boolean isOpenPaymentGateway() {
        return isOpenPaymentGateway;
    }

    public void setOpenPaymentGateway(boolean isOpenPaymentGateway) {
        this.isOpenPaymentGateway = isOpenPaymentGateway;
    }

    public List<Plan> getPlanList() {
        return planList;
    }

    public void setPlanList(List<Plan> planList) {
        this.planList = planList;
    }

    public static class Plan implements Serializable {

        @SerializedName("local_service_providers_plan_id")
        @Expose
        private String localServiceProvidersPlanId;
        @SerializedName("plan_name")
        @Expose
        private String planName;
        @SerializedName("plan_desc")
        @Expose
        private String planDesc;
        @SerializedName("plan_amount")
        @Expose
        private String planAmount;
        /**
         * The only field in Plan kept in snake_case, so its accessors are getCurrency_symbol and
         * setCurrency_symbol.
         */
        @SerializedName("currency_symbol")
        @Expose
        private String currency_symbol;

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

        public String getPlanAmount() {
            return planAmount;
        }

        public void setPlanAmount(String planAmount) {
            this.planAmount = planAmount;
        }

        public String getCurrency_symbol() {
            return currency_symbol;
        }

        public void setCurrency_symbol(String currency_symbol) {
            this.currency_symbol = currency_symbol;
        }
    }
}

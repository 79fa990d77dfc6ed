/*
 * Carries a payment-options reply decoded by Gson: the amount to pay, the gateways on offer, a
 * list of UPI apps, and message and status. Each PaymentsGateway entry bundles a display name and
 * logo, merchant credentials, currency and a test-mode flag. It also holds its own amount and
 * charges, plus separate figures for paying with wallet balance. The top-level class and both
 * nested classes implement Serializable, so a whole reply, lists included, can go through Java
 * serialization; money values stay Strings and are never parsed here.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentGatewayResponse implements Serializable {

    /**
     * The explicit null equals the default. A reply without payments_gateways leaves the list null
     * rather than empty, so callers must check before iterating.
     */
    @SerializedName("payments_gateways")
    @Expose
    private List<PaymentsGateway> paymentsGateways = null;
    /**
     * This top-level transaction_amount is a different field from the transaction_amount inside
     * each PaymentsGateway. The class keeps both and never reconciles them.
     */
    @SerializedName("transaction_amount")
    @Expose
    private String transaction_amount;
    /**
     * The key upiList is camel case, unlike the snake_case keys around it, and must match the
     * server exactly.
     */
    @SerializedName("upiList")
    @Expose
    private List<UpiList> upiList;

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public String getTransaction_amount() {
        return transaction_amount;
    }

    public void setTransaction_amount(String transaction_amount) {
        this.transaction_amount = transaction_amount;
    }

    public List<UpiList> getUpiList() {
        return upiList;
    }

    public void setUpiList(List<UpiList> upiList) {
        this.upiList = upiList;
    }

    public List<PaymentsGateway> getPaymentsGateways() {
        return paymentsGateways;
    }

    public void setPaymentsGateways(List<PaymentsGateway> paymentsGateways) {
        this.paymentsGateways = paymentsGateways;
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
     * Static nested, so Gson and callers can create it without an outer instance. It must stay
     * Serializable for an enclosing reply's upiList to serialize. It describes one UPI app by id,
     * name, logo, package name and an iOS click-event string.
     */
    public static class UpiList implements Serializable {
        @SerializedName("app_id")
        @Expose
        private String app_id;
        @SerializedName("app_name")
        @Expose
        private String app_name;

        @SerializedName("app_logo")
        @Expose
        private String app_logo;

        @SerializedName("app_package_name")
        @Expose
        private String app_package_name;
        @SerializedName("ios_click_event")
        @Expose
        private String ios_click_event;

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getApp_package_name() {
            return app_package_name;
        }

        public void setApp_package_name(String app_package_name) {
            this.app_package_name = app_package_name;
        }

        public String getIos_click_event() {
            return ios_click_event;
        }

        public void setIos_click_event(String ios_click_event) {
            this.ios_click_event = ios_click_event;
        }

        public String getApp_logo() {
            return app_logo;
        }

        public void setApp_logo(String app_logo) {
            this.app_logo = app_logo;
        }
    }

    /**
     * Static and Serializable for the same reasons as UpiList, with one entry per gateway offered.
     * Its fields come only from JSON or the setters and are never computed from one another.
     */
    public static class PaymentsGateway implements Serializable {

        @SerializedName("society_payment_getway_id")
        @Expose
        private String society_payment_getway_id;
        @SerializedName("remark")
        @Expose
        private String remark;
        @SerializedName("payment_getway_master_id")
        @Expose
        private String paymentGetwayMasterId;
        @SerializedName("payment_getway_name")
        @Expose
        private String paymentGetwayName;
        @SerializedName("payment_getway_logo")
        @Expose
        private String paymentGetwayLogo;

        @SerializedName("merchant_id")
        @Expose
        private String merchantId;
        /**
         * No field is transient, so merchant_key and salt_key go along whenever a gateway entry is
         * Java-serialized.
         */
        @SerializedName("merchant_key")
        @Expose
        private String merchantKey;
        @SerializedName("salt_key")
        @Expose
        private String saltKey;
        @SerializedName("currency")
        @Expose
        private String currency;
        /**
         * A boxed Boolean, so a missing is_test_mode key gives null. Unboxing it in a condition
         * such as if (g.getTestMode()) would then throw NullPointerException, whereas
         * Boolean.TRUE.equals(g.getTestMode()) yields false.
         */
        @SerializedName("is_test_mode")
        @Expose
        private Boolean isTestMode;
        @SerializedName("payment_remark")
        @Expose
        private String paymentRemark;
        @SerializedName("integration_type")
        @Expose
        private String integrationType;
        /**
         * These are the amount and charges as sent for this gateway. The class does not add
         * charges to amount, so any total is the caller's to compute after parsing both strings
         * and handling null.
         */
        @SerializedName("transaction_amount")
        @Expose
        private String transactionAmount;
        @SerializedName("transaction_charges")
        @Expose
        private String transactionCharges;

        /**
         * wallet_balance_used and the two *_using_wallet fields are independent keys. They are not
         * derived from transactionAmount or transactionCharges, so a caller showing the wallet
         * figures must read them separately.
         */
        @SerializedName("wallet_balance_used")
        @Expose
        private String wallet_balance_used;

        @SerializedName("transaction_amount_using_wallet")
        @Expose
        private String transactionAmountUsingWallet;

        @SerializedName("transaction_charges_using_wallet")
        @Expose
        private String transactionChargesUsingWallet;

        public String getSociety_payment_getway_id() {
            return society_payment_getway_id;
        }

        public void setSociety_payment_getway_id(String society_payment_getway_id) {
            this.society_payment_getway_id = society_payment_getway_id;
        }

        public String getPaymentRemark() {
            return paymentRemark;
        }

        public void setPaymentRemark(String paymentRemark) {
            this.paymentRemark = paymentRemark;
        }

        public String getIntegrationType() {
            return integrationType;
        }

        public void setIntegrationType(String integrationType) {
            this.integrationType = integrationType;
        }

        public String getPaymentGetwayMasterId() {
            return paymentGetwayMasterId;
        }

        public void setPaymentGetwayMasterId(String paymentGetwayMasterId) {
            this.paymentGetwayMasterId = paymentGetwayMasterId;
        }

        public String getWallet_balance_used() {
            return wallet_balance_used;
        }

        public void setWallet_balance_used(String wallet_balance_used) {
            this.wallet_balance_used = wallet_balance_used;
        }

        public String getPaymentGetwayName() {
            return paymentGetwayName;
        }

        public void setPaymentGetwayName(String paymentGetwayName) {
            this.paymentGetwayName = paymentGetwayName;
        }

        public String getPaymentGetwayLogo() {
            return paymentGetwayLogo;
        }

        public void setPaymentGetwayLogo(String paymentGetwayLogo) {
            this.paymentGetwayLogo = paymentGetwayLogo;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantKey() {
            return merchantKey;
        }

        public void setMerchantKey(String merchantKey) {
            this.merchantKey = merchantKey;
        }

        public String getSaltKey() {
            return saltKey;
        }

        public void setSaltKey(String saltKey) {
            this.saltKey = saltKey;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        /**
         * These accessor names drop the field's is prefix. Gson binds the field itself, not the
         * getter, so these names have no effect on the JSON.
         */
        public Boolean getTestMode() {
            return isTestMode;
        }

        public void setTestMode(Boolean testMode) {
            isTestMode = testMode;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public String getTransactionCharges() {
            return transactionCharges;
        }

        public void setTransactionCharges(String transactionCharges) {
            this.transactionCharges = transactionCharges;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTransactionAmountUsingWallet() {
            return transactionAmountUsingWallet;
        }

        public void setTransactionAmountUsingWallet(String transactionAmountUsingWallet) {
            this.transactionAmountUsingWallet = transactionAmountUsingWallet;
        }

        public String getTransactionChargesUsingWallet() {
            return transactionChargesUsingWallet;
        }

        public void setTransactionChargesUsingWallet(String transactionChargesUsingWallet) {
            this.transactionChargesUsingWallet = transactionChargesUsingWallet;
        }
    }
}

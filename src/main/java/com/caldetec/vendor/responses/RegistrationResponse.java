/*
 * Holds a reply that carries a status, a message and two server-issued ids,
 * temp_local_service_provider_id and local_service_provider_transaction_id, all as text. Gson
 * writes the private fields directly. The snake_case fields produce snake_case accessors such as
 * getTemp_local_service_provider_id.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegistrationResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Shares its name with the temp_local_service_provider_id property of PaymentPayload, as the
     * transaction id below shares local_service_provider_transaction_id; both PaymentPayload
     * properties start as empty strings, and nothing in this class links the two.
     */
    @SerializedName("temp_local_service_provider_id")
    @Expose
    private String temp_local_service_provider_id;
    @SerializedName("local_service_provider_transaction_id")
    @Expose
    private String local_service_provider_transaction_id;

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

    public String getTemp_local_service_provider_id() {
        return temp_local_service_provider_id;
    }

    public void setTemp_local_service_provider_id(String temp_local_service_provider_id) {
        this.temp_local_service_provider_id = temp_local_service_provider_id;
    }

    public String getLocal_service_provider_transaction_id() {
        return local_service_provider_transaction_id;
    }

    public void setLocal_service_provider_transaction_id(String local_service_provider_transaction_id) {
        this.local_service_provider_transaction_id = local_service_provider_transaction_id;
    }
}

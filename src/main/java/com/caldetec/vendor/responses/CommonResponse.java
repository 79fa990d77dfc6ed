/*
 * Maps a short status reply that Gson builds from the status, message and
 * service_provider_user_image keys, and each field stays null when its key is missing. Unlike the
 * other response classes here, it does not implement Serializable, so it can't be passed where a
 * Serializable is required.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("service_provider_user_image")
    @Expose
    private String serviceProviderUserImage;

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

    public String getServiceProviderUserImage() {
        return serviceProviderUserImage;
    }

    public void setServiceProviderUserImage(String serviceProviderUserImage) {
        this.serviceProviderUserImage = serviceProviderUserImage;
    }
}

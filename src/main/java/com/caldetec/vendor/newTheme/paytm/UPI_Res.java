package com.caldetec.vendor.newTheme.paytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to the Paytm UPI-collect token request.
 */
public class UPI_Res {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("resultCode")
    @Expose
    private String resultCode;
    @SerializedName("valid")
    @Expose
    private String valid;
    @SerializedName("txtToken")
    @Expose
    private String txtToken;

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

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getTxtToken() {
        return txtToken;
    }

    public void setTxtToken(String txtToken) {
        this.txtToken = txtToken;
    }
}

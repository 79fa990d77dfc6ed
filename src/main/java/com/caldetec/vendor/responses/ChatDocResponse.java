package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The answer to addChatDoc: the addresses of the uploaded chat files, in the order sent. */
public class ChatDocResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("chat_doc")
    @Expose
    private List<String> chatDoc;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getChatDoc() {
        return chatDoc;
    }
}

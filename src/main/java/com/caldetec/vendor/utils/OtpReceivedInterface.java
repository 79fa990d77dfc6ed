package com.caldetec.vendor.utils;

/** Told by SmsBroadcastReceiver what one-time code the SMS Retriever read, or that it gave up. */
public interface OtpReceivedInterface {
    void onOtpReceived(String otp);

    void onOtpTimeout();
}

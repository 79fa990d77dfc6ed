// Stand-in for the PhonePe Intent SDK's B2BPGRequest: a payment request (base64 payload, checksum,
// API end point).
package com.phonepe.intent.sdk.api;

public class B2BPGRequest {
    final String data;
    final String checksum;
    final String url;

    B2BPGRequest(String data, String checksum, String url) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
    }
}

// Stand-in for the PhonePe Intent SDK's PhonePeInitException: the SDK was used before PhonePe.init.
package com.phonepe.intent.sdk.api;

public class PhonePeInitException extends Exception {
    public PhonePeInitException(String message) {
        super(message);
    }
}

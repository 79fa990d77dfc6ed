// Stand-in for Firebase Authentication's PhoneAuthProvider. verifyPhoneNumber makes a 6-digit
// code, prints it on the console ("Firebase SMS code for <number>: <code>", standing in for the
// SMS) and answers onCodeSent with a new verification id on the main thread. lastCodeSent() is the
// console's twin for in-process tests.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static volatile String lastCode;

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        CODES.put(verificationId, code);
        lastCode = code;
        System.out.println("Firebase SMS code for " + options.phoneNumber + ": " + code);
        new Handler(Looper.getMainLooper()).post(() ->
                options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (TextUtils.isEmpty(verificationId) || TextUtils.isEmpty(smsCode)) {
            throw new IllegalArgumentException("Cannot create PhoneAuthCredential without either verificationId or smsCode");
        }
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The code last printed on the console, for tests running in the same process. */
    public static String lastCodeSent() {
        return lastCode;
    }

    static boolean matches(PhoneAuthCredential credential) {
        return credential.getSmsCode().equals(CODES.get(credential.verificationId));
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }
}

/*
 * Computes the hash that the SMS Retriever looks for in a message, from the installed package's
 * signing certificates. getAppSignatures reads the signatures through the package manager, joins
 * each one to the package name with a space, and passes the result to hash. A missing signature
 * array or an unknown package gives an empty list.
 */
package com.caldetec.vendor.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's hash for SMS Retriever messages: the first 11 Base64 characters of
 * SHA-256("package signature"), one per signing certificate.
 */
public class AppSignatureHelper extends ContextWrapper {

    public AppSignatureHelper(Context context) {
        super(context);
    }

    public ArrayList<String> getAppSignatures() {
        ArrayList<String> hashes = new ArrayList<>();
        try {
            Signature[] signatures = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null) {
                return hashes;
            }
            for (Signature signature : signatures) {
                String hash = hash(getPackageName() + " " + signature.toCharsString());
                if (hash != null) {
                    hashes.add(hash);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return hashes;
    }

    private static String hash(String appInfo) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Nine bytes are 72 bits, which is exactly twelve Base64 characters with no padding;
            // the first eleven are kept.
            byte[] bytes = Arrays.copyOfRange(digest.digest(appInfo.getBytes(StandardCharsets.UTF_8)), 0, 9);
            return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
        } catch (NoSuchAlgorithmException e) {
            // A device without SHA-256 yields null, which getAppSignatures leaves out of the list.
            return null;
        }
    }
}

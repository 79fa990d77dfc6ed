// Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException: the failure of
// a sign-in whose SMS code does not match the one sent.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}

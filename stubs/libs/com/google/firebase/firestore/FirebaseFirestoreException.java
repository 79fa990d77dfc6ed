// Stand-in for Cloud Firestore's FirebaseFirestoreException: a refused read or write (e.g. an
// update of a document that does not exist).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}

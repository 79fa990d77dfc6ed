// Stand-in for Cloud Firestore's EventListener: gets each snapshot, or the error that ended the
// listening.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}

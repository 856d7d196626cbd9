// Stand-in for Cloud Firestore's EventListener (com.google.firebase.firestore; firebase-firestore
// is not served by any registry here). Told each new snapshot of a query.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}

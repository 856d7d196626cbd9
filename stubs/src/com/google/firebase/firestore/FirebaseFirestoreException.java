// Stand-in for Cloud Firestore's FirebaseFirestoreException (com.google.firebase.firestore; not
// served here). The in-memory store never fails, so nothing raises it; listeners name the type.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}

// Stand-in for Cloud Firestore's ListenerRegistration (com.google.firebase.firestore; not served
// here). remove() stops the snapshot listener: it hears of nothing after that.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}

// Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase.firestore; firebase-firestore
// is not served by any registry here). One working in-memory database per FirebaseApp (by the app's
// name) for the life of the process: documents added or set are read back by queries and reach
// their snapshot listeners. Settings can change only until the instance is first used, unless they
// are equal to those already set.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();

    final DocumentStore store = new DocumentStore();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();
    private boolean started;

    private FirebaseFirestore() {
    }

    @NonNull
    public static FirebaseFirestore getInstance(@NonNull FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseFirestore instance = INSTANCES.get(app.getName());
            if (instance == null) {
                instance = new FirebaseFirestore();
                INSTANCES.put(app.getName(), instance);
            }
            return instance;
        }
    }

    public synchronized void setFirestoreSettings(@NonNull FirebaseFirestoreSettings settings) {
        if (started && !this.settings.equals(settings)) {
            throw new IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be changed."
                    + " You can only call setFirestoreSettings() before calling any other methods on a FirebaseFirestore object.");
        }
        this.settings = settings;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        synchronized (this) {
            started = true;
        }
        return new CollectionReference(this, DocumentStore.checkCollectionPath(collectionPath));
    }
}

// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase.firestore; not served here):
// one document by path. set() replaces its fields, set(..., SetOptions.merge()) changes only those
// given; subcollections hang under it. The returned Tasks are already complete.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(firestore, DocumentStore.checkCollectionPath(path + "/" + collectionPath));
    }

    @NonNull
    public Task<Void> set(@NonNull Object data) {
        firestore.store.write(path, DocumentMapper.toData(data), false);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> set(@NonNull Object data, @NonNull SetOptions options) {
        firestore.store.write(path, DocumentMapper.toData(data), options.merge);
        return Tasks.forResult(null);
    }
}

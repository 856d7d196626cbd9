// Stand-in for Cloud Firestore's CollectionReference (com.google.firebase.firestore; not served
// here): a collection's documents by id; add() stores a new document under a generated 20-character
// id. The returned Tasks are already complete (the store is in memory); their listeners run on the
// main thread, after the snapshot listeners that the write reached.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    @NonNull
    public String getId() {
        return collectionPath.substring(collectionPath.lastIndexOf('/') + 1);
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        if (documentPath == null || documentPath.isEmpty() || documentPath.contains("/")) {
            throw new IllegalArgumentException("Invalid document path: " + documentPath);
        }
        return new DocumentReference(firestore, collectionPath + "/" + documentPath);
    }

    @NonNull
    public Task<DocumentReference> add(@NonNull Object data) {
        DocumentReference reference = document(DocumentStore.autoId());
        firestore.store.write(reference.path, DocumentMapper.toData(data), false);
        return Tasks.forResult(reference);
    }
}

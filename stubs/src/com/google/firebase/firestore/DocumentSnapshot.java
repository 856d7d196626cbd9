// Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase.firestore; not served here).
// A document as it was when the snapshot was taken: its id, its field map, or the fields mapped
// onto an object.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return id;
    }

    /** A copy of the document's fields (dates are com.google.firebase.Timestamp values). */
    @Nullable
    public Map<String, Object> getData() {
        return data == null ? null : DocumentMapper.copy(data);
    }

    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        return data == null ? null : DocumentMapper.toObject(data, valueType);
    }
}

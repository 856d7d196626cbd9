// Stand-in for Cloud Firestore's Query (com.google.firebase.firestore; not served here): the
// documents of one collection, filtered by equality and sorted by fields (then by document id).
// As in Firestore, orderBy leaves out documents that lack the field. Snapshot listeners hear first
// the current result, then every change to it; without an executor they run on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> equalities;
    private final List<Object[]> orders;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.emptyList(), Collections.emptyList());
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> equalities, List<Object[]> orders) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.equalities = equalities;
        this.orders = orders;
    }

    @NonNull
    public Query whereEqualTo(@NonNull String field, Object value) {
        List<Object[]> next = new ArrayList<>(equalities);
        next.add(new Object[]{field, write(value)});
        return new Query(firestore, collectionPath, next, orders);
    }

    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        List<Object[]> next = new ArrayList<>(orders);
        next.add(new Object[]{field, direction});
        return new Query(firestore, collectionPath, equalities, next);
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        return addSnapshotListener(main::post, listener);
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull Executor executor, @NonNull EventListener<QuerySnapshot> listener) {
        return firestore.store.listen(this, executor, listener);
    }

    private static Object write(Object value) {
        if (value == null) return null;
        Map<String, Object> wrapped = DocumentMapper.toData(Collections.singletonMap("v", value));
        return wrapped.get("v");
    }

    boolean matches(Map<String, Object> data) {
        for (Object[] eq : equalities) {
            String field = (String) eq[0];
            if (!data.containsKey(field) || compareValues(data.get(field), eq[1]) != 0) return false;
        }
        for (Object[] order : orders) {
            if (!data.containsKey((String) order[0])) return false;
        }
        return true;
    }

    int compare(Map.Entry<String, Map<String, Object>> a, Map.Entry<String, Map<String, Object>> b) {
        for (Object[] order : orders) {
            String field = (String) order[0];
            int c = compareValues(a.getValue().get(field), b.getValue().get(field));
            if (c != 0) return order[1] == Direction.DESCENDING ? -c : c;
        }
        // Ties are always broken by ascending document id in this stub, unlike Firestore, where
        // the implicit order by document id follows the direction of the last orderBy.
        return a.getKey().compareTo(b.getKey());
    }

    /** Firestore's value order: null, booleans, numbers, timestamps, strings, then the rest. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a == null) return 0;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
        // Arrays, maps and other values of the same rank are ordered here by hash code, unlike
        // Firestore, which orders arrays and maps by their contents.
        return Objects.equals(a, b) ? 0 : Integer.compare(a.hashCode(), b.hashCode());
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        return 5;
    }
}

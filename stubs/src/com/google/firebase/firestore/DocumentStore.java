// Part of the Cloud Firestore stand-in (com.google.firebase.firestore; not served here): the
// documents of one database by path ("channels/ID", "channels/ID/thread/ID"), and the snapshot
// listeners of its queries. After each write every listener whose query result changed gets a new
// snapshot, with the changes since its previous one, on the listener's executor.
package com.google.firebase.firestore;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Documents live only in this process's memory and are lost when it ends, unlike Cloud Firestore,
 * which keeps them in its backend.
 */
final class DocumentStore {
    private static final String AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    static String autoId() {
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) id.append(AUTO_ID_CHARS.charAt(RANDOM.nextInt(AUTO_ID_CHARS.length())));
        return id.toString();
    }

    static String checkCollectionPath(String path) {
        if (path == null || path.isEmpty() || path.split("/", -1).length % 2 == 0 || path.contains("//")) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + path + " has an even number.");
        }
        return path;
    }

    /** Writes the document at path: the fields replace it, or with merge go into it. */
    void write(String path, Map<String, Object> fields, boolean merge) {
        synchronized (this) {
            Map<String, Object> existing = documents.get(path);
            Map<String, Object> next = merge && existing != null ? DocumentMapper.copy(existing) : new LinkedHashMap<>();
            if (merge) {
                deepMerge(next, fields);
            } else {
                next.putAll(DocumentMapper.copy(fields));
            }
            documents.put(path, next);
        }
        String collection = path.substring(0, path.lastIndexOf('/'));
        for (Registration registration : registrations) {
            if (registration.query.collectionPath.equals(collection)) registration.refresh();
        }
    }

    @SuppressWarnings("unchecked")
    private static void deepMerge(Map<String, Object> into, Map<String, Object> fields) {
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object current = into.get(e.getKey());
            if (current instanceof Map && e.getValue() instanceof Map) {
                deepMerge((Map<String, Object>) current, (Map<String, Object>) e.getValue());
            } else {
                into.put(e.getKey(), e.getValue() instanceof Map ? DocumentMapper.copy((Map<String, Object>) e.getValue()) : e.getValue());
            }
        }
    }

    /** The documents of the query's collection that match it, in its order: id to fields. */
    synchronized LinkedHashMap<String, Map<String, Object>> run(Query query) {
        List<Map.Entry<String, Map<String, Object>>> rows = new ArrayList<>();
        String prefix = query.collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String rest = e.getKey().startsWith(prefix) ? e.getKey().substring(prefix.length()) : null;
            if (rest == null || rest.contains("/") || !query.matches(e.getValue())) continue;
            rows.add(new HashMap.SimpleEntry<>(rest, DocumentMapper.copy(e.getValue())));
        }
        rows.sort(query::compare);
        LinkedHashMap<String, Map<String, Object>> result = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> row : rows) result.put(row.getKey(), row.getValue());
        return result;
    }

    ListenerRegistration listen(Query query, Executor executor, EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(query, executor, listener);
        registrations.add(registration);
        registration.refresh();
        return registration;
    }

    private final class Registration implements ListenerRegistration {
        final Query query;
        final Executor executor;
        final EventListener<QuerySnapshot> listener;
        private LinkedHashMap<String, Map<String, Object>> last;
        private volatile boolean active = true;

        Registration(Query query, Executor executor, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.executor = executor;
            this.listener = listener;
        }

        /** Takes the query's result now and, when it differs from the last one, delivers it. */
        synchronized void refresh() {
            if (!active) return;
            LinkedHashMap<String, Map<String, Object>> now = run(query);
            List<DocumentChange> changes = new ArrayList<>();
            if (last != null) {
                for (Map.Entry<String, Map<String, Object>> old : last.entrySet()) {
                    if (!now.containsKey(old.getKey())) {
                        changes.add(new DocumentChange(DocumentChange.Type.REMOVED, new QueryDocumentSnapshot(old.getKey(), old.getValue())));
                    }
                }
            }
            List<QueryDocumentSnapshot> docs = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : now.entrySet()) {
                QueryDocumentSnapshot doc = new QueryDocumentSnapshot(e.getKey(), e.getValue());
                docs.add(doc);
                Map<String, Object> before = last == null ? null : last.get(e.getKey());
                if (before == null) {
                    changes.add(new DocumentChange(DocumentChange.Type.ADDED, doc));
                } else if (!before.equals(e.getValue())) {
                    changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, doc));
                }
            }
            boolean first = last == null;
            last = now;
            if (!first && changes.isEmpty()) return;
            QuerySnapshot snapshot = new QuerySnapshot(docs, changes);
            executor.execute(() -> {
                if (active) listener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            active = false;
            registrations.remove(this);
        }
    }
}

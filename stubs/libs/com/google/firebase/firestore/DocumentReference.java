// Stand-in for Cloud Firestore's DocumentReference: set (replaces the document), update (changes
// the fields given; fails with NOT_FOUND when the document does not exist), delete, get, and a
// snapshot listener that gets the document now and after each change.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        Map<String, Object> document = (Map<String, Object>) CustomClassMapper.serialize(data);
        return FirestoreServer.write(path, current -> document);
    }

    public Task<Void> update(Map<String, Object> data) {
        return FirestoreServer.write(path, current -> {
            if (current == null) {
                throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path);
            }
            Map<String, Object> document = new LinkedHashMap<>(current);
            // A dotted name such as a.b is stored here as one top-level key, while Cloud Firestore
            // reads it as a path and updates the nested field.
            data.forEach((field, value) -> document.put(field, value instanceof FieldValue
                    ? ((FieldValue) value).applyTo(current.get(field)) : CustomClassMapper.serialize(value)));
            return document;
        });
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        // A trailing field with no value is silently skipped here; Cloud Firestore throws
        // IllegalArgumentException when the field-value arguments are not in pairs.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        return FirestoreServer.write(path, current -> null);
    }

    public Task<DocumentSnapshot> get() {
        return FirestoreServer.answer(new DocumentSnapshot(path, FirestoreServer.read(path)));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return FirestoreServer.watch(previous -> {
            DocumentSnapshot now = new DocumentSnapshot(path, FirestoreServer.read(path));
            return now.equals(previous) ? null : now;
        }, snapshot -> listener.onEvent((DocumentSnapshot) snapshot, null));
    }
}

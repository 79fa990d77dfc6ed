// Stand-in for Cloud Firestore's DocumentSnapshot: one document's data as it was read (none when
// the document does not exist), and toObject to turn it into one of the app's classes.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Objects;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.id = path.substring(path.lastIndexOf('/') + 1);
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    @Nullable
    public Map<String, Object> getData() {
        return data == null ? null : CustomClassMapper.copy(data);
    }

    public boolean contains(String field) {
        return data != null && data.containsKey(field);
    }

    @Nullable
    public Object get(String field) {
        // Only a top-level key is looked up here, and contains works the same way; Cloud Firestore
        // reads a dotted name such as a.b as a path into nested maps.
        return data == null ? null : CustomClassMapper.copy(data.get(field));
    }

    @Nullable
    public String getString(String field) {
        return (String) get(field);
    }

    @Nullable
    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    @Nullable
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : CustomClassMapper.deserialize(data, valueType);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentSnapshot && id.equals(((DocumentSnapshot) other).id)
                && Objects.equals(data, ((DocumentSnapshot) other).data);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + id + ", data=" + data + "}";
    }
}

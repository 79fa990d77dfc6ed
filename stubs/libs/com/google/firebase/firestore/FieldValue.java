// Stand-in for Cloud Firestore's FieldValue: the array sentinels an update takes. arrayUnion adds
// each element not already in the array, arrayRemove drops every element equal to one given
// (objects are compared as the maps they are stored as).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public abstract class FieldValue {
    final List<Object> elements = new ArrayList<>();

    private FieldValue(Object... values) {
        for (Object value : values) {
            elements.add(CustomClassMapper.serialize(value));
        }
    }

    public static FieldValue arrayUnion(Object... values) {
        return new FieldValue(values) {
            @Override
            Object applyTo(Object current) {
                List<Object> list = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
                for (Object element : elements) {
                    if (!list.contains(element)) {
                        list.add(element);
                    }
                }
                return list;
            }
        };
    }

    public static FieldValue arrayRemove(Object... values) {
        return new FieldValue(values) {
            @Override
            Object applyTo(Object current) {
                List<Object> list = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
                list.removeAll(elements);
                return list;
            }
        };
    }

    /** The field's new value, given its value now (null when it has none). */
    abstract Object applyTo(Object current);
}

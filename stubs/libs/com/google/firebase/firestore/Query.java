// Stand-in for Cloud Firestore's Query over one collection: equality and array-contains filters,
// ascending orderBy (documents without the field left out, as Firestore does; then by document id)
// and limit. A snapshot listener gets the whole result first, then each change of it.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class Query {
    final String path;
    private final List<Predicate<Map<String, Object>>> filters;
    private final List<String> orderBy;
    private final long limit;

    Query(String path) {
        this(path, new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(String path, List<Predicate<Map<String, Object>>> filters, List<String> orderBy, long limit) {
        this.path = path;
        this.filters = filters;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        Object wanted = CustomClassMapper.serialize(value);
        // Numbers match only when both the Java type and the value agree, so a stored long 1 does
        // not equal a wanted double 1.0 here; Cloud Firestore compares numbers by value.
        return where(data -> data.containsKey(field) && Objects.equals(data.get(field), wanted));
    }

    public Query whereArrayContains(String field, Object value) {
        Object wanted = CustomClassMapper.serialize(value);
        return where(data -> data.get(field) instanceof List && ((List<?>) data.get(field)).contains(wanted));
    }

    private Query where(Predicate<Map<String, Object>> filter) {
        List<Predicate<Map<String, Object>>> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(path, more, orderBy, limit);
    }

    public Query orderBy(String field) {
        List<String> more = new ArrayList<>(orderBy);
        more.add(field);
        return new Query(path, filters, more, limit);
    }

    public Query limit(long limit) {
        // In this stub any negative limit means no limit and zero gives an empty result; Cloud
        // Firestore throws IllegalArgumentException unless the limit is positive.
        return new Query(path, filters, orderBy, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = run();
        return FirestoreServer.answer(new QuerySnapshot(documents, changes(null, documents)));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return FirestoreServer.watch(previous -> {
            List<QueryDocumentSnapshot> before = previous == null ? null : ((QuerySnapshot) previous).getDocuments();
            List<QueryDocumentSnapshot> now = run();
            return now.equals(before) ? null : new QuerySnapshot(now, changes(before, now));
        }, snapshot -> listener.onEvent((QuerySnapshot) snapshot, null));
    }

    private List<QueryDocumentSnapshot> run() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        FirestoreServer.list(path).forEach((documentPath, data) -> {
            if (filters.stream().allMatch(filter -> filter.test(data)) && data.keySet().containsAll(orderBy)) {
                found.add(new QueryDocumentSnapshot(documentPath, data));
            }
        });
        found.sort(order());
        return limit < 0 || found.size() <= limit ? found : new ArrayList<>(found.subList(0, (int) limit));
    }

    private Comparator<DocumentSnapshot> order() {
        Comparator<DocumentSnapshot> order = (a, b) -> 0;
        for (String field : orderBy) {
            order = order.thenComparing((a, b) -> compare(a.get(field), b.get(field)));
        }
        return order.thenComparing(DocumentSnapshot::getId);
    }

    /** Firestore's order of values: null, booleans, numbers, dates, strings, arrays, maps. */
    private static int compare(Object a, Object b) {
        int byType = Integer.compare(typeOrder(a), typeOrder(b));
        if (byType != 0 || a == null) {
            return byType;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Boolean || a instanceof Date || a instanceof String) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        // Two arrays, or two maps, count as equal here, so their order falls to the next orderBy
        // field or the document id; Cloud Firestore orders arrays element by element and maps by
        // their entries.
        return 0;
    }

    private static int typeOrder(Object value) {
        Class<?>[] order = {Boolean.class, Number.class, Date.class, String.class, List.class, Map.class};
        for (int i = 0; value != null && i < order.length; i++) {
            if (order[i].isInstance(value)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * The changes from one result to the next, as Firestore lists them: removals first, then
     * additions and modifications in the new order, each index taken with the changes before it
     * applied.
     */
    private List<DocumentChange> changes(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> after) {
        List<DocumentChange> changes = new ArrayList<>();
        List<QueryDocumentSnapshot> tracker = before == null ? new ArrayList<>() : new ArrayList<>(before);
        for (QueryDocumentSnapshot old : new ArrayList<>(tracker)) {
            if (indexOf(after, old.getId()) < 0) {
                int index = indexOf(tracker, old.getId());
                tracker.remove(index);
                changes.add(new DocumentChange(DocumentChange.Type.REMOVED, old, index, -1));
            }
        }
        Comparator<DocumentSnapshot> order = order();
        for (QueryDocumentSnapshot document : after) {
            int oldIndex = indexOf(tracker, document.getId());
            if (oldIndex >= 0 && tracker.get(oldIndex).equals(document)) {
                continue;
            }
            if (oldIndex >= 0) {
                tracker.remove(oldIndex);
            }
            int newIndex = 0;
            while (newIndex < tracker.size() && order.compare(tracker.get(newIndex), document) < 0) {
                newIndex++;
            }
            tracker.add(newIndex, document);
            changes.add(new DocumentChange(oldIndex < 0 ? DocumentChange.Type.ADDED : DocumentChange.Type.MODIFIED,
                    document, oldIndex, newIndex));
        }
        return changes;
    }

    private static int indexOf(List<QueryDocumentSnapshot> documents, String id) {
        for (int i = 0; documents != null && i < documents.size(); i++) {
            if (documents.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }
}

// Stand-in for the Cloud Firestore service itself (not an API of the library): the documents, in
// memory, by path, seeded from firestore-seed.json beside this file (path from the system property
// firestore.seed). Writes apply at once; every listener whose result they change gets a snapshot
// on the main thread, and the write's task then succeeds there, as Firestore answers a write.
// reset() drops every write and loads the seed again (for tests).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

public final class FirestoreServer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private static final List<Watch> watches = new ArrayList<>();

    static {
        reset();
    }

    private FirestoreServer() {
    }

    /** Drops every document and listener and loads the seed again. */
    public static synchronized void reset() {
        documents.clear();
        watches.clear();
        Path seed = Path.of(System.getProperty("firestore.seed",
                "stubs/libs/com/google/firebase/firestore/firestore-seed.json"));
        if (!Files.isRegularFile(seed)) {
            return;
        }
        try {
            JsonObject json = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> doc : json.getAsJsonObject("documents").entrySet()) {
                documents.put(doc.getKey(), (Map<String, Object>) fromJson(doc.getValue()));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + seed, e);
        }
    }

    private static Object fromJson(JsonElement json) {
        if (json.isJsonNull()) {
            return null;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            json.getAsJsonArray().forEach(item -> list.add(fromJson(item)));
            return list;
        }
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.has("$date")) {
                return Date.from(Instant.parse(object.get("$date").getAsString()));
            }
            Map<String, Object> map = new LinkedHashMap<>();
            object.entrySet().forEach(entry -> map.put(entry.getKey(), fromJson(entry.getValue())));
            return map;
        }
        if (json.getAsJsonPrimitive().isBoolean()) {
            return json.getAsBoolean();
        }
        if (json.getAsJsonPrimitive().isNumber()) {
            double number = json.getAsDouble();
            return number == Math.rint(number) ? (Object) (long) number : (Object) number;
        }
        return json.getAsString();
    }

    static synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : CustomClassMapper.copy(data);
    }

    /** The documents directly in a collection, by path, as they are now. */
    static synchronized Map<String, Map<String, Object>> list(String collection) {
        Map<String, Map<String, Object>> found = new TreeMap<>();
        documents.forEach((path, data) -> {
            if (path.startsWith(collection + "/") && path.indexOf('/', collection.length() + 1) < 0) {
                found.put(path, CustomClassMapper.copy(data));
            }
        });
        return found;
    }

    /**
     * Changes one document: the change gets the current data (null when there is none) and
     * returns the new data (null deletes it), or throws to refuse.
     */
    static Task<Void> write(String path, Change change) {
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        synchronized (FirestoreServer.class) {
            try {
                Map<String, Object> data = change.apply(documents.get(path));
                if (data == null) {
                    documents.remove(path);
                } else {
                    documents.put(path, data);
                }
            } catch (FirebaseFirestoreException e) {
                MAIN.post(() -> task.setException(e));
                return task.getTask();
            }
            for (Watch watch : new ArrayList<>(watches)) {
                watch.refresh();
            }
        }
        MAIN.post(() -> task.setResult(null));
        return task.getTask();
    }

    /** Answers a one-time read on the main thread. */
    static <T> Task<T> answer(T result) {
        TaskCompletionSource<T> task = new TaskCompletionSource<>();
        MAIN.post(() -> task.setResult(result));
        return task.getTask();
    }

    /**
     * Keeps a listener informed: produce makes its current snapshot from the one delivered before
     * (null at first), or returns null when nothing it sees has changed.
     */
    static synchronized ListenerRegistration watch(Producer produce, Consumer<Object> deliver) {
        Watch watch = new Watch(produce, deliver);
        watches.add(watch);
        watch.refresh();
        return watch;
    }

    interface Change {
        Map<String, Object> apply(Map<String, Object> current) throws FirebaseFirestoreException;
    }

    interface Producer {
        Object next(Object previous);
    }

    private static final class Watch implements ListenerRegistration {
        private final Producer produce;
        private final Consumer<Object> deliver;
        private Object last;
        private volatile boolean removed;

        Watch(Producer produce, Consumer<Object> deliver) {
            this.produce = produce;
            this.deliver = deliver;
        }

        void refresh() {
            Object next = produce.next(last);
            if (next != null) {
                last = next;
                MAIN.post(() -> {
                    if (!removed) {
                        deliver.accept(next);
                    }
                });
            }
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (FirestoreServer.class) {
                watches.remove(this);
            }
        }
    }
}

// Stand-in for FirebaseUI's FirestoreRecyclerAdapter: while listening, keeps the rows in step with
// the query's snapshots (each document change becomes an item insert, change, move or removal),
// then calls onDataChanged; a failed listen goes to onError. stopListening empties it.
package com.firebase.ui.firestore;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirestoreRecyclerOptions<T> options;
    private final List<DocumentSnapshot> documents = new ArrayList<>();
    private ListenerRegistration registration;

    public FirestoreRecyclerAdapter(@NonNull FirestoreRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        if (registration == null) {
            registration = options.query.addSnapshotListener(this::onSnapshot);
        }
    }

    public void stopListening() {
        if (registration != null) {
            registration.remove();
            registration = null;
        }
        documents.clear();
        notifyDataSetChanged();
    }

    private void onSnapshot(QuerySnapshot snapshot, FirebaseFirestoreException error) {
        if (error != null) {
            onError(error);
            return;
        }
        for (DocumentChange change : snapshot.getDocumentChanges()) {
            switch (change.getType()) {
                case ADDED:
                    documents.add(change.getNewIndex(), change.getDocument());
                    notifyItemInserted(change.getNewIndex());
                    break;
                case MODIFIED:
                    documents.remove(change.getOldIndex());
                    documents.add(change.getNewIndex(), change.getDocument());
                    if (change.getOldIndex() != change.getNewIndex()) {
                        notifyItemMoved(change.getOldIndex(), change.getNewIndex());
                    }
                    notifyItemChanged(change.getNewIndex());
                    break;
                case REMOVED:
                    documents.remove(change.getOldIndex());
                    notifyItemRemoved(change.getOldIndex());
                    break;
            }
        }
        onDataChanged();
    }

    /** The rows' objects, read from the documents as they are now. */
    @NonNull
    public List<T> getSnapshots() {
        return new AbstractList<T>() {
            @Override
            public T get(int index) {
                return getItem(index);
            }

            @Override
            public int size() {
                return documents.size();
            }
        };
    }

    @NonNull
    public T getItem(int position) {
        // Parses the document anew on each call; FirebaseUI's options built with setQuery(query,
        // class) cache the parsed object for each document.
        return documents.get(position).toObject(options.modelClass);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public void onDataChanged() {
    }

    public void onError(@NonNull FirebaseFirestoreException e) {
        Log.w("FirestoreRecycler", "onError", e);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);
}

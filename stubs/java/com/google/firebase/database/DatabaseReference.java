// Stand-in for the Firebase Realtime Database client (not served): a path into the in-memory tree
// kept by FirebaseDatabase. Writes apply at once; value listeners get the location's value when they
// are added and again after every write that changes it, on the main thread.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    /** The location at a relative path below this one ("a/b" goes two levels down). */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(FirebaseDatabase.split(pathString));
        return new DatabaseReference(database, childPath);
    }

    /**
     * Replaces the value here: a String, Boolean, number, Map, List or an object that Gson can map;
     * null removes it. The task is already complete, as there is no server to wait for.
     */
    public Task<Void> setValue(Object value) {
        database.write(path, FirebaseDatabase.toTree(value));
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(path, listener, false);
        return listener;
    }

    /** The listener gets the current value once and is then removed. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.register(path, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(path, listener);
    }
}

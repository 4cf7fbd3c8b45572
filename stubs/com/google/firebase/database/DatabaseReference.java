// Stand-in for the Firebase Realtime Database client (not served): see FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A path in the in-memory database. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;
    private static long pushes;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The node at a path below this one; "a/b" goes two levels down. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** A new child, under a key that sorts after the keys of all children pushed before it. */
    public DatabaseReference push() {
        return child(String.format("%013d-%06d", System.currentTimeMillis(), ++pushes));
    }

    /** Replaces this node; null removes it. */
    public void setValue(Object value) {
        database.write(Collections.singletonMap(path, value));
    }

    /** Sets each given child (a key may be a path) and leaves the others, in one write. */
    public void updateChildren(Map<String, Object> children) {
        Map<List<String>, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            values.put(child(entry.getKey()).path, entry.getValue());
        }
        database.write(values);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(path, listener);
        return listener;
    }
}

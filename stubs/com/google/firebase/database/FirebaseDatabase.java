// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database is not
// served): an in-memory database, one tree per process, with only the members the app calls.
// Nothing is sent anywhere; events are delivered at once, on the thread that reads or writes.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The whole tree: inner nodes are TreeMaps (children in key order), leaves the values written. */
    private Object root;
    private final List<Object[]> registrations = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    void listen(List<String> path, ChildEventListener listener) {
        registrations.add(new Object[]{path, listener});
        tell(listener, null, node(root, path));
    }

    /**
     * Puts each value at its path (null removes it) and then tells every listener whose node's
     * children changed. Nodes are copied on the way down, so the old tree stays as it was.
     */
    void write(Map<List<String>, Object> values) {
        Object before = root;
        for (Map.Entry<List<String>, Object> entry : values.entrySet()) {
            root = put(root, entry.getKey(), 0, entry.getValue());
        }
        for (Object[] registration : new ArrayList<>(registrations)) {
            List<String> path = (List<String>) registration[0];
            tell((ChildEventListener) registration[1], node(before, path), node(root, path));
        }
    }

    private static void tell(ChildEventListener listener, Object before, Object after) {
        Map<String, Object> old = children(before);
        TreeMap<String, Object> now = children(after);
        TreeMap<String, Object> keys = new TreeMap<>(old);
        keys.putAll(now);
        for (String key : keys.keySet()) {
            if (!now.containsKey(key)) {
                listener.onChildRemoved(new DataSnapshot(key, old.get(key)));
            } else if (!old.containsKey(key)) {
                listener.onChildAdded(new DataSnapshot(key, now.get(key)), now.lowerKey(key));
            } else if (!old.get(key).equals(now.get(key))) {
                listener.onChildChanged(new DataSnapshot(key, now.get(key)), now.lowerKey(key));
            }
        }
    }

    private static TreeMap<String, Object> children(Object node) {
        return node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<String, Object>();
    }

    private static Object node(Object tree, List<String> path) {
        for (String key : path) {
            tree = children(tree).get(key);
        }
        return tree;
    }

    private static Object put(Object tree, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return stored(value);
        }
        TreeMap<String, Object> copy = new TreeMap<>(children(tree));
        Object child = put(copy.get(path.get(depth)), path, depth + 1, value);
        if (child == null) {
            copy.remove(path.get(depth));
        } else {
            copy.put(path.get(depth), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** Maps become TreeMaps without null or empty children; an empty map is no value at all. */
    private static Object stored(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> node = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = stored(entry.getValue());
            if (child != null) {
                node.put(String.valueOf(entry.getKey()), child);
            }
        }
        return node.isEmpty() ? null : node;
    }
}

// Stand-in for the Firebase Realtime Database client (firebase-database): it is not served here and needs a
// Google server. A reference is a path into the in-process tree of its FirebaseDatabase.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /** Stores value at this path, replacing whatever was there before (children included). */
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        synchronized (database) {
            String[] keys = path.split("/");
            Map<String, Object> node = database.root;
            for (int i = 0; i < keys.length - 1; i++) {
                Object next = node.get(keys[i]);
                if (!(next instanceof Map)) {
                    next = new HashMap<String, Object>();
                    node.put(keys[i], next);
                }
                node = (Map<String, Object>) next;
            }
            node.put(keys[keys.length - 1], value);
        }
    }

    /** The value stored at this path (a map for a node with children), or null. */
    @SuppressWarnings("unchecked")
    public Object getValue() {
        synchronized (database) {
            Object node = database.root;
            for (String key : path.split("/")) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<String, Object>) node).get(key);
            }
            return node;
        }
    }
}

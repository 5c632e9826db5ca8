// Stand-in for the Firebase Realtime Database client (firebase-database): it is not served here and needs a
// Google server. Values written through references are kept in a tree in this process.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** Root of the tree: each node is a map from child key to a value or a further map. */
    final Map<String, Object> root = new HashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The in-process tree is always reachable. */
    public void goOnline() {
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}

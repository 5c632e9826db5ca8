// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/** Hands out the numbers that stand for native pointers, and finds the object behind one. */
final class Handles {
    private static final List<Object> objects = new ArrayList<>();

    static synchronized long put(Object object) {
        objects.add(object);
        return objects.size();
    }

    @SuppressWarnings("unchecked")
    static synchronized <T> T get(long handle) {
        return (T) objects.get((int) handle - 1);
    }
}

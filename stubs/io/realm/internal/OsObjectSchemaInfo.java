// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/** The class name and the persisted fields of one model class; a field's position is its column. */
public class OsObjectSchemaInfo {
    private final String className;
    final List<Property> properties = new ArrayList<>();
    private final long nativePtr = Handles.put(this);

    public OsObjectSchemaInfo(String className, String internalClassName) {
        this.className = className;
    }

    public static void nativeAddProperties(long nativePtr, long[] persistedProperties, long[] computedProperties) {
        OsObjectSchemaInfo info = Handles.get(nativePtr);
        for (long property : persistedProperties) {
            info.properties.add(Handles.<Property>get(property));
        }
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getClassName() {
        return className;
    }

    public long getMaxColumnIndex() {
        return properties.size();
    }

    long getPropertyIndex(String name) {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).name.equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Property '" + name + "' cannot be found in " + className);
    }
}

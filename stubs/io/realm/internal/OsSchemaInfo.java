// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm.internal;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** The schema of an open Realm: one OsObjectSchemaInfo per class name. */
public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> classes = new HashMap<>();

    OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemaInfos) {
        for (OsObjectSchemaInfo info : objectSchemaInfos) {
            classes.put(info.getClassName(), info);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = classes.get(className);
        if (info == null) {
            throw new IllegalArgumentException("Class '" + className + "' doesn't exist in the schema.");
        }
        return info;
    }
}

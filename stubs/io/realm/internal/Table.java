// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Rows of one model class, each an array of cells in column order, under a key that never changes. */
public class Table {
    private final OsSharedRealm sharedRealm;
    private final OsObjectSchemaInfo schemaInfo;
    /**
     * In this stub the handle is a small counter from Handles, starting at 1, that Handles.get
     * maps back to this object; in Realm it is the address of a native table.
     */
    private final long nativePtr = Handles.put(this);
    private Map<Long, Object[]> rows = new LinkedHashMap<>();
    private long nextKey;
    private Map<Long, Object[]> savedRows;
    private long savedNextKey;

    Table(OsSharedRealm sharedRealm, OsObjectSchemaInfo schemaInfo) {
        this.sharedRealm = sharedRealm;
        this.schemaInfo = schemaInfo;
    }

    public String getName() {
        return schemaInfo.getClassName();
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public List<Long> getRowKeys() {
        return new ArrayList<>(rows.keySet());
    }

    public boolean hasRow(long row) {
        return rows.containsKey(row);
    }

    public Object getValue(long row, long column) {
        return cells(row)[(int) column];
    }

    void setValue(long row, long column, Object value) {
        checkWritable();
        Object[] cells = cells(row);
        if (value instanceof Number && schemaInfo.properties.get((int) column).type == RealmFieldType.INTEGER) {
            value = ((Number) value).longValue();
        }
        cells[(int) column] = value;
    }

    long createRow(long primaryKeyColumn, Object primaryKeyValue) {
        checkWritable();
        if (findFirst(primaryKeyColumn, primaryKeyValue) != -1) {
            throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        long row = nextKey++;
        rows.put(row, new Object[schemaInfo.properties.size()]);
        setValue(row, primaryKeyColumn, primaryKeyValue);
        return row;
    }

    public void removeRow(long row) {
        checkWritable();
        cells(row);
        rows.remove(row);
    }

    public void clear() {
        checkWritable();
        rows.clear();
    }

    void saveState() {
        savedRows = copy(rows);
        savedNextKey = nextKey;
    }

    void restoreState() {
        rows = copy(savedRows);
        nextKey = savedNextKey;
    }

    private static Map<Long, Object[]> copy(Map<Long, Object[]> rows) {
        Map<Long, Object[]> copy = new LinkedHashMap<>();
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            copy.put(row.getKey(), row.getValue().clone());
        }
        return copy;
    }

    private Object[] cells(long row) {
        Object[] cells = rows.get(row);
        if (cells == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        return cells;
    }

    private void checkWritable() {
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private long findFirst(long column, Object value) {
        Object wanted = value instanceof Number ? (Object) ((Number) value).longValue() : value;
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            if (Objects.equals(row.getValue()[(int) column], wanted)) {
                return row.getKey();
            }
        }
        return -1;
    }

    private static Table table(long nativePtr) {
        return Handles.get(nativePtr);
    }

    /**
     * This stub ignores isDefault here and in the setters and native setters below; in Realm the
     * flag marks the write as a default value rather than an ordinary set.
     */
    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        setValue(rowIndex, columnIndex, null);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        setValue(rowIndex, columnIndex, value);
    }

    public void setDate(long columnIndex, long rowIndex, Date date, boolean isDefault) {
        setValue(rowIndex, columnIndex, date);
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        return table(nativeTablePtr).findFirst(columnIndex, null);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        return table(nativeTablePtr).findFirst(columnIndex, value);
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        return table(nativeTablePtr).findFirst(columnIndex, value);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        table(nativeTablePtr).setValue(rowIndex, columnIndex, value);
    }

    public static void nativeSetTimestamp(long nativeTablePtr, long columnIndex, long rowIndex, long dateTimeValue, boolean isDefault) {
        table(nativeTablePtr).setValue(rowIndex, columnIndex, new Date(dateTimeValue));
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        table(nativeTablePtr).setValue(rowIndex, columnIndex, null);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }
}

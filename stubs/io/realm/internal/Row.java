// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm.internal;

import java.util.Date;

/** One row of a table, found by its key. */
public class Row {
    private final Table table;
    private final long index;

    public Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isValid() {
        return table.hasRow(index);
    }

    public boolean isNull(long columnIndex) {
        return table.getValue(index, columnIndex) == null;
    }

    public long getLong(long columnIndex) {
        return (Long) table.getValue(index, columnIndex);
    }

    public String getString(long columnIndex) {
        return (String) table.getValue(index, columnIndex);
    }

    public Date getDate(long columnIndex) {
        return (Date) table.getValue(index, columnIndex);
    }

    public void setNull(long columnIndex) {
        table.setValue(index, columnIndex, null);
    }

    public void setString(long columnIndex, String value) {
        table.setValue(index, columnIndex, value);
    }

    public void setDate(long columnIndex, Date date) {
        table.setValue(index, columnIndex, date);
    }
}

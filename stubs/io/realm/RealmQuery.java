// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm;

import app.chats.RealmObjectMarker;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Conditions joined by and; or() starts a new group, and a row matches when one group matches. */
public class RealmQuery<E extends RealmObjectMarker> {
    final Realm realm;
    final Class<E> clazz;
    final Table table;
    final ColumnInfo columnInfo;
    private final List<List<Object[]>> groups = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.objectSchema.getTable(clazz);
        this.columnInfo = realm.objectSchema.columnIndices.getColumnInfo(clazz);
        groups.add(new ArrayList<Object[]>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        realm.checkIfValid();
        groups.get(groups.size() - 1).add(new Object[]{columnInfo.getColumnIndex(fieldName), value});
        return this;
    }

    public RealmQuery<E> or() {
        realm.checkIfValid();
        groups.add(new ArrayList<Object[]>());
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(this, -1, Sort.ASCENDING);
    }

    /** The largest value of a numeric field, or null when no row matches. */
    public Number max(String fieldName) {
        realm.checkIfValid();
        long column = columnInfo.getColumnIndex(fieldName);
        Long max = null;
        for (long row : rows()) {
            Object value = table.getValue(row, column);
            if (value != null && (max == null || ((Number) value).longValue() > max)) {
                max = ((Number) value).longValue();
            }
        }
        return max;
    }

    /** Keys of the matching rows, in insertion order. */
    List<Long> rows() {
        List<Long> rows = new ArrayList<>();
        for (long row : table.getRowKeys()) {
            for (List<Object[]> group : groups) {
                boolean all = true;
                for (Object[] condition : group) {
                    all &= Objects.equals(table.getValue(row, (Long) condition[0]), condition[1]);
                }
                if (all) {
                    rows.add(row);
                    break;
                }
            }
        }
        return rows;
    }
}

// Stand-in for Realm Java (io.realm): its storage engine is native and cannot run on the JVM, so this
// small in-memory engine keeps only the members the app calls. See README.md, "Stand-ins".
package io.realm;

import app.chats.RealmObjectMarker;

import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** A live result: every read runs the query again, so it always shows the rows as they are now. */
public class RealmResults<E extends RealmObjectMarker> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final long sortColumn;
    private final Sort sortOrder;

    RealmResults(RealmQuery<E> query, long sortColumn, Sort sortOrder) {
        this.query = query;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        query.realm.checkIfValid();
        return new RealmResults<>(query, query.columnInfo.getColumnIndex(fieldName), sortOrder);
    }

    private List<Long> rows() {
        query.realm.checkIfValid();
        List<Long> rows = query.rows();
        if (sortColumn >= 0) {
            // Nulls sort first, as the smallest value.
            Comparator<Long> order = new Comparator<Long>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(Long a, Long b) {
                    Comparable<Object> x = (Comparable<Object>) query.table.getValue(a, sortColumn);
                    Object y = query.table.getValue(b, sortColumn);
                    return x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
                }
            };
            Collections.sort(rows, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(order) : order);
        }
        return rows;
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** The object at the index, as a proxy bound to its row. */
    @Override
    public E get(int index) {
        Row row = new Row(query.table, rows().get(index));
        return query.realm.configuration.getSchemaMediator()
                .newInstance(query.clazz, query.realm, row, query.columnInfo, false);
    }

    public boolean deleteAllFromRealm() {
        List<Long> rows = rows();
        for (long row : rows) {
            query.table.removeRow(row);
        }
        return !rows.isEmpty();
    }
}

/*
 * Binds a PhoneRecordDraft object to a row of the "RecentLinks" table, keyed by a nullable string
 * phone column. The static block builds the schema the class expects, and RecentLinksColumnInfo
 * resolves the live column indices that every getter, setter and insert routine reads.
 * injectRealmContext has to run before any accessor, because the accessors dereference the
 * proxyState and columnInfo it fills from the thread context. The static insert, insertList and
 * insertOrUpdate methods copy plain objects into the table by primary key and record each object's
 * row index in a caller-supplied cache. equals and hashCode identify a proxy by realm path, table
 * name and row index, not by field values.
 */
package app.chats;

import app.model.PhoneRecordDraft;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class RecentLinksRealmProxy extends app.model.PhoneRecordDraft
    implements RealmObjectProxy, RecentLinksRealmInterface {

    public static final class RecentLinksColumnInfo extends ColumnInfo {
        public long phoneIndex;
        public long countryCodeIndex;
        public long dateTimeIndex;
        /**
         * Holds the object schema's maximum column index next to the three field indices;
         * copyColumnInfoFrom copies it with them.
         */
        public long maxColumnIndex;

        public RecentLinksColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes three, the number of addColumnDetails calls below.
            super(3);
            // The table name here must match the one the static block registers, or the lookups
            // below find no columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RecentLinks");
            // The Java field name and the column name are the same here, and the returned index is
            // what every accessor reads for this field.
            this.phoneIndex = addColumnDetails("phone", "phone", objectSchemaInfo);
            this.countryCodeIndex = addColumnDetails("countryCode", "countryCode", objectSchemaInfo);
            this.dateTimeIndex = addColumnDetails("dateTime", "dateTime", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Both arguments must be RecentLinksColumnInfo, or the casts throw ClassCastException; all
         * four indices of dst are overwritten with those of src.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
            final RecentLinksColumnInfo srcInfo = (RecentLinksColumnInfo) src;
            final RecentLinksColumnInfo dstInfo = (RecentLinksColumnInfo) dst;
            dstInfo.phoneIndex = srcInfo.phoneIndex;
            dstInfo.countryCodeIndex = srcInfo.countryCodeIndex;
            dstInfo.dateTimeIndex = srcInfo.dateTimeIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and never reassigned afterwards.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // "phone" is the indexed primary key
    static {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        // The false given to convertFromRealmFieldType leaves the column nullable, so a null phone
        // is a possible key and the insert methods search for it with nativeFindFirstNull.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("phone",
                Property.convertFromRealmFieldType(RealmFieldType.STRING, false), true, true);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("countryCode",
                Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        // A nullable, unindexed date column; realmGet$dateTime checks it for null before reading.
        persistedProperties[2] = Property.nativeCreatePersistedProperty("dateTime",
                Property.convertFromRealmFieldType(RealmFieldType.DATE, false), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("RecentLinks", null);
        // computedProperties is empty, so the expected table has only these three persisted
        // columns.
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.getNativePtr(), persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    /**
     * Null until injectRealmContext runs; holds the realm, the row and the construction flags that
     * every accessor reads.
     */
    public ProxyState<PhoneRecordDraft> proxyState;
    /**
     * Set only by injectRealmContext, from the column info stored in the thread context.
     */
    public RecentLinksColumnInfo columnInfo;

    public RecentLinksRealmProxy() {
        proxyState.underConstruction = false;
    }

    @Override
    public void injectRealmContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmThreadContext context = (BaseRealm.RealmThreadContext) BaseRealm.THREAD_CONTEXT.get();
        columnInfo = (RecentLinksColumnInfo) context.columnInfo;
        proxyState = new ProxyState<PhoneRecordDraft>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
    }

    @SuppressWarnings("cast")
    public String realmGet$phone() {
        // The validity check comes first, so an unusable realm fails here and the row is never
        // read.
        proxyState.realm.checkIfValid();
        return (String) proxyState.row.getString(columnInfo.phoneIndex);
    }

    /**
     * While the object is under construction the value is dropped, because the key was fixed when
     * the row was created. After that the method throws in every case, once the validity check has
     * passed, which keeps the phone key immutable.
     */
    public void realmSet$phone(String value) {
        if (proxyState.underConstruction) {
            // Primary Key
            return;
        }
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'phone' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$countryCode() {
        proxyState.realm.checkIfValid();
        return (String) proxyState.row.getString(columnInfo.countryCodeIndex);
    }

    /**
     * During construction it writes only when acceptDefaultValue is set, and then goes through the
     * row's table with true as the last flag. Otherwise it checks the realm and writes straight to
     * the row. In both paths a null value sets the column to null instead of storing a string.
     */
    public void realmSet$countryCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.countryCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.countryCodeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.countryCodeIndex);
        } else {
            proxyState.row.setString(columnInfo.countryCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$dateTime() {
        proxyState.realm.checkIfValid();
        // The column is nullable, so a null cell must come back as null before getDate is tried.
        if (proxyState.row.isNull(columnInfo.dateTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.dateTimeIndex);
    }

    /**
     * Follows the same construction and null rules as realmSet$countryCode, for the date column.
     */
    public void realmSet$dateTime(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dateTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dateTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.dateTimeIndex);
        } else {
            proxyState.row.setDate(columnInfo.dateTimeIndex, value);
        }
    }

    /**
     * Builds column indices for the given schema through the RecentLinksColumnInfo constructor.
     */
    public static RecentLinksColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RecentLinksColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static long insert(Realm realm, PhoneRecordDraft object, Map<RealmObjectMarker, Long> cache) {
        // An object already managed by a realm with the same configuration path returns its own
        // row index; nothing is written and the cache is left unchanged.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
            && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.path.equals(realm.configuration.path)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        final Table table = realm.objectSchema.getTable(PhoneRecordDraft.class);
        final long tableNativePtr = table.getNativePtr();
        final RealmSchema schema = realm.objectSchema;
        // Column info is checked before it is cast and used, so the indices below match the open
        // realm's schema.
        schema.checkColumnInfo();
        final RecentLinksColumnInfo columnInfo = (RecentLinksColumnInfo) schema.columnIndices.getColumnInfo(PhoneRecordDraft.class);
        long pkColumnIndex = columnInfo.phoneIndex;
        String primaryKeyValue = ((RecentLinksRealmInterface) object).realmGet$phone();
        long rowIndex;
        // A null phone is looked up as a null key, which the nullable column allows.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row holds this key, so a new row is created with the key already set.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing key throws, so insert never overwrites a row. For example, inserting
            // phone "555" a second time fails here.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object maps to its row before the other fields are written.
        cache.put(object, rowIndex);

        String realmGet$countryCode = ((RecentLinksRealmInterface) object).realmGet$countryCode();
        // A null country code is skipped, so the new row keeps its initial value for that column.
        if (realmGet$countryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, realmGet$countryCode, false);
        }

        java.util.Date realmGet$dateTime = ((RecentLinksRealmInterface) object).realmGet$dateTime();
        if (realmGet$dateTime != null) {
            // The date is stored as epoch milliseconds from getTime().
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateTimeIndex, rowIndex, realmGet$dateTime.getTime(), false);
        }
        return rowIndex;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmObjectMarker> objects, Map<RealmObjectMarker, Long> cache) {
        // Table, schema check and column info are resolved once, before the loop, and reused for
        // every element.
        final Table table = realm.objectSchema.getTable(PhoneRecordDraft.class);
        final long tableNativePtr = table.getNativePtr();
        final RealmSchema schema = realm.objectSchema;
        schema.checkColumnInfo();
        final RecentLinksColumnInfo columnInfo = (RecentLinksColumnInfo) schema.columnIndices.getColumnInfo(PhoneRecordDraft.class);
        long pkColumnIndex = columnInfo.phoneIndex;
        while (objects.hasNext()) {
            // Each element is cast to PhoneRecordDraft; any other type throws ClassCastException.
            app.model.PhoneRecordDraft object = (app.model.PhoneRecordDraft) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator is
            // written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.path.equals(realm.configuration.path)) {
                // Unlike insert, a managed object from the same realm path is added to the cache
                // with its existing row index.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex());
                continue;
            }
            // From here each element goes through the same key lookup, duplicate check and
            // non-null field writes as insert.
            String primaryKeyValue = ((RecentLinksRealmInterface) object).realmGet$phone();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$countryCode = ((RecentLinksRealmInterface) object).realmGet$countryCode();
            if (realmGet$countryCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, realmGet$countryCode, false);
            }
            java.util.Date realmGet$dateTime = ((RecentLinksRealmInterface) object).realmGet$dateTime();
            if (realmGet$dateTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateTimeIndex, rowIndex, realmGet$dateTime.getTime(), false);
            }
        }
    }

    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, PhoneRecordDraft object, Map<RealmObjectMarker, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
            && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.path.equals(realm.configuration.path)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.objectSchema.getTable(PhoneRecordDraft.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.objectSchema;
        schema.checkColumnInfo();
        RecentLinksColumnInfo columnInfo = (RecentLinksColumnInfo) schema.columnIndices.getColumnInfo(PhoneRecordDraft.class);
        long pkColumnIndex = columnInfo.phoneIndex;
        String primaryKeyValue = ((RecentLinksRealmInterface) object).realmGet$phone();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A row is created only when the key is missing; otherwise the row that was found is
        // updated.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$countryCode = ((RecentLinksRealmInterface) object).realmGet$countryCode();
        if (realmGet$countryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, realmGet$countryCode, false);
        } else {
            // A null country code is written as null, so updating a row that holds "44" with a
            // null field clears it. insert leaves the column untouched in this case.
            Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeIndex, rowIndex, false);
        }

        java.util.Date realmGet$dateTime = ((RecentLinksRealmInterface) object).realmGet$dateTime();
        if (realmGet$dateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateTimeIndex, rowIndex, realmGet$dateTime.getTime(), false);
        } else {
            // A null date clears the stored value in the same way.
            Table.nativeSetNull(tableNativePtr, columnInfo.dateTimeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For example,
        // row 5 gives 5, and row 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RecentLinksRealmProxy.class != o.getClass()) return false;

        RecentLinksRealmProxy aRecentLinks = (RecentLinksRealmProxy)o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aRecentLinks.proxyState.realm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aRecentLinks.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aRecentLinks.proxyState.row.getIndex()) return false;

        return true;
    }


    @Override
    public String toString() {
        // An invalid object returns this text before any getter can throw.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("RecentLinks = proxy[");
        stringBuilder.append("{phone:");
        // Each non-null field is read twice, once for the test and once to append. A sample result
        // is RecentLinks = proxy[{phone:555},{countryCode:null},{dateTime:...}].
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryCode:");
        stringBuilder.append(realmGet$countryCode() != null ? realmGet$countryCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateTime:");
        // A non-null date is appended with Date's own toString form.
        stringBuilder.append(realmGet$dateTime() != null ? realmGet$dateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}

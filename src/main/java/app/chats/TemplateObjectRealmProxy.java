/*
 * Binds a LanguageMessage object to a row of the "TemplateObject" table, keyed by a required
 * integer id. The static block builds the schema the class expects, and TemplateObjectColumnInfo
 * resolves the column indices that the accessors and insert routines use. injectRealmContext must
 * fill proxyState and columnInfo from the thread context before any accessor runs. The static
 * insert, insertList and insertOrUpdate methods copy plain objects into the table by id and record
 * row indices in a shared cache. Equality and hashing use realm path, table name and row index.
 */
package app.chats;

import app.model.LanguageMessage;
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

import java.util.Iterator;
import java.util.Map;

public class TemplateObjectRealmProxy extends app.model.LanguageMessage
    implements RealmObjectProxy, TemplateObjectRealmInterface {

    public static final class TemplateObjectColumnInfo extends ColumnInfo {
        public long idIndex;
        public long messageIndex;
        public long languageCodeIndex;
        /**
         * Holds the object schema's maximum column index; copyColumnInfoFrom copies it along with
         * the three field indices.
         */
        public long maxColumnIndex;

        public TemplateObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes three, one for each addColumnDetails call below.
            super(3);
            // Must match the table name registered in the static block.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TemplateObject");
            // The field and column names are the same, and the returned index is what realmGet$id
            // and the insert methods use.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.messageIndex = addColumnDetails("message", "message", objectSchemaInfo);
            this.languageCodeIndex = addColumnDetails("languageCode", "languageCode", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Both arguments must be TemplateObjectColumnInfo, or the casts throw; all four indices of
         * dst are replaced by those of src.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
            final TemplateObjectColumnInfo srcInfo = (TemplateObjectColumnInfo) src;
            final TemplateObjectColumnInfo dstInfo = (TemplateObjectColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.messageIndex = srcInfo.messageIndex;
            dstInfo.languageCodeIndex = srcInfo.languageCodeIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and never reassigned afterwards.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // "id" is the required, indexed primary key
    static {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        // Passing true to convertFromRealmFieldType makes the id column non-nullable.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id",
                Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), true, true);
        // Message and language code are nullable, unindexed string columns.
        persistedProperties[1] = Property.nativeCreatePersistedProperty("message",
                Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("languageCode",
                Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("TemplateObject", null);
        // With no computed properties, the expected table has exactly these three persisted
        // columns.
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.getNativePtr(), persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    /**
     * Null until injectRealmContext sets it; every accessor reads the realm, row and flags held
     * here.
     */
    public ProxyState<LanguageMessage> proxyState;
    /**
     * Assigned only from the thread context in injectRealmContext.
     */
    public TemplateObjectColumnInfo columnInfo;

    public TemplateObjectRealmProxy() {
        proxyState.underConstruction = false;
    }

    @Override
    public void injectRealmContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmThreadContext context = (BaseRealm.RealmThreadContext) BaseRealm.THREAD_CONTEXT.get();
        columnInfo = (TemplateObjectColumnInfo) context.columnInfo;
        proxyState = new ProxyState<LanguageMessage>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
    }

    public int realmGet$id() {
        proxyState.realm.checkIfValid();
        // The column is read as a long and narrowed to int, so only the low 32 bits of the stored
        // value come back.
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    /**
     * During construction the id is ignored, because the row was created with its key. Afterwards
     * every call throws, once the realm validity check passes.
     */
    public void realmSet$id(int value) {
        if (proxyState.underConstruction) {
            // Primary Key
            return;
        }
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$message() {
        // The validity check comes before the read, so an unusable realm fails here.
        proxyState.realm.checkIfValid();
        return (String) proxyState.row.getString(columnInfo.messageIndex);
    }

    /**
     * During construction it writes only when acceptDefaultValue is set, through the row's table
     * with true as the last flag. After construction it checks the realm and writes directly to
     * the row. A null value sets the column to null in both paths.
     */
    public void realmSet$message(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.messageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.messageIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.messageIndex);
        } else {
            proxyState.row.setString(columnInfo.messageIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$languageCode() {
        // The language code is returned as stored, including null.
        proxyState.realm.checkIfValid();
        return (String) proxyState.row.getString(columnInfo.languageCodeIndex);
    }

    /**
     * Follows the same construction and null rules as realmSet$message, for the language code
     * column.
     */
    public void realmSet$languageCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.languageCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.languageCodeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.languageCodeIndex);
        } else {
            proxyState.row.setString(columnInfo.languageCodeIndex, value);
        }
    }

    /**
     * Builds column indices for the given schema through the TemplateObjectColumnInfo constructor.
     */
    public static TemplateObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TemplateObjectColumnInfo(schemaInfo);
    }

    public static long insert(Realm realm, LanguageMessage object, Map<RealmObjectMarker, Long> cache) {
        // An object already managed by a realm with the same configuration path returns its row
        // index; no write and no cache entry is made.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
            && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.path.equals(realm.configuration.path)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        final Table table = realm.objectSchema.getTable(LanguageMessage.class);
        final long tableNativePtr = table.getNativePtr();
        final RealmSchema schema = realm.objectSchema;
        schema.checkColumnInfo();
        final TemplateObjectColumnInfo columnInfo = (TemplateObjectColumnInfo) schema.columnIndices.getColumnInfo(LanguageMessage.class);
        long pkColumnIndex = columnInfo.idIndex;
        // realmGet$id returns an int, so the boxed value is never null and the search below runs
        // every time.
        Integer primaryKeyValue = ((TemplateObjectRealmInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TemplateObjectRealmInterface) object).realmGet$id());
        }
        // -1 means the id is not in the table, so a new row is created with that id as its key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((TemplateObjectRealmInterface) object).realmGet$id());
        } else {
            // A found id throws, so insert never overwrites an existing row. For example,
            // inserting id 7 twice fails on the second call.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object maps to its new row before the string fields are written.
        cache.put(object, rowIndex);

        String realmGet$message = ((TemplateObjectRealmInterface) object).realmGet$message();
        // Null strings are skipped, so the new row keeps its initial values for those columns.
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
        }

        String realmGet$languageCode = ((TemplateObjectRealmInterface) object).realmGet$languageCode();
        if (realmGet$languageCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageCodeIndex, rowIndex, realmGet$languageCode, false);
        }
        return rowIndex;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmObjectMarker> objects, Map<RealmObjectMarker, Long> cache) {
        // Table and column info are resolved once and reused for every element in the loop.
        final Table table = realm.objectSchema.getTable(LanguageMessage.class);
        final long tableNativePtr = table.getNativePtr();
        final RealmSchema schema = realm.objectSchema;
        schema.checkColumnInfo();
        final TemplateObjectColumnInfo columnInfo = (TemplateObjectColumnInfo) schema.columnIndices.getColumnInfo(LanguageMessage.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            // Elements that are not LanguageMessage throw ClassCastException here.
            app.model.LanguageMessage object = (app.model.LanguageMessage) objects.next();
            // An object already in the cache is skipped, so it is inserted only once even if the
            // iterator repeats it.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.path.equals(realm.configuration.path)) {
                // A managed object from the same realm path is added to the cache with its
                // existing row index, which insert does not do.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex());
                continue;
            }
            // From here each element goes through the same id lookup, duplicate check and non-null
            // writes as insert.
            Integer primaryKeyValue = ((TemplateObjectRealmInterface) object).realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TemplateObjectRealmInterface) object).realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((TemplateObjectRealmInterface) object).realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$message = ((TemplateObjectRealmInterface) object).realmGet$message();
            if (realmGet$message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
            }
            String realmGet$languageCode = ((TemplateObjectRealmInterface) object).realmGet$languageCode();
            if (realmGet$languageCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageCodeIndex, rowIndex, realmGet$languageCode, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, LanguageMessage object, Map<RealmObjectMarker, Long> cache) {
        // Unlike insert, a row with a matching id is updated in place instead of causing an
        // exception.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
            && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.path.equals(realm.configuration.path)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.objectSchema.getTable(LanguageMessage.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.objectSchema;
        schema.checkColumnInfo();
        TemplateObjectColumnInfo columnInfo = (TemplateObjectColumnInfo) schema.columnIndices.getColumnInfo(LanguageMessage.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Integer primaryKeyValue = ((TemplateObjectRealmInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TemplateObjectRealmInterface) object).realmGet$id());
        }
        // A row is created only when the id is absent; otherwise the row that was found is
        // overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((TemplateObjectRealmInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);

        String realmGet$message = ((TemplateObjectRealmInterface) object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
        } else {
            // A null message is written as null, which clears a message stored earlier on the same
            // id.
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
        }

        String realmGet$languageCode = ((TemplateObjectRealmInterface) object).realmGet$languageCode();
        if (realmGet$languageCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageCodeIndex, rowIndex, realmGet$languageCode, false);
        } else {
            // A null language code clears the column in the same way.
            Table.nativeSetNull(tableNativePtr, columnInfo.languageCodeIndex, rowIndex, false);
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
        // XORs the high and low halves of the 64-bit row index into an int. For example, row 3
        // gives 3, and row 2^32 + 3 gives 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TemplateObjectRealmProxy.class != o.getClass()) return false;

        TemplateObjectRealmProxy aTemplateObject = (TemplateObjectRealmProxy)o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aTemplateObject.proxyState.realm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aTemplateObject.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aTemplateObject.proxyState.row.getIndex()) return false;

        return true;
    }


    @Override
    public String toString() {
        // An invalid object returns this text before any getter can throw.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("TemplateObject = proxy[");
        stringBuilder.append("{id:");
        // The id is appended directly because it is a primitive int and cannot be null.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        // Non-null strings are read twice, once for the test and once to append. A sample result
        // is TemplateObject = proxy[{id:7},{message:null},{languageCode:en}].
        stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageCode:");
        stringBuilder.append(realmGet$languageCode() != null ? realmGet$languageCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}

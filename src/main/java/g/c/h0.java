/*
 * Maps PhoneRecord objects to rows of a Realm table named "RecentChats", keyed by the phone
 * string. The static block declares the expected schema: a primary, indexed phone column and
 * nullable countryCode and dateTime columns. RecentChatsColumnInfo turns those names into column
 * keys for a session. The static insert methods copy detached records into rows and record each
 * record's row key in a shared cache map. Instance accessors read and write a bound row through
 * proxyState and columnInfo, so injectRealmContext must fill both before any getter, setter,
 * equals, hashCode or toString call.
 */
package g.c;

import app.model.PhoneRecord;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import app.chats.RealmObjectMarker;
import app.chats.RecentChatsRealmInterface;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class h0 extends PhoneRecord
    implements RealmObjectProxy, RecentChatsRealmInterface {

  /**
   * Built once in the static block and never reassigned; it describes the three persisted
   * properties this class expects to find in the "RecentChats" table.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
  /**
   * Column keys used by every accessor; assigned only in injectRealmContext from the thread
   * context.
   */
  public RecentChatsColumnInfo columnInfo;
  /**
   * Holds the bound session, the row, and the underConstruction and acceptDefaultValue flags; it
   * stays null until injectRealmContext runs.
   */
  public ProxyState<PhoneRecord> proxyState;

  public h0() {
    // construction finished
    proxyState.underConstruction = false;
  }

  /**
   * Returns the row key for the record, whether it is newly created or already bound, and stores
   * it in cache so later writes can map the same object to its row.
   */
  public static long insert(Realm session, PhoneRecord record, Map<RealmObjectMarker, Long> cache) {
    // A record already bound to a session with the same path keeps its existing row key, and no
    // fields are written.
    if (record instanceof RealmObjectProxy && ((RealmObjectProxy) record).realmGet$proxyState().realm != null && ((RealmObjectProxy) record).realmGet$proxyState().realm.configuration.path.equals(session.configuration.path)) {
      return ((RealmObjectProxy) record).realmGet$proxyState().row.getIndex();
    } else {
      // Table and column keys are resolved for each call; checkColumnInfo runs before
      // columnIndices is read.
      Table table = session.objectSchema.getTable(PhoneRecord.class);
      long nativePtr = table.getNativePtr();
      RealmSchema schema = session.objectSchema;
      schema.checkColumnInfo();
      RecentChatsColumnInfo columnInfo = (RecentChatsColumnInfo) schema.columnIndices.getColumnInfo(PhoneRecord.class);
      long pkColumnKey = columnInfo.phoneIndex;
      String primaryKeyValue = record.realmGet$phone();
      // A null phone is looked up with nativeFindFirstNull, so a null key is still unique; for
      // example, phone "555" with no matching row gives -1 and a new row keyed "555".
      long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(nativePtr, pkColumnKey) : Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
      // -1 means no row has this key; any other result means the key is taken and the insert stops
      // with an exception before fields are written.
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      } else {
        // duplicate primary key
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }

      // The cache entry is stored as soon as the row exists; insertList tests this same map to
      // skip records it has already handled.
      cache.put(record, rowIndex);
      String cc = record.realmGet$countryCode();
      // A null countryCode is simply not written on the new row, unlike insertOrUpdate, which
      // writes an explicit null.
      if (cc != null) {
        Table.nativeSetString(nativePtr, columnInfo.countryCodeIndex, rowIndex, cc, false);
      }

      Date dateTime = record.realmGet$dateTime();
      if (dateTime != null) {
        // The date is stored as milliseconds since the epoch, taken from Date.getTime.
        Table.nativeSetTimestamp(nativePtr, columnInfo.dateTimeIndex, rowIndex, dateTime.getTime(), false);
      }

      return rowIndex;
    }
  }

  /**
   * Bulk form of insert. A record already in cache is skipped, so an object repeated in the iterator is
   * written once.
   */
  public static void insertList(Realm session, Iterator<? extends RealmObjectMarker> iterator, Map<RealmObjectMarker, Long> cache) {
    // The table, schema check and column keys are resolved once here and then reused for every
    // record in the loop.
    Table table = session.objectSchema.getTable(PhoneRecord.class);
    long nativePtr = table.getNativePtr();
    RealmSchema schema = session.objectSchema;
    schema.checkColumnInfo();
    RecentChatsColumnInfo columnInfo = (RecentChatsColumnInfo) schema.columnIndices.getColumnInfo(PhoneRecord.class);
    long pkColumnKey = columnInfo.phoneIndex;

    while(iterator.hasNext()) {
      // Every element must be a PhoneRecord; any other RealmObjectMarker fails this cast with
      // ClassCastException.
      PhoneRecord record = (PhoneRecord) iterator.next();
      if (!cache.containsKey(record)) {
        // A record bound to a session with the same path only has its existing row key cached; no
        // lookup and no field writes happen.
        if (record instanceof RealmObjectProxy && ((RealmObjectProxy) record).realmGet$proxyState().realm != null && ((RealmObjectProxy) record).realmGet$proxyState().realm.configuration.path.equals(session.configuration.path)) {
          cache.put(record, ((RealmObjectProxy) record).realmGet$proxyState().row.getIndex());
        } else {
          String primaryKeyValue = record.realmGet$phone();
          // Same primary key lookup and duplicate rule as insert, so one repeated phone in the
          // batch throws partway through the iteration.
          long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(nativePtr, pkColumnKey) : Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
          if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
          } else {
            // duplicate primary key
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
          }

          cache.put(record, rowIndex);
          String cc = record.realmGet$countryCode();
          if (cc != null) {
             Table.nativeSetString(nativePtr, columnInfo.countryCodeIndex, rowIndex, cc, false);
           }

          Date dateTime = record.realmGet$dateTime();
          if (dateTime != null) {
            Table.nativeSetTimestamp(nativePtr, columnInfo.dateTimeIndex, rowIndex, dateTime.getTime(), false);
          }
        }
      }
    }
  }

  /**
   * Unlike insert, a null countryCode or dateTime is written as an explicit null. This clears values
   * left in an existing row with the same phone.
   */
  public static long insertOrUpdate(Realm session, PhoneRecord record, Map<RealmObjectMarker, Long> cache) {
    if (record instanceof RealmObjectProxy && ((RealmObjectProxy) record).realmGet$proxyState().realm != null && ((RealmObjectProxy) record).realmGet$proxyState().realm.configuration.path.equals(session.configuration.path)) {
      return ((RealmObjectProxy) record).realmGet$proxyState().row.getIndex();
    } else {
      Table table = session.objectSchema.getTable(PhoneRecord.class);
      long nativePtr = table.getNativePtr();
      RealmSchema schema = session.objectSchema;
      schema.checkColumnInfo();
      RecentChatsColumnInfo columnInfo = (RecentChatsColumnInfo) schema.columnIndices.getColumnInfo(PhoneRecord.class);
      long pkColumnKey = columnInfo.phoneIndex;
      String primaryKeyValue = record.realmGet$phone();
      long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(nativePtr, pkColumnKey) : Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
      // An existing key reuses its row instead of throwing; for example, phone "555" found at row
      // 4 keeps rowIndex 4, and both fields are then overwritten.
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }

      // Cached before the field writes, as in insert.
      cache.put(record, rowIndex);
      String cc = record.realmGet$countryCode();
      if (cc != null) {
        Table.nativeSetString(nativePtr, columnInfo.countryCodeIndex, rowIndex, cc, false);
      } else {
        Table.nativeSetNull(nativePtr, columnInfo.countryCodeIndex, rowIndex, false);
      }

      Date dateTime = record.realmGet$dateTime();
      if (dateTime != null) {
        Table.nativeSetTimestamp(nativePtr, columnInfo.dateTimeIndex, rowIndex, dateTime.getTime(), false);
      } else {
        Table.nativeSetNull(nativePtr, columnInfo.dateTimeIndex, rowIndex, false);
      }

      return rowIndex;
    }
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Returns null on an object that has not gone through injectRealmContext.
    return this.proxyState;
  }

  @Override
  public void injectRealmContext() {
    // Returns early once proxyState exists, so the thread context is captured only on the first
    // call.
    if (this.proxyState != null) return;

    // The thread-local context supplies the session, the row, the column keys and
    // acceptDefaultValue, which the caller must have prepared on this thread.
    BaseRealm.RealmThreadContext context = (BaseRealm.RealmThreadContext) BaseRealm.THREAD_CONTEXT.get();
    this.columnInfo = (RecentChatsColumnInfo) context.columnInfo;
    proxyState = new ProxyState<>(this);
    this.proxyState.realm = context.realm;
    this.proxyState.row = context.row;
    this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
  }

  public static RecentChatsColumnInfo createColumnInfo(OsSchemaInfo info) {
    return new RecentChatsColumnInfo(info);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    // The exact class must match, so a subclass instance is never equal; both objects must already
    // be bound, since the next lines dereference proxyState.realm.
    if (object != null && h0.class == object.getClass()) {
      h0 item = (h0)object;
      String pathThis = this.proxyState.realm.configuration.path;
      String pathItem = item.proxyState.realm.configuration.path;
      if (pathThis != null) {
        if (!pathThis.equals(pathItem)) {
          return false;
        }
      } else if (pathItem != null) {
        return false;
      }

      String tableNameThis = this.proxyState.row.getTable().getName();
      String tableNameItem = item.proxyState.row.getTable().getName();
      if (tableNameThis != null) {
        if (!tableNameThis.equals(tableNameItem)) {
          return false;
        }
      } else if (tableNameItem != null) {
        return false;
      }

      // Equal only when path, table name and row key all match. hashCode uses the same three
      // values.
      return this.proxyState.row.getIndex() == item.proxyState.row.getIndex();
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    String path = this.proxyState.realm.configuration.path;
    String tableName = this.proxyState.row.getTable().getName();
    long rowIndex = this.proxyState.row.getIndex();
    // Combines path, table name and row key with the 17/31 multiply-and-add pattern, matching the
    // three values that equals compares.
    int hashcode = 17;
    hashcode = 31 * hashcode + (path != null ? path.hashCode() : 0);
    hashcode = 31 * hashcode + (tableName != null ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XORing its high and low halves; for example, key 5
    // gives 5, and key 2^32+1 gives 2^32, which casts to 0.
    hashcode = 31 * hashcode + (int)(rowIndex ^ rowIndex >>> 32);
    return hashcode;
  }

  static {
    // Three persisted properties and an empty computed list, so nothing is declared besides phone,
    // countryCode and dateTime.
    long[] atts = new long[3];
    long[] deps = new long[0];
    // The trailing true, true marks phone as the primary key and indexed, and the false passed to
    // convertFromRealmFieldType makes all three columns nullable.
    atts[0] = Property.nativeCreatePersistedProperty("phone", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), true, true);
    atts[1] = Property.nativeCreatePersistedProperty("countryCode", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
    atts[2] = Property.nativeCreatePersistedProperty("dateTime", Property.convertFromRealmFieldType(RealmFieldType.DATE, false), false, false);
    // The stored name is "RecentChats", not the class name. It must match the lookup in RecentChatsColumnInfo and
    // the toString prefix.
    OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("RecentChats", null);
    OsObjectSchemaInfo.nativeAddProperties(osObjectSchemaInfo.getNativePtr(), atts, deps);
    expectedObjectSchemaInfo = osObjectSchemaInfo;
  }

  /**
   * Resolves the column key of each field in one session's "RecentChats" schema; a new instance is
   * built by createColumnInfo for each OsSchemaInfo.
   */
  public static final class RecentChatsColumnInfo extends ColumnInfo {
    public long phoneIndex;
    public long countryCodeIndex;
    public long dateTimeIndex;
    public long maxColumnIndex;

    public RecentChatsColumnInfo(OsSchemaInfo osSchemaInfo) {
      // Capacity for the three columns registered below.
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("RecentChats");
      this.phoneIndex = this.addColumnDetails("phone", "phone", objectSchemaInfo);
      this.countryCodeIndex = this.addColumnDetails("countryCode", "countryCode", objectSchemaInfo);
      this.dateTimeIndex = this.addColumnDetails("dateTime", "dateTime", objectSchemaInfo);
      // Read from the same schema so the stored count matches the columns just resolved.
      this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
    }

    @Override
    public final void copyColumnInfoFrom(ColumnInfo from, ColumnInfo to) {
      // Both arguments must be RecentChatsColumnInfo instances or the casts throw; all four keys
      // are copied, including maxColumnIndex.
      RecentChatsColumnInfo source = (RecentChatsColumnInfo)from;
      RecentChatsColumnInfo target = (RecentChatsColumnInfo)to;
      target.phoneIndex = source.phoneIndex;
      target.countryCodeIndex = source.countryCodeIndex;
      target.dateTimeIndex = source.dateTimeIndex;
      target.maxColumnIndex = source.maxColumnIndex;
    }
  }

  @Override
  public String toString() {
    // An invalid object (deleted, or its session closed) returns fixed text without touching the
    // row. Otherwise the result looks like RecentChats =
    // proxy[{phone:555},{countryCode:null},{dateTime:...}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    } else {
      StringBuilder builder = new StringBuilder("RecentChats = proxy[");
      // Each getter is called twice here, so each field is read from the row twice.
      builder.append("{phone:").append(this.realmGet$phone() != null ? this.realmGet$phone() : "null").append("}");
      builder.append(",");
      builder.append("{countryCode:").append(this.realmGet$countryCode() != null ? this.realmGet$countryCode() : "null").append("}");
      builder.append(",");
      builder.append("{dateTime:").append(this.realmGet$dateTime() != null ? this.realmGet$dateTime() : "null").append("}");
      builder.append("]");
      return builder.toString();
    }
  }

  @Override
  public void realmSet$phone(String value) {
    ProxyState<PhoneRecord> proxyState = this.proxyState;
    // phone can be set only while proxyState.underConstruction is true. Otherwise the setter always throws.
    if (proxyState.underConstruction) {
      return;
    }
    // checkIfValid runs first, so a closed or wrong-thread session reports that error instead of
    // the primary key message.
    proxyState.realm.checkIfValid();
    throw new RealmException("Primary key field 'phone' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$phone() {
    this.proxyState.realm.checkIfValid();
    // Reads from the row on every call, with no value cached on the object.
    return this.proxyState.row.getString(this.columnInfo.phoneIndex);
  }

  @Override
  public void realmSet$countryCode(String value) {
    ProxyState<PhoneRecord> proxyState = this.proxyState;
    if (proxyState.underConstruction) {
      // While underConstruction is true and acceptDefaultValue is false, the value is silently dropped.
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      // During construction, the write goes through the table with its final flag set to true,
      // marking it as a default value, which differs from the plain row writes after construction.
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(this.columnInfo.countryCodeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(this.columnInfo.countryCodeIndex, row.getIndex(), value, true);
      }
      return;
    }
    // After construction, the session is checked and the row is written directly; a null value
    // clears the column.
    proxyState.realm.checkIfValid();
    if (value == null) {
      this.proxyState.row.setNull(this.columnInfo.countryCodeIndex);
    } else {
      this.proxyState.row.setString(this.columnInfo.countryCodeIndex, value);
    }
  }

  @Override
  public String realmGet$countryCode() {
    this.proxyState.realm.checkIfValid();
    return this.proxyState.row.getString(this.columnInfo.countryCodeIndex);
  }

  @Override
  public void realmSet$dateTime(Date value) {
    ProxyState<PhoneRecord> proxyState = this.proxyState;
    // Same construction and default rule as realmSet$countryCode, applied to the date column.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      Row row = proxyState.row;
      if (value == null) {
        row.getTable().setNull(this.columnInfo.dateTimeIndex, row.getIndex(), true);
      } else {
        row.getTable().setDate(this.columnInfo.dateTimeIndex, row.getIndex(), value, true);
      }
      return;
    }
    proxyState.realm.checkIfValid();
    if (value == null) {
      this.proxyState.row.setNull(this.columnInfo.dateTimeIndex);
    } else {
      // Outside construction, the date replaces the stored value right away in the bound row.
      this.proxyState.row.setDate(this.columnInfo.dateTimeIndex, value);
    }
  }

  @Override
  public Date realmGet$dateTime() {
    this.proxyState.realm.checkIfValid();
    // Checks for null first, so a null column returns null instead of calling getDate.
    if (this.proxyState.row.isNull(this.columnInfo.dateTimeIndex)) {
      return null;
    }
    return this.proxyState.row.getDate(this.columnInfo.dateTimeIndex);
  }
}

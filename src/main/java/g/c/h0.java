package g.c;

import app.model.PhoneRecord;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class h0 extends PhoneRecord
    implements g.c.n0.n, i0 {

  public static final OsObjectSchemaInfo g_4;
  public a e;
  public o<PhoneRecord> f;

  public h0() {
    // construction finished
    f.b = false;
  }

  /**
   * Inserts record into the PhoneRecord table, keyed by phone, and returns the row key. Null
   * countryCode or dateTime is never written, so such a column keeps whatever the row already
   * holds.
   */
  public static long d(q session, PhoneRecord record, Map<y, Long> cache) {
    // A record already bound to a session with the same f.c_3 keeps its existing row key, and no
    // fields are written.
    if (record instanceof g.c.n0.n && ((g.c.n0.n) record).a().e != null && ((g.c.n0.n) record).a().e.f.c_3.equals(session.f.c_3)) {
      return ((g.c.n0.n) record).a().c.g();
    } else {
      Table table = session.n.c(PhoneRecord.class);
      long nativePtr = table.e;
      d0 schema = session.n;
      schema.a();
      h0.a columnInfo = (h0.a) schema.f.a(PhoneRecord.class);
      long pkColumnKey = columnInfo.f;
      String primaryKeyValue = record.realmGet$phone();
      // A null phone is looked up with nativeFindFirstNull. In both lookups, -1 means no row has
      // that key yet.
      long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(nativePtr, pkColumnKey) : Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      } else {
        // duplicate primary key
        Table.m(primaryKeyValue);
      }

      // The row key is cached before the fields are set, so it is recorded even if a later write
      // throws.
      cache.put(record, rowIndex);
      String cc = record.realmGet$countryCode();
      if (cc != null) {
        Table.nativeSetString(nativePtr, columnInfo.g, rowIndex, cc, false);
      }

      Date dateTime = record.realmGet$dateTime();
      if (dateTime != null) {
        Table.nativeSetTimestamp(nativePtr, columnInfo.h, rowIndex, dateTime.getTime(), false);
      }

      return rowIndex;
    }
  }

  /**
   * Bulk form of d. A record already in cache is skipped, so an object repeated in the iterator is
   * written once.
   */
  public static void e(q session, Iterator<? extends y> iterator, Map<y, Long> cache) {
    Table table = session.n.c(PhoneRecord.class);
    long nativePtr = table.e;
    d0 schema = session.n;
    schema.a();
    h0.a columnInfo = (h0.a) schema.f.a(PhoneRecord.class);
    long pkColumnKey = columnInfo.f;

    while(iterator.hasNext()) {
      PhoneRecord record = (PhoneRecord) iterator.next();
      if (!cache.containsKey(record)) {
        if (record instanceof g.c.n0.n && ((g.c.n0.n) record).a().e != null && ((g.c.n0.n) record).a().e.f.c_3.equals(session.f.c_3)) {
          cache.put(record, ((g.c.n0.n) record).a().c.g());
        } else {
          String primaryKeyValue = record.realmGet$phone();
          long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(nativePtr, pkColumnKey) : Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
          if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
          } else {
            // duplicate primary key
            Table.m(primaryKeyValue);
          }

          cache.put(record, rowIndex);
          String cc = record.realmGet$countryCode();
          if (cc != null) {
             Table.nativeSetString(nativePtr, columnInfo.g, rowIndex, cc, false);
           }

          Date dateTime = record.realmGet$dateTime();
          if (dateTime != null) {
            Table.nativeSetTimestamp(nativePtr, columnInfo.h, rowIndex, dateTime.getTime(), false);
          }
        }
      }
    }
  }

  /**
   * Unlike d, a null countryCode or dateTime is written as an explicit null. This clears values
   * left in an existing row with the same phone.
   */
  public static long f(q session, PhoneRecord record, Map<y, Long> cache) {
    if (record instanceof g.c.n0.n && ((g.c.n0.n) record).a().e != null && ((g.c.n0.n) record).a().e.f.c_3.equals(session.f.c_3)) {
      return ((g.c.n0.n) record).a().c.g();
    } else {
      Table table = session.n.c(PhoneRecord.class);
      long nativePtr = table.e;
      d0 schema = session.n;
      schema.a();
      h0.a columnInfo = (h0.a) schema.f.a(PhoneRecord.class);
      long pkColumnKey = columnInfo.f;
      String primaryKeyValue = record.realmGet$phone();
      long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(nativePtr, pkColumnKey) : Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }

      cache.put(record, rowIndex);
      String cc = record.realmGet$countryCode();
      if (cc != null) {
        Table.nativeSetString(nativePtr, columnInfo.g, rowIndex, cc, false);
      } else {
        Table.nativeSetNull(nativePtr, columnInfo.g, rowIndex, false);
      }

      Date dateTime = record.realmGet$dateTime();
      if (dateTime != null) {
        Table.nativeSetTimestamp(nativePtr, columnInfo.h, rowIndex, dateTime.getTime(), false);
      } else {
        Table.nativeSetNull(nativePtr, columnInfo.h, rowIndex, false);
      }

      return rowIndex;
    }
  }

  @Override
  public o<?> a() {
    return this.f;
  }

  @Override
  public void b() {
    // Runs once per object. Later calls keep the first column info and state.
    if (this.f != null) return;

    g.c.a.c context = (g.c.a.c) g.c.a.m_2.get();
    this.e = (h0.a) context.c;
    f = new o<>(this);
    this.f.e = context.a;
    this.f.c = context.b;
    this.f.f = context.d;
  }

  public static h0.a c(OsSchemaInfo info) {
    return new h0.a(info);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    // Requires the exact class, so a plain PhoneRecord never equals a proxy.
    if (object != null && h0.class == object.getClass()) {
      h0 item = (h0)object;
      String pathThis = this.f.e.f.c_3;
      String pathItem = item.f.e.f.c_3;
      if (pathThis != null) {
        if (!pathThis.equals(pathItem)) {
          return false;
        }
      } else if (pathItem != null) {
        return false;
      }

      String tableNameThis = this.f.c.l().g();
      String tableNameItem = item.f.c.l().g();
      if (tableNameThis != null) {
        if (!tableNameThis.equals(tableNameItem)) {
          return false;
        }
      } else if (tableNameItem != null) {
        return false;
      }

      // Equal only when f.c_3, table name and row key all match. hashCode uses the same three
      // values.
      return this.f.c.g() == item.f.c.g();
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    String path = this.f.e.f.c_3;
    String tableName = this.f.c.l().g();
    long rowIndex = this.f.c.g();
    int hashcode = 17;
    hashcode = 31 * hashcode + (path != null ? path.hashCode() : 0);
    hashcode = 31 * hashcode + (tableName != null ? tableName.hashCode() : 0);
    // Folds the high half of the row key into the low half. For example, 0x1_00000002 becomes 2 ^
    // 1 = 3.
    hashcode = 31 * hashcode + (int)(rowIndex ^ rowIndex >>> 32);
    return hashcode;
  }

  static {
    long[] atts = new long[3];
    long[] deps = new long[0];
    // Only phone gets true for both trailing flags. It is the column the insert paths use as
    // pkColumnKey.
    atts[0] = Property.nativeCreatePersistedProperty("phone", Property.a(RealmFieldType.STRING, false), true, true);
    atts[1] = Property.nativeCreatePersistedProperty("countryCode", Property.a(RealmFieldType.STRING, false), false, false);
    atts[2] = Property.nativeCreatePersistedProperty("dateTime", Property.a(RealmFieldType.DATE, false), false, false);
    // The stored name is "RecentChats", not the class name. It must match the lookup in h0.a and
    // the toString prefix.
    OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("RecentChats", null);
    OsObjectSchemaInfo.nativeAddProperties(osObjectSchemaInfo.e, atts, deps);
    g_4 = osObjectSchemaInfo;
  }

  public static final class a extends g.c.n0.c {
    public long f;
    public long g;
    public long h;
    public long e;

    public a(OsSchemaInfo osSchemaInfo) {
      // The count 3 matches the three properties declared in the static block.
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("RecentChats");
      this.f = this.a("phone", "phone", objectSchemaInfo);
      this.g = this.a("countryCode", "countryCode", objectSchemaInfo);
      this.h = this.a("dateTime", "dateTime", objectSchemaInfo);
      this.e = objectSchemaInfo.a();
    }

    @Override
    public final void b(g.c.n0.c from, g.c.n0.c to) {
      h0.a source = (h0.a)from;
      h0.a target = (h0.a)to;
      target.f = source.f;
      target.g = source.g;
      target.h = source.h;
      target.e = source.e;
    }
  }

  @Override
  public String toString() {
    // Invalid objects are never read; a fixed string is returned instead.
    if (!z.isValid(this)) {
      return "Invalid object";
    } else {
      StringBuilder builder = new StringBuilder("RecentChats = proxy[");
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
    o<PhoneRecord> proxyState = this.f;
    // phone can be set only while proxyState.b is true. Otherwise the setter always throws.
    if (proxyState.b) {
      return;
    }
    proxyState.e.o();
    throw new RealmException("Primary key field 'phone' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$phone() {
    this.f.e.o();
    return this.f.c.w(this.e.f);
  }

  @Override
  public void realmSet$countryCode(String value) {
    o<PhoneRecord> proxyState = this.f;
    if (proxyState.b) {
      // While b is true and f is false, the value is silently dropped.
      if (!proxyState.f) {
        return;
      }
      g.c.n0.p row = proxyState.c;
      if (value == null) {
        row.l().k(this.e.g, row.g(), true);
      } else {
        row.l().l(this.e.g, row.g(), value, true);
      }
      return;
    }
    proxyState.e.o();
    if (value == null) {
      this.f.c.n(this.e.g);
    } else {
      this.f.c.h(this.e.g, value);
    }
  }

  @Override
  public String realmGet$countryCode() {
    this.f.e.o();
    return this.f.c.w(this.e.g);
  }

  @Override
  public void realmSet$dateTime(Date value) {
    o<PhoneRecord> proxyState = this.f;
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      g.c.n0.p row = proxyState.c;
      if (value == null) {
        row.l().k(this.e.h, row.g(), true);
      } else {
        row.l().j(this.e.h, row.g(), value, true);
      }
      return;
    }
    proxyState.e.o();
    if (value == null) {
      this.f.c.n(this.e.h);
    } else {
      this.f.c.G(this.e.h, value);
    }
  }

  @Override
  public Date realmGet$dateTime() {
    this.f.e.o();
    // Checks for null first, so a null column returns null instead of calling A.
    if (this.f.c.D(this.e.h)) {
      return null;
    }
    return this.f.c.A(this.e.h);
  }
}

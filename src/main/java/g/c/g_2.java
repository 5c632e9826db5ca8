package g.c;

import io.realm.BaseRealm;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

/**
 * Adds no members; every argument goes unchanged to the RealmObjectSchema constructor.
 */
public class g_2 extends RealmObjectSchema {
  public g_2(BaseRealm config, RealmSchema schema, Table table, ColumnInfo columnHelper) {
    super(config, schema, table, columnHelper);
  }
}

package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

/**
 * Adds no members; every argument goes unchanged to the RealmObjectSchema constructor.
 */
public class ImmutableRealmObjectSchema extends RealmObjectSchema {
  public ImmutableRealmObjectSchema(BaseRealm config, RealmSchema schema, Table table, ColumnInfo columnHelper) {
    super(config, schema, table, columnHelper);
  }
}

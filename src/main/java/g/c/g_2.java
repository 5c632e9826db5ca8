package g.c;

import io.realm.internal.Table;

/**
 * Adds no members; every argument goes unchanged to the b0 constructor.
 */
public class g_2 extends b0 {
  public g_2(a config, d0 schema, Table table, g.c.n0.c columnHelper) {
    super(config, schema, table, columnHelper);
  }
}

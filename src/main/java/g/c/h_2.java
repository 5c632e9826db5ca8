package g.c;

import io.realm.BaseRealm;
import io.realm.RealmSchema;
import io.realm.internal.ColumnIndices;

public class h_2 extends RealmSchema {

    /**
     * Adds nothing; both arguments pass unchanged to the RealmSchema constructor.
     */
    public h_2(BaseRealm realmConfig, ColumnIndices realmSettings) {
        super(realmConfig, realmSettings);
    }

}

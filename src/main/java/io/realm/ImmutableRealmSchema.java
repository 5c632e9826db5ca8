package io.realm;

import io.realm.internal.ColumnIndices;

public class ImmutableRealmSchema extends RealmSchema {

    /**
     * Adds nothing; both arguments pass unchanged to the RealmSchema constructor.
     */
    public ImmutableRealmSchema(BaseRealm realmConfig, ColumnIndices realmSettings) {
        super(realmConfig, realmSettings);
    }

}

package app.chats;

import io.realm.BaseRealm;
import io.realm.RealmSchema;

/**
 * RealmSchema for the given config, always built with null as its second argument.
 */
public class DefaultRealmSchema extends RealmSchema {
    public DefaultRealmSchema(BaseRealm realm) {
        super(realm, null);
    }
}

package app.chats;

/**
 * ObjectSchema for the given config, always built with null as its second argument.
 */
public class DefaultRealmSchema extends ObjectSchema {
    public DefaultRealmSchema(RealmConfig realm) {
        super(realm, null);
    }
}

/*
 * Realm-persisted record of an integer id, a language code and a message, and also Serializable.
 * Each public getter and setter goes through a realmGet$ or realmSet$ method instead of touching
 * the field, so a RealmObjectProxy subclass that overrides those methods serves the managed value,
 * while a plain instance reads and writes its fields directly. The constructor calls
 * injectRealmContext only on such a proxy. Until they are set, id is 0 and both strings are null.
 */
package app.model;

import app.chats.TemplateObjectRealmInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class LanguageMessage extends RealmObject implements Serializable, TemplateObjectRealmInterface {
    private int id;
    private String languageCode;
    private String message;

    public LanguageMessage() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectRealmContext();
        }
    }

    public final int getId() {
        return realmGet$id();
    }

    public final void setId(int id) {
        realmSet$id(id);
    }

    public final String getLanguageCode() {
        return realmGet$languageCode();
    }

    public final void setLanguageCode(String languageCode) {
        realmSet$languageCode(languageCode);
    }

    public final String getMessage() {
        return realmGet$message();
    }

    public final void setMessage(String message) {
        realmSet$message(message);
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$languageCode() {
        return this.languageCode;
    }

    @Override
    public String realmGet$message() {
        return this.message;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    public void realmSet$languageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void realmSet$message(String message) {
        this.message = message;
    }
}

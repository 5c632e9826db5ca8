/*
 * Read accessors for a stored record's integer id, message and language code.
 */
package app.chats;

public interface TemplateObjectRealmInterface {
    public int realmGet$id();
    public String realmGet$message();
    public String realmGet$languageCode();
}

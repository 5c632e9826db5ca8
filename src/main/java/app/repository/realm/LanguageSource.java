/*
 * Supplies the current language code as a string.
 */
package app.repository.realm;

public interface LanguageSource {
    String getLanguage();
}

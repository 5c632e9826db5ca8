/*
 * Joins LanguageSource and ChatStore into one type, adding no methods of its own.
 */
package app.repository;

import app.repository.realm.ChatStore;
import app.repository.realm.LanguageSource;

public interface DataSource extends LanguageSource, ChatStore {
}

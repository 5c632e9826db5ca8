package app.chats;

import io.realm.ObjectChangeSet;

/**
 * Receives one object of type T together with its ObjectChangeSet.
 */
public interface ObjectCallback<T> {
    void accept(T object, ObjectChangeSet info);
}

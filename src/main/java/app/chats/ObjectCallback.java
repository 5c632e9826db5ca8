package app.chats;

/**
 * Receives one object of type T together with its CallbackInfo.
 */
public interface ObjectCallback<T> {
    void accept(T object, CallbackInfo info);
}

/*
 * Empty interface whose type keys the insert methods' row-index caches.
 */
package app.chats;

public interface RealmObjectMarker {
}

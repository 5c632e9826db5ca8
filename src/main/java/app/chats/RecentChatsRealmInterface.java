package app.chats;

import java.util.Date;

/**
 * Field accessors of a RecentChats object.
 */
public interface RecentChatsRealmInterface {

  /**
   * Implemented by h0; phone serves as its primary key column.
   */
  String realmGet$phone();
  String realmGet$countryCode();
  Date realmGet$dateTime();

}

/*
 * Read accessors for a stored record's phone, country code and date.
 */
package app.chats;

import java.util.Date;

public interface RecentLinksRealmInterface {
    public String realmGet$phone();
    public String realmGet$countryCode();
    public Date realmGet$dateTime();
}

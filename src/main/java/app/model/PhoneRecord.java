/*
 * Realm-persisted entry holding a phone number, its country code and a timestamp. The public
 * accessors route through realmGet$ and realmSet$ methods, which a RealmObjectProxy subclass can
 * override to serve managed values; on a plain instance they use the fields directly. The three
 * constructors chain: the no-argument one calls the mask constructor, which calls the
 * three-argument one that stores the values.
 */
package app.model;

import app.chats.RecentChatsRealmInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

public class PhoneRecord extends RealmObject implements RecentChatsRealmInterface {
    private Date dateTime;
    private String phone;
    private String countryCode;

    public final String getCountryCode() {
        return realmGet$countryCode();
    }

    public final void setCountryCode(String countryCode) {
        realmSet$countryCode(countryCode);
    }

    public final Date getDateTime() {
        return realmGet$dateTime();
    }

    public final void setDateTime(Date dateTime) {
        realmSet$dateTime(dateTime);
    }

    public final String getPhone() {
        return realmGet$phone();
    }

    public final void setPhone(String phone) {
        realmSet$phone(phone);
    }

    // Default-arguments constructor: each set bit of mask replaces the matching argument with null.
    public PhoneRecord(String phone, String countryCode, Date dateTime, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : phone, (mask & 2) != 0 ? null : countryCode, (mask & 4) != 0 ? null : dateTime);
        // Calls injectRealmContext() only on a proxy; a plain PhoneRecord skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectRealmContext();
        }
    }

    public PhoneRecord(String phone, String countryCode, Date dateTime) {
        // Calls injectRealmContext() before any field is set, and only on a proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectRealmContext();
        }
        // Each value is stored as given, and null is accepted for all three.
        realmSet$phone(phone);
        realmSet$countryCode(countryCode);
        realmSet$dateTime(dateTime);
    }

    public PhoneRecord() {
        // Mask 7 is bits 1, 2 and 4, so all three arguments become null; a mask of 5 would null
        // phone and dateTime but keep countryCode. On a proxy this path reaches injectRealmContext
        // once in each of the three constructors.
        this(null, null, null, 7, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectRealmContext();
        }
    }

    @Override
    public String realmGet$countryCode() {
        return this.countryCode;
    }

    @Override
    public Date realmGet$dateTime() {
        return this.dateTime;
    }

    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    public void realmSet$countryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void realmSet$dateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public void realmSet$phone(String phone) {
        this.phone = phone;
    }
}

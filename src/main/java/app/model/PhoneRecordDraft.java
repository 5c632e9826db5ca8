/*
 * Realm-persisted draft of a phone number, its country code and a timestamp. It has the same
 * fields and accessor routing as PhoneRecord but a different Realm interface and only a
 * no-argument constructor, so all three fields start null. WhatsAppPresenterImpl fills it with the
 * sent number, the current time and a fixed country code, then saves it as a recent entry.
 */
package app.model;

import app.chats.RecentLinksRealmInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class PhoneRecordDraft extends RealmObject implements RecentLinksRealmInterface {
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

    /**
     * Calls injectRealmContext only when the instance is a RealmObjectProxy.
     */
    public PhoneRecordDraft() {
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

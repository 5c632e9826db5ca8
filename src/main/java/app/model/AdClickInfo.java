/*
 * Serializable holder of three strings with public fields and plain accessors. Both constructors
 * first set each field to an empty string, and the three-argument one then overwrites them, so
 * passing null stores null rather than keeping the empty default.
 */
package app.model;

import java.io.Serializable;

public final class AdClickInfo implements Serializable {
    public String dateTime;
    public String adId;
    public String ipAddress;

    public AdClickInfo() {
        dateTime = "";
        adId = "";
        ipAddress = "";
    }

    public final String getDateTime() {
        return this.dateTime;
    }

    public final void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final void setAdId(String adId) {
        this.adId = adId;
    }

    public final String getIpAddress() {
        return this.ipAddress;
    }

    public final void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public AdClickInfo(String dateTime, String adId, String ipAddress) {
        this.dateTime = "";
        this.adId = "";
        this.ipAddress = "";
        this.dateTime = dateTime;
        this.adId = adId;
        this.ipAddress = ipAddress;
    }
}

/*
 * Collects the metadata values through setters only. The email is not a flat field: it sits one
 * level down, inside a UserIdentifier object. Unset strings stay null and the timestamp stays 0.
 */
package net.galredor.mobileprotection.models;

/**
 * Device metadata posted to the server; the timestamp is in epoch milliseconds.
 */
public class MetaData {
    private String osType;
    private String appVersion;
    private String osVersion;
    /**
     * This is a long, because epoch milliseconds passed the int range long ago.
     */
    private long timestamp;
    private String deviceModel;
    /**
     * Holds the email one level down, so it nests inside this object rather than sitting beside
     * the other fields.
     */
    private UserIdentifier userIdentifier;

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setUserIdentifier(UserIdentifier userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}

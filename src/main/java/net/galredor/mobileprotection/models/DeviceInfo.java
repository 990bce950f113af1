/*
 * Holds the device description that goes into the logs archive, set field by field. The class has
 * setters and no getters, so nothing in it reads the values back. Any field left unset stays null,
 * except osVersion, which stays 0.
 */
package net.galredor.mobileprotection.models;

/**
 * Device description written as JSON into the logs archive.
 */
public class DeviceInfo {
    private String email;
    private String enrollmentCode;
    private String workspace;
    private String serverUrl;
    private String deviceId;
    private String deviceModel;
    private String appVersion;
    /**
     * An int here, while MetaData keeps its osVersion as a String, so the two objects can carry
     * the same version in different forms.
     */
    private int osVersion;
    private String branchName;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnrollmentCode(String enrollmentCode) {
        this.enrollmentCode = enrollmentCode;
    }

    public void setWorkspace(String workspace) {
        this.workspace = workspace;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
}

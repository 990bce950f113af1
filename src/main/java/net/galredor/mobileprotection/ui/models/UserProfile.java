/*
 * Keeps the account screen's values as plain strings, already in the form they are shown in. It
 * also holds one flag for a logs upload that is running. Every string is null until set.
 */
package net.galredor.mobileprotection.ui.models;

/**
 * What the account screen shows about the user and the device, and whether logs are being sent.
 */
public class UserProfile {
    private String email;
    /**
     * A String rather than a time value, so the date is shown as given and not formatted here.
     */
    private String protectedSince;
    private String workspace;
    private String channel;
    private String version;
    private String enrollmentCode;
    private String model;
    private String id;
    /**
     * Starts false. It must be set back to false when an upload ends, or it stays true.
     */
    private boolean sendLogsInProgress;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProtectedSince() {
        return protectedSince;
    }

    public void setProtectedSince(String protectedSince) {
        this.protectedSince = protectedSince;
    }

    public String getWorkspace() {
        return workspace;
    }

    public void setWorkspace(String workspace) {
        this.workspace = workspace;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getEnrollmentCode() {
        return enrollmentCode;
    }

    public void setEnrollmentCode(String enrollmentCode) {
        this.enrollmentCode = enrollmentCode;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Named get rather than is, so any binding or accessor lookup must use getSendLogsInProgress.
     */
    public boolean getSendLogsInProgress() {
        return sendLogsInProgress;
    }

    public void setSendLogsInProgress(boolean sendLogsInProgress) {
        this.sendLogsInProgress = sendLogsInProgress;
    }
}

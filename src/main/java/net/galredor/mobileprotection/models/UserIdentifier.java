package net.galredor.mobileprotection.models;

/**
 * Identifies the device's user in the metadata, by email address.
 */
public class UserIdentifier {
    private String emailAddress;

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}

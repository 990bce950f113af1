package net.galredor.mobileprotection.activation.models;

/**
 * Activation data returned by a confirmed verification and stored, encrypted, by
 * ActivationRepository. A device counts as activated once the enrollment code is set.
 */
public class VerificationResponse {
    private String email;
    private String enrollmentCode;
    private String customerDomain;
    private String protectedSince;
    private String name;
    private String invitationCode;

    public String getEmail() {
        return email;
    }

    public String getEnrollmentCode() {
        return enrollmentCode;
    }

    public String getCustomerDomain() {
        return customerDomain;
    }

    public String getProtectedSince() {
        return protectedSince;
    }

    public String getName() {
        return name;
    }

    public String getInvitationCode() {
        return invitationCode;
    }
}

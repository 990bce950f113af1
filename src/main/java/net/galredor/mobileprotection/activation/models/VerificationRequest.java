package net.galredor.mobileprotection.activation.models;

/**
 * Body of the verify request: the email the link was sent to and the hashed device id.
 */
public class VerificationRequest {
    public String email;
    public String deviceId;
}

package net.galredor.mobileprotection.activation.models;

/**
 * Body of the invite request. The builders set the public fields and Gson serializes them; fields
 * left unset are omitted.
 */
public class ActivationRequest {
    public String email;
    public String deviceId;
    public String deviceModel;
    public String osType;
    public int osVersion;
    public String appVersion;
}

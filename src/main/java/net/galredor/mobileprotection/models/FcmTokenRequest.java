/*
 * Carries the device id, the user email and the FCM token, each null until set. With no getters,
 * nothing in the class reads them back.
 */
package net.galredor.mobileprotection.models;

/**
 * Body of the store-FCM-token request.
 */
public class FcmTokenRequest {
    private String deviceId;
    private String email;
    private String fcmToken;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}

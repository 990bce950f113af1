/*
 * Serializes an FCM token request holding the hashed device id, the email from the activation
 * service's cache and the given token.
 */
package net.galredor.mobileprotection.activation.sync.builders;

import com.google.gson.Gson;

import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.models.FcmTokenRequest;

public class PostFcmTokenRequestDataBuilder
{
    public static String build(String fcmToken){
        FcmTokenRequest fcmTokenRequest = new FcmTokenRequest();
        fcmTokenRequest.setDeviceId(Container.get().applicationInfoHolder().hashDeviceId);
        // The email is whatever the activation service last saved or loaded; after clearStorage it
        // is the empty response's value.
        fcmTokenRequest.setEmail(Container.get().getActivationService().getEmail());
        fcmTokenRequest.setFcmToken(fcmToken);
        Gson gs = new Gson();
        return gs.toJson(fcmTokenRequest);
    }
}

/*
 * Serializes a verification request containing just the given email and the hashed device id from
 * the application info holder.
 */
package net.galredor.mobileprotection.activation.sync.builders;

import com.google.gson.Gson;

import net.galredor.mobileprotection.activation.models.VerificationRequest;
import net.galredor.mobileprotection.container.Container;

public class VerificationRequestDataBuilder
{
    public static String build(String email) {
        VerificationRequest verificationRequest = new VerificationRequest();
        verificationRequest.email = email;
        // This is the same hashed device id that the other request builders send.
        verificationRequest.deviceId = Container.get().applicationInfoHolder().hashDeviceId;

        Gson gs = new Gson();
        return gs.toJson(verificationRequest);
    }
}

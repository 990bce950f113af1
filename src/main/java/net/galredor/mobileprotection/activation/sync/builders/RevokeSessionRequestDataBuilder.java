/*
 * Builds the revoke-session JSON body by reusing ActivationRequest with only email and the hashed
 * device id set; the other fields keep the model's defaults.
 */
package net.galredor.mobileprotection.activation.sync.builders;

import com.google.gson.Gson;

import net.galredor.mobileprotection.activation.models.ActivationRequest;
import net.galredor.mobileprotection.container.Container;

public class RevokeSessionRequestDataBuilder
{
    public static String build(String email) {
        ActivationRequest activationRequest = new ActivationRequest();
        activationRequest.email = email;
        activationRequest.deviceId = Container.get().applicationInfoHolder().hashDeviceId;

        Gson gs = new Gson();
        return gs.toJson(activationRequest);
    }
}

/*
 * Builds the JSON body for the activation request from the given email, the OS type constant, and
 * the hashed device id, model, OS version and app version held by the container's application info
 * holder.
 */
package net.galredor.mobileprotection.activation.sync.builders;

import com.google.gson.Gson;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.activation.models.ActivationRequest;
import net.galredor.mobileprotection.container.Container;

public class ActivationRequestDataBuilder
{
    public static String build(String email){
        ActivationRequest activationRequest = new ActivationRequest();
        activationRequest.osType = Constants.OsType;
        activationRequest.email = email;
        activationRequest.deviceId = Container.get().applicationInfoHolder().hashDeviceId;
        activationRequest.deviceModel = Container.get().applicationInfoHolder().deviceModel;
        activationRequest.osVersion = Container.get().applicationInfoHolder().osVersion;
        // String.valueOf turns appVersion into its text form, so this request field is always sent
        // as a string.
        activationRequest.appVersion = String.valueOf(Container.get().applicationInfoHolder().appVersion);

        Gson gs = new Gson();
        return gs.toJson(activationRequest);
    }
}

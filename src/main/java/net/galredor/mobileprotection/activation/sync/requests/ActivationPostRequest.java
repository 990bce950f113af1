/*
 * Describes the device activation call for the NetworkService base. It supplies the activation URL
 * built from Constants and a JSON body from ActivationRequestDataBuilder for the stored email, and
 * it parses the reply as an ErrorResponse.
 */
package net.galredor.mobileprotection.activation.sync.requests;

import com.google.gson.Gson;

import java.io.File;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.activation.models.ErrorResponse;
import net.galredor.mobileprotection.activation.sync.builders.ActivationRequestDataBuilder;
import net.galredor.mobileprotection.network.NetworkService;

public class ActivationPostRequest extends NetworkService<ErrorResponse>
{

    private final String mEmail;

    public ActivationPostRequest(String email){
        mEmail = email;
    }
    @Override
    protected String url() {
        // The two parts are concatenated as they are, so ServerUrl or ActivateDeviceUrl must
        // supply any separator between them.
        return String.format("%s%s", Constants.ServerUrl, Constants.ActivateDeviceUrl);
    }

    @Override
    protected String requestBody() {
        return ActivationRequestDataBuilder.build(mEmail);
    }

    @Override
    protected ErrorResponse responseParser(String responseBody) {
        Gson gs = new Gson();
        return gs.fromJson(responseBody, ErrorResponse.class);
    }

    /**
     * No file is attached here; PostZipLogRequest is the request class that returns one.
     */
    @Override
    protected File file() {
        return null;
    }
}

/*
 * Describes the device verification call: the verify URL, a JSON body of email and hashed device
 * id, no file, and a parser that reads the reply as a VerificationResponse, the type that
 * ActivationService caches and ActivationRepository stores.
 */
package net.galredor.mobileprotection.activation.sync.requests;

import com.google.gson.Gson;

import java.io.File;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.activation.models.VerificationResponse;
import net.galredor.mobileprotection.activation.sync.builders.VerificationRequestDataBuilder;
import net.galredor.mobileprotection.network.NetworkService;

public class VerificationPostRequest extends NetworkService<VerificationResponse>
{
    private final String mEmail;

    public VerificationPostRequest(String email)
    {
        mEmail = email;
    }

    @Override
    protected String url() {
        return String.format("%s%s", Constants.ServerUrl, Constants.VerifyDeviceUrl);
    }

    @Override
    protected String requestBody() {
        return VerificationRequestDataBuilder.build(mEmail);
    }

    @Override
    protected VerificationResponse responseParser(String responseBody) {
        Gson gs = new Gson();
        // Gson returns null for a null or empty body, so callers should check the result before
        // saving it as activation data.
        return gs.fromJson(responseBody, VerificationResponse.class);
    }

    @Override
    protected File file() {
        return null;
    }
}

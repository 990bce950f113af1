/*
 * Fetches the policy with a GET to the server URL joined directly to the download path, with no
 * separator added between them. It sends no body or file, and Gson parses the JSON reply into a
 * PolicyResponse.
 */
package net.galredor.mobileprotection.policy;

import com.google.gson.Gson;

import java.io.File;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.models.policy.PolicyResponse;
import net.galredor.mobileprotection.network.NetworkService;

public class PolicyGetRequest extends NetworkService<PolicyResponse> {

    @Override
    protected String url() {
        return String.format("%s%s", Constants.ServerUrl, Constants.DownloadPolicyUrl);
    }

    @Override
    protected PolicyResponse responseParser(String response) {
        return new Gson().fromJson(response, PolicyResponse.class);
    }

    @Override
    protected File file() {
        return null;
    }

    @Override
    protected String requestBody() {
        return null;
    }

}

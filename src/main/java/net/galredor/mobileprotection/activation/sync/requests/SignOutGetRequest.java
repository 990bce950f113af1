/*
 * Describes the device deactivation call, which supplies only the deactivate URL with no body and
 * no file; its parser discards the reply, so the parsed value is always null.
 */
package net.galredor.mobileprotection.activation.sync.requests;

import java.io.File;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.network.NetworkService;

public class SignOutGetRequest extends NetworkService<String> {
    @Override
    protected String url() {
        return String.format("%s%s", Constants.ServerUrl, Constants.DeactivateDeviceUrl);
    }

    @Override
    protected File file() {
        return null;
    }

    @Override
    protected String requestBody() {
        return null;
    }

    @Override
    protected String responseParser(String responseBody) {
        return null;
    }
}

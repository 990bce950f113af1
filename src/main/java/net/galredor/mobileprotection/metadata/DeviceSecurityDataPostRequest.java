/*
 * Defines the request that sends the device metadata JSON to the server's metadata endpoint; it
 * attaches no file, and its response parser discards the reply by returning null.
 */
package net.galredor.mobileprotection.metadata;

import java.io.File;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.network.NetworkService;

public class DeviceSecurityDataPostRequest extends NetworkService<String> {
    @Override
    protected String url() {
        return String.format("%s%s",
                Constants.ServerUrl,
                Constants.MetaDataUrl
        );
    }

    @Override
    protected String requestBody() {
        return DeviceSecurityDataRequestBuilder.build();
    }

    @Override
    protected File file() {
        return null;
    }

    @Override
    protected String responseParser(String response) {
        return null;
    }
}

/*
 * Describes the revoke-session call: the revoke URL, a JSON body with the container's email and
 * hashed device id, no file, and a parser that discards the reply.
 */
package net.galredor.mobileprotection.activation.sync.requests;

import java.io.File;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.activation.sync.builders.RevokeSessionRequestDataBuilder;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.network.NetworkService;

public class RevokeSessionPostRequest extends NetworkService<String> {
    @Override
    protected String url() {
        return String.format("%s%s", Constants.ServerUrl, Constants.RevokeSessionUrl);
    }

    @Override
    protected String requestBody() {
        // The email is read from Container.get().getEmail() when the body is built rather than
        // passed in, so it reflects the container's state at that moment.
        return RevokeSessionRequestDataBuilder.build(Container.get().getEmail());
    }

    @Override
    protected File file() {
        return null;
    }

    @Override
    protected String responseParser(String responseBody) {
        return null;
    }
}

/*
 * Describes the call that stores the FCM token on the server: the store-token URL, a JSON body
 * from PostFcmTokenRequestDataBuilder, no file, and a parser that discards the reply.
 */
package net.galredor.mobileprotection.activation.sync.requests;

import java.io.File;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.activation.sync.builders.PostFcmTokenRequestDataBuilder;
import net.galredor.mobileprotection.network.NetworkService;

public class PostingFcmTokenRequest extends NetworkService<String>
{
    private final String fcmToken;

    public PostingFcmTokenRequest(String fcmToken) {
        this.fcmToken=fcmToken;
    }

    @Override
    protected String url() {
        return String.format("%s%s", Constants.ServerUrl, Constants.StoreFcmTokenUrl);
    }

    @Override
    protected String requestBody() {
        // The body is built on each call, so the email is read from the activation service's cache
        // when requestBody() runs, not at construction.
        return PostFcmTokenRequestDataBuilder.build(fcmToken);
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

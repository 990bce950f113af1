/*
 * Describes the actions request for NetworkService: the URL is the server base joined with the
 * actions path, the JSON reply is parsed into Actions with Gson, and neither a file nor a request
 * body is sent.
 */
package net.galredor.mobileprotection.sync.requests;

import com.google.gson.Gson;

import java.io.File;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.models.Actions;
import net.galredor.mobileprotection.network.NetworkService;

public class ActionsGetRequest extends NetworkService<Actions> {
    @Override
    protected String url() {
        return String.format("%s%s", Constants.ServerUrl,Constants.ActionsUrl);
    }

    @Override
    protected Actions responseParser(String responseBody) {
        return new Gson().fromJson(responseBody, Actions.class);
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

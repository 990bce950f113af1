/*
 * Describes sending an Actions object to the actions URL: the body is the Gson JSON of the actions
 * given to the constructor. The reply is not parsed, so a successful result carries null data.
 */
package net.galredor.mobileprotection.sync.requests;

import com.google.gson.Gson;

import java.io.File;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.models.Actions;
import net.galredor.mobileprotection.network.NetworkService;

public class ActionsPutRequest extends NetworkService<Actions> {
    private final Actions actions;

    public ActionsPutRequest(Actions actions) {
        this.actions = actions;
    }

    @Override
    protected String url() {
        return String.format("%s%s", Constants.ServerUrl,Constants.ActionsUrl);
    }

    @Override
    protected String requestBody() {
        return new Gson().toJson(actions);
    }

    @Override
    protected File file() {
        return null;
    }

    @Override
    protected Actions responseParser(String responseBody) {
        return null;
    }
}

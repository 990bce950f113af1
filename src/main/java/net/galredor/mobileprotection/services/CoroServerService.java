/*
 * Persists the selected server as a JSON ServerInfo under one storage key and parses it again on
 * every getter call. Save always records the URL from Constants and takes only the name and
 * environment from the caller. Each getter returns null when nothing is stored.
 */
package net.galredor.mobileprotection.services;

import android.text.TextUtils;

import com.google.gson.Gson;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.ui.models.ServerInfo;

public class CoroServerService {

    public static String getCoroServerUrl() {
        ServerInfo serverInfo = ServerInfo();
        if (serverInfo == null) return null;

        return serverInfo.getUrl();
    }

    public static String getCoroServerName() {
        ServerInfo serverInfo = ServerInfo();
        if (serverInfo == null) return null;

        return serverInfo.getName();
    }

    public static String getCoroServerEnv() {
        ServerInfo serverInfo = ServerInfo();
        if (serverInfo == null) return null;

        return serverInfo.getEnv();
    }

    public static void Save(String name, String env) {
        Container.get().getKeyValueStorage().putString(Constants.ServerUrlKey, new Gson().toJson(new ServerInfo(Constants.ServerUrl, name, env)));
    }

    private static ServerInfo ServerInfo() {
        String value = Container.get().getKeyValueStorage().getString(Constants.ServerUrlKey);
        // Covers both a missing key (null) and an empty string.
        if (TextUtils.isEmpty(value)) return null;

        return new Gson().fromJson(value, ServerInfo.class);
    }
}

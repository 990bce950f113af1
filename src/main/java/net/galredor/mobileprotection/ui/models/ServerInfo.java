/*
 * Immutable triple of a server's URL, display name and environment label; all three fields are
 * final and set only by the constructor.
 */
package net.galredor.mobileprotection.ui.models;

public class ServerInfo {

    private final String url;
    private final String name;
    private final String env;

    public ServerInfo(String url, String name, String env) {
        this.url = url;
        this.name = name;
        this.env = env;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getEnv() {
        return env;
    }
}

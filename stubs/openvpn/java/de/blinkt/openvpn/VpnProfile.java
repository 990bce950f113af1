// Stand-in for the OpenVPN library's VpnProfile, written for this app.
package de.blinkt.openvpn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A VPN profile as ConfigParser reads it from a client config. Serializable, so ProfileManager
 * can save it.
 */
public class VpnProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * One "remote host port proto" line.
     */
    public static class Remote implements Serializable {

        private static final long serialVersionUID = 1L;

        public final String mHost;
        public final int mPort;
        public final String mProtocol;

        public Remote(String host, int port, String protocol) {
            mHost = host;
            mPort = port;
            mProtocol = protocol;
        }
    }

    public String mName;

    /**
     * In config order.
     */
    public final List<Remote> mRemotes = new ArrayList<>();

    // Contents of the inline blocks; null when the config has no such block.
    public String mCaCert;
    public String mClientCert;
    public String mClientKey;
    public String mTlsAuthKey;
    /**
     * Second argument of the tls-auth line ("0" or "1"), or null.
     */
    public String mTlsAuthDirection;

    public String mUsername;
    public String mPassword;

    /**
     * Argument of the data-ciphers line as written, colon-separated, or null.
     */
    public String mDataCiphers;

    /**
     * Arguments of each route line, e.g. "10.0.0.0 255.0.0.0 vpn_gateway".
     */
    public final List<String> mRoutes = new ArrayList<>();

    /**
     * Every other directive line, trimmed, as written.
     */
    public final List<String> mOtherOptions = new ArrayList<>();

    private UUID uuid = UUID.randomUUID();

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() {
        return uuid;
    }

    public String getUUIDString() {
        return uuid.toString();
    }
}

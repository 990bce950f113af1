/*
 * Holds mutable static strings: a server base URL assembled from a format and a channel name,
 * relative API paths that each begin with a slash, a platform tag, a library version string and a
 * set of key and name strings.
 */
package net.galredor.mobileprotection;

public class Constants {
    public static String BaseUrlFormat = "https://online-server.%s.service.example";
    public static String Channel = "major-dev-1";
    public static String ServerUrl = String.format(BaseUrlFormat, Channel);
    public static String DownloadVpnConfigFilesUrl = "/api/v2/auth/vpn/config";
    public static String DownloadPolicyUrl = "/workspace/agent/policy";

    public static String ActivateDeviceUrl  = "/api/v2/mobile/invite";
    public static String StoreFcmTokenUrl = "/api/v2/mobile/storeFCMToken";
    public static String MetaDataUrl = "/api/v2/auth/metaData";
    public static String DeactivateDeviceUrl = "/api/v2/mobile/deactivate";
    public static String RevokeSessionUrl = "/api/v2/mobile/revokeSession";

    public static String VerifyDeviceUrl = "/api/v2/mobile/verify";

    public static String AgentLogUrl = "/agent/log";
    public static String ActionsUrl = "/agent/actions";

    public static String OsType = "ANDROID";

    public static String VpnLibVersion = "0.7.53";

    /**
     * The key strings from here down are all distinct, so no two of them name the same entry.
     */
    public static String FcmTokenKey = "fcmToken";
    public static String UserDisconnectFromVpnKey = "userDisconnectFromVpnKey";
    public static String ServerUrlKey = "serverUrlKey";
    public static String VpnServerKey = "vpnServerKey";
    public static String VpnProtocolKey = "vpnProtocolKey";
    public static String ShowBackButtonKey = "showBackButtonKey";
    public static String AgentServiceName = "AndroidUIService";

    public static String ManualDisconnectionKey = "manualDisconnection";

    public static String DeactivatedMessageKey = "deactivatedMessage";
    public static String MessageKey = "message";
}

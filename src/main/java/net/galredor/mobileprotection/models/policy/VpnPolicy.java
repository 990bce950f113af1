/*
 * Holds the VPN section of a policy: the mode string, feature flags, route include and exclude
 * lists, server and site-to-site lists, and tuning strings with defaults. The mode checks compare
 * vpnMode with the string constants, and isEnabled derives its answer from the mode alone.
 */
package net.galredor.mobileprotection.models.policy;

import java.util.ArrayList;
import java.util.List;

public class VpnPolicy {
    /**
     * Mode values compared against vpnMode; a mode matching none of them makes every mode check
     * return false.
     */
    public static String DNS_FILTERING = "FILTERING";
    public static String CLASSIC_SPLIT_TUNNEL = "CLASSIC_SPLIT_TUNNEL";
    public static String ALL_ROUTES = "ALL_ROUTES";
    public static String OFF = "OFF";
    public static String INACTIVE = "INACTIVE";

    private boolean enabled;
    private boolean manualDisconnection;
    private boolean classicSplitTunneling;
    private boolean mfa;
    private boolean blockLocalNetwork;

    /**
     * The include, exclude and server lists are final and start empty; the getters hand out the
     * live lists, so changes made through them alter this policy and its equality.
     */
    private final List<CIDR> includeListV2 = new ArrayList<>();
    private final List<CIDR> excludeListV2 = new ArrayList<>();
    private final List<VpnServer> serverList = new ArrayList<>();
    /**
     * Starts empty and can be replaced as a whole through its setter.
     */
    private List<CIDR> siteToSiteList = new ArrayList<>();
    /**
     * Defaults kept when no other value is set: retry resolving without end, the keepalive pair 10
     * 60, and the AES-128-GCM data cipher.
     */
    private String resolvRetry = "infinite";
    private String keepAlive = "10 60";
    private String dataCiphers = "AES-128-GCM";

    /**
     * Starts as OFF, so a fresh policy reports isVpnOff true and isEnabled false.
     */
    private String vpnMode = VpnPolicy.OFF;

    public boolean isVpnOff() {
        // The constant is the receiver, so a null mode gives false rather than an exception.
        return VpnPolicy.OFF.equals(vpnMode);
    }

    public boolean isVpnInActive() {
        return VpnPolicy.INACTIVE.equals(vpnMode);
    }

    public boolean isVpnOnDnsFiltering() {
        return VpnPolicy.DNS_FILTERING.equals(vpnMode);
    }

    public boolean isVpnOnClassicSplitTunnel() {
        return VpnPolicy.CLASSIC_SPLIT_TUNNEL.equals(vpnMode);
    }

    public boolean isVpnOnAllRoutes() {
        return VpnPolicy.ALL_ROUTES.equals(vpnMode);
    }

    /**
     * True only in the classic split tunnel and all routes modes; DNS filtering, OFF, INACTIVE and
     * any unknown mode all count as not enabled.
     */
    public boolean isEnabled() {
        return isVpnOnClassicSplitTunnel() || isVpnOnAllRoutes();
    }

    public String vpnMode() {
        return vpnMode;
    }

    public boolean isManualDisconnection() {
        return manualDisconnection;
    }

    /**
     * This flag is stored apart from the CLASSIC_SPLIT_TUNNEL mode, and neither is derived from
     * the other here.
     */
    public boolean isClassicSplitTunneling() {
        return classicSplitTunneling;
    }

    public boolean isMfa() {
        return mfa;
    }

    public boolean isBlockLocalNetwork() {
        return blockLocalNetwork;
    }

    public List<CIDR> getIncludeListV2() {
        return includeListV2;
    }

    public List<CIDR> getExcludeListV2() {
        return excludeListV2;
    }

    public List<VpnServer> getServerList() {
        return serverList;
    }

    public String getResolvRetry() {
        return resolvRetry;
    }

    /**
     * The setters store whatever string they are given, with no format checks.
     */
    public void setResolvRetry(String value) {
        this.resolvRetry = value;
    }

    public String getKeepAlive() {
        return keepAlive;
    }

    public void setKeepAlive(String keepAlive) {
        this.keepAlive = keepAlive;
    }

    public String getDataCiphers() {
        return dataCiphers;
    }

    public void setDataCiphers(String dataCiphers) {
        this.dataCiphers = dataCiphers;
    }

    public List<CIDR> getSiteToSites() { return siteToSiteList; }

    public void setSiteToSites(List<CIDR> list) {
        this.siteToSiteList = list;
    }

    /**
     * Compares every field, flags first; lists compare element by element in order, so the same
     * CIDRs in a different order make two policies unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VpnPolicy policy = (VpnPolicy) o;

        if (enabled != policy.enabled) return false;
        if (manualDisconnection != policy.manualDisconnection) return false;
        if (classicSplitTunneling != policy.classicSplitTunneling) return false;
        if (mfa != policy.mfa) return false;
        if (blockLocalNetwork != policy.blockLocalNetwork) return false;
        if (!includeListV2.equals(policy.includeListV2)) return false;
        if (!excludeListV2.equals(policy.excludeListV2)) return false;
        if (!serverList.equals(policy.serverList)) return false;
        if (!siteToSiteList.equals(policy.siteToSiteList)) return false;
        if (!resolvRetry.equals(policy.resolvRetry)) return false;
        if (!keepAlive.equals(policy.keepAlive)) return false;
        if (!dataCiphers.equals(policy.dataCiphers)) return false;
        return vpnMode.equals(policy.vpnMode);
    }

    /**
     * Folds each field into the result with the multiplier 31, in the same order as equals, so
     * equal policies hash alike; booleans count as 1 or 0. With only manualDisconnection true, the
     * first step gives 0, the second 31*0+1 = 1 and the third 31*1+0 = 31.
     */
    @Override
    public int hashCode() {
        int result = (enabled ? 1 : 0);
        result = 31 * result + (manualDisconnection ? 1 : 0);
        result = 31 * result + (classicSplitTunneling ? 1 : 0);
        result = 31 * result + (mfa ? 1 : 0);
        result = 31 * result + (blockLocalNetwork ? 1 : 0);
        result = 31 * result + includeListV2.hashCode();
        result = 31 * result + excludeListV2.hashCode();
        result = 31 * result + serverList.hashCode();
        result = 31 * result + siteToSiteList.hashCode();
        result = 31 * result + resolvRetry.hashCode();
        result = 31 * result + keepAlive.hashCode();
        result = 31 * result + dataCiphers.hashCode();
        result = 31 * result + vpnMode.hashCode();
        return result;
    }
}

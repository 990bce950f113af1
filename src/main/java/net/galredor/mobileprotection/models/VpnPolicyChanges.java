/*
 * Immutable result of a policy comparison, reporting whether the VPN mode changed, whether the VPN
 * should restart, and the previous manual disconnection setting.
 */
package net.galredor.mobileprotection.models;

public class VpnPolicyChanges {
    private final boolean vpnModeChanged;
    private final boolean shouldRestartVpn;
    /**
     * Boxed, so unlike the two flags it can be null.
     */
    private final Boolean manualDisconnectionOldValue;

    public VpnPolicyChanges(boolean vpnModeChanged, boolean shouldRestartVpn, Boolean manualDisconnectionOldValue) {
        this.vpnModeChanged = vpnModeChanged;
        this.shouldRestartVpn = shouldRestartVpn;
        this.manualDisconnectionOldValue = manualDisconnectionOldValue;
    }

    public boolean vpnModeChanged() {
        return vpnModeChanged;
    }

    public boolean shouldRestartVpn() {
        return shouldRestartVpn;
    }

    public Boolean getManualDisconnectionOldValue() {
        return manualDisconnectionOldValue;
    }
}

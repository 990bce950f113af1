/*
 * Writes every connection state change reported by the OpenVPN core to the global
 * java.util.logging logger; the notice of which VPN profile is connected is accepted and ignored.
 */
package net.galredor.mobileprotection.listemers;

import android.content.Intent;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.logging.Logger;

public class VpnStateListener implements VpnStatus.StateListener {

    @Override
    public void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent) {
        Logger.getGlobal().info(String.format("state: %s , logMessage: %s ,ConnectionStatus: %s", state, logmessage,level));
    }

    @Override
    public void setConnectedVPN(String uuid) {

    }

}

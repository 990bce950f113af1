// Stand-in for the OpenVPN library's VPNLaunchHelper, written for this app.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.VpnProfile;

public class VPNLaunchHelper {

    private VPNLaunchHelper() {
    }

    /**
     * Starts OpenVPNService for the profile, which must be saved with ProfileManager: the service
     * loads it by UUID. A start always replaces a running tunnel, whatever replaceRunning says.
     */
    public static void startOpenVpn(VpnProfile startprofile, Context context, String startReason, boolean replaceRunning) {
        VpnStatus.logInfo(String.format("Starting VPN profile %s (%s)", startprofile.getUUIDString(), startReason));
        Intent intent = new Intent(context, OpenVPNService.class);
        intent.setAction(OpenVPNService.START_SERVICE);
        intent.putExtra(OpenVPNService.EXTRA_PROFILE_UUID, startprofile.getUUIDString());
        context.startService(intent);
    }
}

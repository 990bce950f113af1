package net.galredor.mobileprotection.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.galredor.mobileprotection.container.Container;

/**
 * The boot receiver that VpnController's boot start names: after BOOT_COMPLETED it asks the
 * controller to start the VPN under its rules.
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Container.get().vpnController().startVpnFromBootIfAllowed();
        }
    }
}

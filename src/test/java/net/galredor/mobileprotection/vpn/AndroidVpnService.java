package net.galredor.mobileprotection.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import de.blinkt.openvpn.core.OpenVPNService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Plays Android's part for OpenVPNService, which Robolectric neither starts nor binds by itself:
 * one service instance, created as bindService(BIND_AUTO_CREATE) would create it, whose binder the
 * app's bindService receives and which gets the starts the app asks for.
 */
final class AndroidVpnService {

    private final ServiceController<OpenVPNService> service;

    AndroidVpnService() {
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), OpenVPNService.class)
                .setAction("de.blinkt.openvpn.START_SERVICE");
        service = Robolectric.buildService(OpenVPNService.class, bind).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(RuntimeEnvironment.getApplication(), OpenVPNService.class), service.get().onBind(bind));
    }

    /** Delivers the latest start the app asked for (startService); false when it asked for none. */
    boolean startRequested() {
        Intent intent;
        Intent start = null;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.hasExtra("de.blinkt.openvpn.profileUUID")) {
                start = intent;
            }
        }
        if (start == null) {
            return false;
        }
        service.withIntent(start).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }
}

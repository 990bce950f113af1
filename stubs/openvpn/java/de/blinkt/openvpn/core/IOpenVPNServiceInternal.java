// Stand-in for the OpenVPN library's IOpenVPNServiceInternal, written for this app.
package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Control interface of OpenVPNService, handed out by its onBind. Local only: the service runs in
 * the app's process, so there is no proxy for a binder from another process.
 */
public interface IOpenVPNServiceInternal extends IInterface {

    /**
     * Stops the tunnel. Returns true once the stop is under way.
     */
    boolean stopVPN(boolean replaceConnection) throws RemoteException;

    /**
     * The System.currentTimeMillis() of the latest start, or 0 before any start.
     */
    long getStartVpnServiceTimestamp() throws RemoteException;

    abstract class Stub extends Binder implements IOpenVPNServiceInternal {

        private static final String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNServiceInternal";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The interface behind a binder from OpenVPNService.onBind, or null for null or any
         * other binder.
         */
        public static IOpenVPNServiceInternal asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IOpenVPNServiceInternal ? (IOpenVPNServiceInternal) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

/*
 * Checks whether the device is online and relays default-network events to a listener. A single
 * callback object is shared between registration and unregistration, and the registered flag lets
 * either be called twice without a second system call. The listener may be null, in which case
 * events are dropped.
 */
package net.galredor.mobileprotection.vpn.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Tells whether the device is online and, while registered, reports the default network becoming
 * available or lost to its listener.
 */
public class NetworkConnectionManager {

    private final ConnectivityManager connectivityManager;
    private final NetworkConnectionListener listener;
    /**
     * Android throws if the same callback is registered twice or unregistered while not
     * registered. This flag makes both calls idempotent.
     */
    private boolean registered = false;

    /**
     * Created once per manager. Unregistration must pass this same instance, so it cannot be
     * rebuilt on each registration.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // These callbacks come from a ConnectivityManager thread, not the main thread, so the
            // listener must switch threads itself before touching UI.
            if (listener != null) {
                listener.onNetworkAvailable();
            }
        }

        @Override
        public void onLost(Network network) {
            if (listener != null) {
                listener.onNetworkLost();
            }
        }
    };

    public NetworkConnectionManager(Context context, NetworkConnectionListener listener) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.listener = listener;
    }

    public void registerToNetworkEvent() {
        if (!registered) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
            registered = true;
        }
    }

    public void unRegisterToNetworkEvent() {
        if (registered) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            registered = false;
        }
    }

    public boolean isConnectedToInternet() {
        Network network = connectivityManager.getActiveNetwork();
        // No active network, as in airplane mode, means offline.
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        // NET_CAPABILITY_INTERNET means the network claims internet access, not that access was
        // validated. Missing capabilities count as offline.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}

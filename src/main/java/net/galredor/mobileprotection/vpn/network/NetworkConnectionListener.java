/*
 * A callback pair that is told when a network becomes available and when it is lost.
 */
package net.galredor.mobileprotection.vpn.network;

public interface NetworkConnectionListener {

    void onNetworkAvailable();

    void onNetworkLost();
}

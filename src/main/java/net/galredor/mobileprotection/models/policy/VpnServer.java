/*
 * Holds one server's address, port, protocol and region, and compares servers by all four.
 */
package net.galredor.mobileprotection.models.policy;

import java.util.Objects;

/**
 * One VPN server of the policy: address, port, protocol (udp or tcp) and region name.
 */
public class VpnServer {
    private String ip;
    private int port;
    private String protocol;
    private String region;

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getRegion() {
        return region;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VpnServer that = (VpnServer) o;
        // Every field counts here. Two entries that differ only in region are different servers,
        // and neither is dropped as a duplicate in a set.
        return port == that.port && Objects.equals(ip, that.ip)
                && Objects.equals(protocol, that.protocol) && Objects.equals(region, that.region);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ip, port, protocol, region);
    }

    @Override
    public String toString() {
        return String.format("%s:%s/%s (%s)", ip, port, protocol, region);
    }
}

/*
 * Pairs an address with a dotted subnet mask as two strings, compared by both values.
 */
package net.galredor.mobileprotection.models.policy;

import java.util.Objects;

/**
 * A network as an address and a subnet mask, for example 10.0.0.0 and 255.255.255.0.
 */
public class CIDR {
    private String ip;
    private String subnet;

    public String getIp() {
        return ip;
    }

    public String getSubnet() {
        return subnet;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CIDR cidr = (CIDR) o;
        // Two networks are equal only if both the address and the mask match. Nulls compare equal
        // to nulls.
        return Objects.equals(ip, cidr.ip) && Objects.equals(subnet, cidr.subnet);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ip, subnet);
    }

    @Override
    public String toString() {
        return ip + "/" + subnet;
    }
}

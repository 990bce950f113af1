/*
 * Top-level policy with antivirus and VPN sections, both created empty by default. Equality and
 * hash codes combine the two sections in the same order, so two responses are equal only when both
 * sections are.
 */
package net.galredor.mobileprotection.models.policy;

public class PolicyResponse {
    public Antivirus antiVirus = new Antivirus();
    public VpnPolicy vpnPolicy = new VpnPolicy();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PolicyResponse that = (PolicyResponse) o;

        if (!antiVirus.equals(that.antiVirus)) return false;
        return vpnPolicy.equals(that.vpnPolicy);
    }

    @Override
    public int hashCode() {
        int result = antiVirus.hashCode();
        result = 31 * result + vpnPolicy.hashCode();
        return result;
    }
}

package net.galredor.mobileprotection.models.policy;

import java.util.Objects;

/**
 * Antivirus part of the policy. zip is the password of the logs archive.
 */
public class Antivirus {
    private String zip;

    public String getZip() {
        return zip;
    }

    /**
     * Compared by value, since the policy comparison in PolicyService rests on it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(zip, ((Antivirus) o).zip);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(zip);
    }
}

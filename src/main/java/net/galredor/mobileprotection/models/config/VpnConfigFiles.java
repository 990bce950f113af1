/*
 * Holds a list of VPN configuration files; the getter returns the field itself.
 */
package net.galredor.mobileprotection.models.config;

import java.util.List;

public class VpnConfigFiles {
    public List<VpnConfigFile> files;

    public List<VpnConfigFile> getFiles() {
        return files;
    }
}

/*
 * Data holder pairing a VPN configuration file name with its value.
 */
package net.galredor.mobileprotection.models.config;

public class VpnConfigFile {
    public String fileName;
    public String value;
}

/*
 * Holds the connection sheet's values as display strings, each null until set. None of them is a
 * number or a time, so the caller does any formatting, and the duration or byte counts stay as
 * they were until set again.
 */
package net.galredor.mobileprotection.ui.models;

/**
 * What the connection details sheet shows about the running tunnel.
 */
public class VpnConnectionDetails {
    private String ipAddress;
    private String vpnIpAddress;
    /**
     * Text, not a clock, so it does not advance by itself. It shows the last value written.
     */
    private String duration;
    private String location;
    /**
     * Kept as already formatted text, so no arithmetic can be done on it here.
     */
    private String dataSent;
    private String dataReceived;
    /**
     * The encryption and protocol are free text, with no check against any list.
     */
    private String encryption;
    private String vpnProtocol;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getVpnIpAddress() {
        return vpnIpAddress;
    }

    public void setVpnIpAddress(String vpnIpAddress) {
        this.vpnIpAddress = vpnIpAddress;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDataSent() {
        return dataSent;
    }

    public void setDataSent(String dataSent) {
        this.dataSent = dataSent;
    }

    public String getDataReceived() {
        return dataReceived;
    }

    public void setDataReceived(String dataReceived) {
        this.dataReceived = dataReceived;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getVpnProtocol() {
        return vpnProtocol;
    }

    public void setVpnProtocol(String vpnProtocol) {
        this.vpnProtocol = vpnProtocol;
    }
}

/*
 * Exposes the VPN connection details as data-binding properties, keeping each value in one
 * VpnConnectionDetails instance instead of in fields of its own. Each getter reads from that
 * instance, and each setter writes to it and then fires a change notification so bound views read
 * the new value back through the getter. Subclasses decide what dismissing the details dialog
 * does.
 */
package net.galredor.mobileprotection.ui.view.models;

import androidx.databinding.Bindable;

import net.galredor.mobileprotection.BR;
import net.galredor.mobileprotection.ui.models.VpnConnectionDetails;

public abstract class VpnConnectionDetailsViewModel extends LoaderButtonViewModel {

    /**
     * Created once in the constructor and never replaced, so every getter and setter works on the
     * same object; a getter called before its setter returns whatever VpnConnectionDetails starts
     * with.
     */
    private final VpnConnectionDetails vpnConnectionDetails;


    public VpnConnectionDetailsViewModel() {
        this.vpnConnectionDetails = new VpnConnectionDetails();
    }

    @Bindable
    public String getIpAddress() {
        return vpnConnectionDetails.getIpAddress();
    }

    /**
     * Stores the value first and notifies afterwards; in the reverse order a bound view could
     * re-read the old value.
     */
    public void setIpAddress(String ipAddress) {
        vpnConnectionDetails.setIpAddress(ipAddress);
        // Each setter notifies with its own property's id, so bound views refresh only that
        // property.
        notifyPropertyChanged(BR.ipAddress);
    }

    @Bindable
    public String getVpnIpAddress() {
        return vpnConnectionDetails.getVpnIpAddress();
    }

    public void setVpnIpAddress(String vpnIpAddress) {
        vpnConnectionDetails.setVpnIpAddress(vpnIpAddress);
        notifyPropertyChanged(BR.vpnIpAddress);
    }

    @Bindable
    public String getDuration() {
        return vpnConnectionDetails.getDuration();
    }

    public void setDuration(String duration) {
        vpnConnectionDetails.setDuration(duration);
        notifyPropertyChanged(BR.duration);
    }

    @Bindable
    public String getLocation() {
        return vpnConnectionDetails.getLocation();
    }

    public void setLocation(String location) {
        vpnConnectionDetails.setLocation(location);
        // As with the other properties, location holds a display string, so any formatting must be
        // done before it is set.
        notifyPropertyChanged(BR.location);

    }

    @Bindable
    public String getDataSent() {
        return vpnConnectionDetails.getDataSent();
    }

    public void setDataSent(String dataSent) {
        vpnConnectionDetails.setDataSent(dataSent);
        notifyPropertyChanged(BR.dataSent);
    }

    @Bindable
    public String getDataReceived() {
        return vpnConnectionDetails.getDataReceived();
    }

    public void setDataReceived(String dataReceived) {
        vpnConnectionDetails.setDataReceived(dataReceived);
        notifyPropertyChanged(BR.dataReceived);
    }

    @Bindable
    public String getEncryption() {
        return vpnConnectionDetails.getEncryption();
    }

    public void setEncryption(String encryption) {
        vpnConnectionDetails.setEncryption(encryption);
        notifyPropertyChanged(BR.encryption);
    }

    @Bindable
    public String getVpnProtocol() {
        return vpnConnectionDetails.getVpnProtocol();
    }

    public void setVpnProtocol(String vpnProtocol) {
        vpnConnectionDetails.setVpnProtocol(vpnProtocol);
        notifyPropertyChanged(BR.vpnProtocol);
    }

    /**
     * Called when the details dialog is dismissed; each subclass supplies the behaviour.
     */
    public abstract void onDismissDialog();
}

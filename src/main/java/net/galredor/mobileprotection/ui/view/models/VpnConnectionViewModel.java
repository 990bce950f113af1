/*
 * Holds the bindable state of the VPN connection screen, namely whether the details section is
 * shown and an error message. It hands the main button press to a StartActivityCallback that is
 * injected after construction. Subclasses define what a click on the connection details does.
 */
package net.galredor.mobileprotection.ui.view.models;

import androidx.databinding.Bindable;

import net.galredor.mobileprotection.BR;
import net.galredor.mobileprotection.callbacks.StartActivityCallback;

public abstract class VpnConnectionViewModel extends TemplateViewModel {

    private boolean isConnectionDetailsVisible;
    private String errorMessage;
    /**
     * Must be set through setActivityCallback before onButtonClicked runs, because that method
     * calls start() on the field directly and throws NullPointerException while it is null.
     */
    private StartActivityCallback activityCallback;

    public void setActivityCallback(StartActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    @Override
    public void onButtonClicked() {
        this.activityCallback.start();
    }

    @Bindable
    public boolean getConnectionDetailsVisible() {
        return this.isConnectionDetailsVisible;
    }

    /**
     * Notifies with BR.connectionDetailsVisible, the id generated from the
     * getConnectionDetailsVisible getter, so views bound to it show or hide the details section.
     */
    public void setConnectionDetailsVisible(boolean isConnectionDetailsVisible) {
        this.isConnectionDetailsVisible = isConnectionDetailsVisible;
        this.notifyPropertyChanged(BR.connectionDetailsVisible);
    }

    @Bindable
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        this.notifyPropertyChanged(BR.errorMessage);
    }

    public abstract void onConnectionDetailsClicked();

}

/*
 * Downloads the policy on a single worker thread, stores it through the container's PolicyService,
 * applies it with startOrStopVpn, then fires property change events for UI listeners registered
 * through getPropertyChangeSupport. The order matters: store runs first because startOrStopVpn
 * reads the policy store just cached and takes its restart flag from store's result.
 */
package net.galredor.mobileprotection.synchronizers;

import java.beans.PropertyChangeSupport;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.models.VpnPolicyChanges;
import net.galredor.mobileprotection.models.policy.PolicyResponse;
import net.galredor.mobileprotection.network.Result;
import net.galredor.mobileprotection.policy.PolicyGetRequest;

public class DownloadPolicySynchronizer {
    private final ExecutorService executor;
    private final PropertyChangeSupport propertyChangeSupport;

    public DownloadPolicySynchronizer(){

        executor = Executors.newSingleThreadExecutor();
        propertyChangeSupport = new PropertyChangeSupport(this);
    }

    public Future<Boolean> submit() {
        return executor.submit(this::post);
    }

    public void shutdown() {
        executor.shutdown();
    }

    public boolean post() {
        var result = new PolicyGetRequest().getRequest();
        if (result instanceof Result.Error response) {
            CoroLogger.logger.log(LogLevel.ERROR, "An error while getting config files", response.exception);
            return false;
        }

        var policy = ((Result.Success<PolicyResponse>) result).data;
        // A null policy is passed on as is; store then reports no changes, yet startOrStopVpn
        // still enforces the enabled or disabled state of the cached policy.
        VpnPolicyChanges vpnPolicyChanges = Container.get().policyService().store(policy);
        Container.get().policyService().startOrStopVpn(vpnPolicyChanges.shouldRestartVpn());
        // UI notification logic.
       notifyToUI(vpnPolicyChanges);

        CoroLogger.logger.log(LogLevel.DEBUG, "Downloading vpn policy job succeed");

        return true;
    }
    private void notifyToUI(VpnPolicyChanges vpnPolicyChanges){
        try {
                // Listeners receive the whole VpnPolicyChanges as the old value and the current
                // setting read back from PolicyService as the new value.
                if(vpnPolicyChanges.getManualDisconnectionOldValue() != null)
                    propertyChangeSupport.firePropertyChange(Constants.ManualDisconnectionKey, vpnPolicyChanges, Container.get().policyService().getManualDisconnection());

                if(vpnPolicyChanges.vpnModeChanged())
                    propertyChangeSupport.firePropertyChange(Constants.DeactivatedMessageKey, vpnPolicyChanges, Container.get().policyService().getVpnMode());
        }catch (Exception exp) {
            // Failures are logged without the exception and do not change post's true result.
            CoroLogger.logger.log(LogLevel.ERROR, "Error while notify to UI");

        }

    }

    public PropertyChangeSupport getPropertyChangeSupport() {
        return propertyChangeSupport;
    }
}

/*
 * Holds the current policy in memory, seeded from PolicyRepository when constructed, and replaces
 * it only through store, which compares old and new policy, saves the new one as JSON and reports
 * what changed as a VpnPolicyChanges. A caller then passes that result's restart flag to
 * startOrStopVpn, which reads the cached policy and starts, stops or restarts the VPN through the
 * container's vpnController. Every accessor goes through getCachedPolicy, so reads and store share
 * one lock and a reader gets either the whole old policy object or the whole new one.
 */
package net.galredor.mobileprotection.services;

import com.google.gson.Gson;

import java.util.List;

import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.models.VpnPolicyChanges;
import net.galredor.mobileprotection.models.policy.CIDR;
import net.galredor.mobileprotection.models.policy.PolicyResponse;
import net.galredor.mobileprotection.models.policy.VpnPolicy;
import net.galredor.mobileprotection.models.policy.VpnServer;
import net.galredor.mobileprotection.repositories.PolicyRepository;

public class PolicyService {

    /**
     * Persistent copy of the policy; the constructor reads it once and store writes to it after
     * each accepted change.
     */
    private final PolicyRepository vpnPolicyRepository;
    /**
     * Replaced as a whole reference rather than changed in place; outside the constructor it is
     * assigned and read only while holding lock.
     */
    private PolicyResponse cachedPolicy;
    /**
     * Guards cachedPolicy together with the repository calls in clearStorage and store, so a clear
     * and a store cannot interleave.
     */
    final Object lock = new Object();


    public PolicyService(){

        vpnPolicyRepository = new PolicyRepository();
        cachedPolicy = new PolicyResponse();
        // A stored policy replaces the empty default; when the repository returns null the service
        // starts with a fresh PolicyResponse.
        var responseBodyFromStorage = vpnPolicyRepository.get();
        if (responseBodyFromStorage != null)
            cachedPolicy = responseBodyFromStorage;
    }

    public boolean clearStorage() {
        synchronized (lock) {
            // The cache is reset before storage is cleared, so even when the repository reports
            // false the in-memory policy is already empty.
            cachedPolicy = new PolicyResponse();
            return vpnPolicyRepository.clearStorage();
        }
    }

    public VpnPolicyChanges store(PolicyResponse policy) {
        synchronized (lock) {
            try {
                // A missing response or missing vpnPolicy is ignored: cache and storage keep the
                // previous policy and the result reports no changes.
                if (policy == null ||
                        policy.vpnPolicy == null) {
                    return new VpnPolicyChanges(false, false, null);
                }

                // An equal policy also leaves everything untouched, so downloading the same policy
                // again triggers neither a restart nor a save.
                if (cachedPolicy.equals(policy)) {
                    return new VpnPolicyChanges(false, false, null);
                }

                // Any difference in split tunneling, local network blocking, include or exclude
                // lists, resolv retry, keep-alive, data ciphers, servers or site-to-site lists
                // means a restart.
                var restartVpnRequired  = isPolicyChangesRequiredRestartVpn(cachedPolicy, policy);
                // Stays null when the manual disconnection flag is unchanged; otherwise it holds
                // the old value, which callers treat as the sign that the flag changed. Example:
                // old true, new false stores true here.
                Boolean manualDisconnectionBeforeUpdate = null;
                if(isManualDisconnectionChanged(cachedPolicy,policy)) {
                    manualDisconnectionBeforeUpdate = cachedPolicy.vpnPolicy.isManualDisconnection();
                }
                var vpnModeChanged = false;

                // Checked apart from the other fields so the mode change can be reported to
                // callers as well as forcing a restart.
                if (!cachedPolicy.vpnPolicy.vpnMode().equals(policy.vpnPolicy.vpnMode())) {

                    CoroLogger.logger.log(LogLevel.INFO, String.format("vpn mode changed to %s", policy.vpnPolicy.vpnMode()));

                    restartVpnRequired = true;
                    vpnModeChanged = true;

                }

                //if all policies changing required restart and mark user disconnect value will be false.
                if(restartVpnRequired)
                    Container.get().vpnController().setUserDisConnectFromVpn(false);

                // The cache is updated before the save, so readers see the new policy as soon as
                // store returns; every comparison above was made against the old cached policy.
                cachedPolicy = policy;

                vpnPolicyRepository.save(new Gson().toJson(policy));

               // Example: only keep-alive changed gives (false, true, null); only the mode changed
               // gives (true, true, null).
               return new VpnPolicyChanges(vpnModeChanged, restartVpnRequired, manualDisconnectionBeforeUpdate);
            }
            catch (Exception e) {
                CoroLogger.logger.log(LogLevel.ERROR, "Error while storing vpn policy", e);
            }
            // Reached only after an exception was caught; callers get the same no-change result as
            // for a null or equal policy.
            return new VpnPolicyChanges(false, false, null);
        }
    }
    /**
     * Runs even when store reported no changes, so each call re-applies the enabled flag of the
     * cached policy; for example a disconnected VPN under an enabled policy is started with
     * restartVpn false.
     */
    public void startOrStopVpn(boolean restartVpn){
        // One policy, read under the lock, decides; a policy stored meanwhile gets its own call.
        var vpnPolicy = getCachedPolicy().vpnPolicy;
        //if vpn is enabled and not connected, connect.
        if(vpnPolicy.isEnabled() && !Container.get().vpnController().isVpnConnected()){
            CoroLogger.logger.log(LogLevel.INFO, String.format("Enforcing connecting to VPN from policy scheduler." +
                    "vpn enabled %s. vpnConnected %s",vpnPolicy.isEnabled(),Container.get().vpnController().isVpnConnected()));
            Container.get().vpnController().startVpnFromPolicyChangesIfAllowed(restartVpn);
        }
        //if vpn is disabled, stop the vpn.
        else if(!vpnPolicy.isEnabled())
            Container.get().vpnController().stopVpn();
        //it is enabled and connected and vpn restart required, restart vpn from policy scheduler.
        else if (restartVpn)
            Container.get().vpnController().startVpnFromPolicyChangesIfAllowed(true);
        //vpn restart not required, do nothing.
    }

    /**
     * Returns the cached instance itself, not a copy; a caller reading several fields should keep
     * one returned object, as startOrStopVpn does, so all fields come from one policy.
     */
    public PolicyResponse getCachedPolicy() {
        synchronized (lock){
            return cachedPolicy;
        }
    }


    //region policy methods
    public boolean IsEnabled(){
        // Each of these accessors takes the lock once per call, so two consecutive calls can read
        // from different policies if store runs between them.
        return getCachedPolicy().vpnPolicy.isEnabled();
    }
    public boolean isBlockLocalNetwork() {
       return getCachedPolicy().vpnPolicy.isBlockLocalNetwork();
    }

    public boolean isVpnOnClassicSplitTunnel() {
        return getCachedPolicy().vpnPolicy.isVpnOnClassicSplitTunnel();
    }
    public boolean isVpnOnAllRoutes() {
        return getCachedPolicy().vpnPolicy.isVpnOnAllRoutes();
    }
    public boolean isVpnInActive() {
        return getCachedPolicy().vpnPolicy.isVpnInActive();
    }

    public List<CIDR> getIncludeListV2() {return getCachedPolicy().vpnPolicy.getIncludeListV2();}

    public List<CIDR> getExcludeListV2() {
        return getCachedPolicy().vpnPolicy.getExcludeListV2();
    }

    public List<VpnServer> getServerList() {
        return getCachedPolicy().vpnPolicy.getServerList();
    }

    public String getResolvRetry() {
        return getCachedPolicy().vpnPolicy.getResolvRetry();
    }
    public String getKeepAlive() {
        return getCachedPolicy().vpnPolicy.getKeepAlive();
    }


    public String getDataCiphers() {
        return   getCachedPolicy().vpnPolicy.getDataCiphers();
    }

    public String getVpnMode() {
        return  getCachedPolicy().vpnPolicy.vpnMode();
    }

    public boolean getManualDisconnection() {return getCachedPolicy().vpnPolicy.isManualDisconnection();}

    public List<CIDR> getSiteToSites() {
        return getCachedPolicy().vpnPolicy.getSiteToSites();
    }

    /**
     * Reads the antiVirus part of the response, unlike the other accessors, which read vpnPolicy.
     */
    public String getZip() {
        return getCachedPolicy().antiVirus.getZip();
    }
    /**
     * Compares fields in a fixed order and returns at the first difference. Example: if both the
     * exclude list and keep-alive changed, only the exclude list change is logged. The manual
     * disconnection flag and vpn mode are not compared here; store checks them separately.
     */
    private boolean isPolicyChangesRequiredRestartVpn(PolicyResponse currentPolicyResponse,PolicyResponse newPolicyResponse){
        VpnPolicy currentPolicy = currentPolicyResponse.vpnPolicy;
        VpnPolicy policy = newPolicyResponse.vpnPolicy;

        if(currentPolicy.isClassicSplitTunneling() != policy.isClassicSplitTunneling()){
            CoroLogger.logger.log(LogLevel.INFO, String.format("policy classic split tunneling changed to %s", policy.isClassicSplitTunneling()));
            return true;
        }
        if(currentPolicy.isBlockLocalNetwork() != policy.isBlockLocalNetwork()){
            CoroLogger.logger.log(LogLevel.INFO, String.format("policy block local network changed to %s", policy.isBlockLocalNetwork()));
            return true;
        }
        if(!currentPolicy.getExcludeListV2().equals(policy.getExcludeListV2())){
            CoroLogger.logger.log(LogLevel.INFO, String.format("policy exclude list changed to %s", policy.getExcludeListV2()));
            return true;
        }
        if(!currentPolicy.getIncludeListV2().equals(policy.getIncludeListV2())){
            CoroLogger.logger.log(LogLevel.INFO, String.format("policy include list changed to %s", policy.getIncludeListV2()));
            return true;
        }
        if(!currentPolicy.getResolvRetry().equals(policy.getResolvRetry())){
            CoroLogger.logger.log(LogLevel.INFO, String.format("policy resolv retry changed to %s", policy.getResolvRetry()));
            return true;
        }
        if(!currentPolicy.getKeepAlive().equals(policy.getKeepAlive())){
            CoroLogger.logger.log(LogLevel.INFO, String.format("policy keepAlive changed to %s", policy.getKeepAlive()));
            return true;
        }

        if(!currentPolicy.getDataCiphers().equals(policy.getDataCiphers())){
            CoroLogger.logger.log(LogLevel.INFO, String.format("policy data ciphers changed to %s", policy.getDataCiphers()));
            return true;
        }
        if(!currentPolicy.getServerList().equals(policy.getServerList())){
            CoroLogger.logger.log(LogLevel.INFO, String.format("policy server list changed to %s", policy.getServerList()));
            return true;
        }
        if(!currentPolicy.getSiteToSites().equals(policy.getSiteToSites())) {
            CoroLogger.logger.log(LogLevel.INFO, String.format("policy server site to site changed to %s", policy.getSiteToSites()));
            return true;
        }

        return false;
    }
    /**
     * Logs the new value when the flag differs; store uses the answer only to decide whether to
     * record the old value.
     */
    private boolean isManualDisconnectionChanged(PolicyResponse currentPolicyResponse,PolicyResponse newPolicyResponse){
        if(currentPolicyResponse.vpnPolicy.isManualDisconnection() != newPolicyResponse.vpnPolicy.isManualDisconnection()){
            CoroLogger.logger.log(LogLevel.INFO, String.format("policy manual disconnection changed to %s", newPolicyResponse.vpnPolicy.isManualDisconnection()));
            return true;
        }
        return false;
    }




//endregion
}

/*
 * Drives an OpenVPN tunnel: it decides whether a start is allowed, picks servers, makes sure
 * config files exist, builds or reuses a profile and launches it, then stops it through the
 * service binder. A start passes through startVpnIfAllowed, which checks activation, policy,
 * notification permission and the system VPN consent before calling startVpn. stopVpn uses
 * mService once bindingVpnService has connected, and otherwise binds a one-shot connection that
 * stops the tunnel and unbinds. The chosen server, the protocol and the user-disconnect flag are
 * kept in the container's key-value storage. The lock field serializes the gated starts and the
 * stops.
 */
package net.galredor.mobileprotection.contollers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.gson.Gson;

import de.blinkt.openvpn.R;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.List;
import java.util.concurrent.Future;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.models.policy.VpnServer;
import net.galredor.mobileprotection.utils.PermissionUtils;
import net.galredor.mobileprotection.vpn.FastestVpnServer;
import net.galredor.mobileprotection.vpn.VpnProfileManagement;

public class VpnController implements VpnStatus.StateListener {
    /**
     * Held by startVpnIfAllowed and stopVpn, so the checks and the start or stop inside each one
     * cannot interleave with the other. startVpn called directly does not take it.
     */
    private final Object lock = new Object();
    private final Context mContext;
    private final VpnProfileManagement vpnProfileManagement;
    private final FastestVpnServer fastestVpnServer;

    public VpnController(Context context) {
        vpnProfileManagement = new VpnProfileManagement(context);
        // The 2 matches the size check in startVpn, which gives up unless exactly two servers come
        // back.
        fastestVpnServer = new FastestVpnServer(2);
        mContext = context;
    }

    /**
     * Needs a completed bind from bindingVpnService, because mService is null until
     * onServiceConnected runs.
     */
    public long getStartVpnServiceTimestamp() throws RemoteException {
        return mService.getStartVpnServiceTimestamp();
    }

    public void deleteLatestProfileByUUID() {
        vpnProfileManagement.deleteLatestProfileByUUID();
    }

    /**
     * Reuses the latest saved profile unless there is none or saveNewProfile is true. Otherwise it
     * ranks the policy's server list, needs exactly two results, downloads missing config files
     * first, saves the first server, writes config for both servers and prepares a new profile.
     * Every failure is logged and returns without launching, and nothing is thrown to the caller.
     */
    public void startVpn(boolean saveNewProfile) throws RuntimeException {
        CoroLogger.logger.log(LogLevel.INFO, "Starting vpn");
        VpnProfile profile = vpnProfileManagement.getLatestProfile();
        if (profile == null || saveNewProfile) {
            List<VpnServer> vpnServer = fastestVpnServer.getFastestVpnServer(Container.get().policyService().getServerList());
            if (vpnServer == null) {
                CoroLogger.logger.log(LogLevel.ERROR, "Cannot start vpn , server is null");
                return;
            }
            if (vpnServer.size() != 2) {
                CoroLogger.logger.log(LogLevel.ERROR, "server list server not equals to 2");
                return;
            }
            if (!ConfigFileController.areAllConfigFileExist()) {
                Future<Boolean> downloadSync = Container.get().getDownloadVpnConfigFilesSynchronizer().submit();
                try {
                    // Blocks the calling thread until the download task ends. Any exception,
                    // including an interrupt, aborts the start.
                    downloadSync.get();
                } catch (Exception e) {
                    CoroLogger.logger.log(LogLevel.ERROR, "error while download config files");
                    return;
                }
            }
            // The first ranked server is the one getVpnServer later returns.
            saveVpnServer(vpnServer.get(0));
            ConfigFileController.create(vpnServer);
            profile = vpnProfileManagement.prepareVpnProfile();
        } else {
            CoroLogger.logger.log(LogLevel.INFO, "Using existing VPN profile");
        }

        if (profile == null) {
            CoroLogger.logger.log(LogLevel.ERROR, "cannot start vpn , profile is null");
            return;
        }

        VPNLaunchHelper.startOpenVpn(profile, mContext, "Coro Vpn", true);
    }

    public VpnServer getVpnServer() {
        // Reads the JSON written by saveVpnServer. If nothing was saved, the string is null and
        // Gson returns null.
        String json = Container.get().getKeyValueStorage().getString(Constants.VpnServerKey);
        return new Gson().fromJson(json, VpnServer.class);
    }

    public void saveVpnProtocol(String protocol) {
        Container.get().getKeyValueStorage().putString(Constants.VpnProtocolKey, protocol);
    }

    public String getVpnProtocol() {
        return Container.get().getKeyValueStorage().getString(Constants.VpnProtocolKey);
    }

    /**
     * Set by onServiceConnected and cleared by onServiceDisconnected. It stays null until the
     * first bind completes.
     */
    private IOpenVPNServiceInternal mService;
    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            CoroLogger.logger.log(LogLevel.INFO, "vpn service connected");
            // Turns the raw binder into the internal service interface that stopVpn and
            // getStartVpnServiceTimestamp call.
            mService = IOpenVPNServiceInternal.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            CoroLogger.logger.log(LogLevel.INFO, "vpn service disconnected");
            mService = null;
        }
    };

    /**
     * Records that a bind was requested, so unbindingVpnService only unbinds after
     * bindingVpnService has run. It is set even before onServiceConnected fires.
     */
    private boolean isVpnServiceBind = false;

    public void bindingVpnService(Context context) {
        Intent intent = new Intent(context, OpenVPNService.class);
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        // BIND_AUTO_CREATE creates the service if it is not running, so the bind works before any
        // tunnel has started.
        context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        isVpnServiceBind = true;
    }

    public void unbindingVpnService(Context context) {
        if (isVpnServiceBind) {
            context.unbindService(mConnection);
            isVpnServiceBind = false;
        }
    }

    public void addStateListener(VpnStatus.StateListener stateListener) {
        VpnStatus.addStateListener(stateListener);
    }

    public void removeStateListener(VpnStatus.StateListener stateListener) {
        VpnStatus.removeStateListener(stateListener);
    }

    /**
     * Returns the system consent intent when the user has not yet allowed this app to run a VPN,
     * and also posts a waiting-for-user state. It returns null when consent already exists, and
     * also when VpnService.prepare throws, which is only logged.
     */
    public Intent prepare() {
        try {
            Intent intent = VpnService.prepare(mContext);
            if (intent != null) {
                VpnStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission,
                        ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
                return intent;
            }
        } catch (Exception e) {
            CoroLogger.logger.log(LogLevel.ERROR, "Cannot start vpn", e);
        }
        return null;
    }

    public void stopVpn() {

        synchronized (lock) {
            // Stopping an inactive tunnel is a logged no-op.
            if (!VpnStatus.isVPNActive()) {
                CoroLogger.logger.log(LogLevel.INFO, "Trying to stop vpn when it is not active");
                return;
            }
            CoroLogger.logger.log(LogLevel.INFO, " vpn is active");

            if (mService != null) {
                CoroLogger.logger.log(LogLevel.INFO, "Stopping vpn");
                stopVpnService(mService);
                CoroLogger.logger.log(LogLevel.INFO, "Vpn stopped");
            } else {
                // Without a bound service, the stop is handed to a temporary binding. It runs
                // asynchronously after this method returns.
                stopVpnIfServiceNull();
                CoroLogger.logger.log(LogLevel.ERROR, "Cannot stop vpn because service is null , trying to binding to service");
            }
        }
    }

    public boolean isVpnConnected() {
        if (mService == null) {
            CoroLogger.logger.log(LogLevel.ERROR, "mService == null");
        } else {
            CoroLogger.logger.log(LogLevel.DEBUG, String.format("VpnStatus.getLastLevel() %s", VpnStatus.getLastLevel()));
        }
        // Reports true only when the service is bound and the last level VpnStatus reported is
        // LEVEL_CONNECTED. An unbound controller reads as disconnected even if a tunnel runs.
        return mService != null && VpnStatus.getLastLevel() == ConnectionStatus.LEVEL_CONNECTED;
    }

    public void startVpnFromBootIfAllowed() {
        if (!shouldConnectToVpn()) {
            return;
        }
        startVpnIfAllowed(false, "boot receiver");
    }

    public void startVpnFromPolicyChangesIfAllowed(boolean createNewProfile) {
        if (!shouldConnectToVpn()) {
            return;
        }
        startVpnIfAllowed(createNewProfile, "policy changes");
    }

    /**
     * Skips shouldConnectToVpn, so an explicit start from the UI is not blocked by an earlier
     * manual disconnection.
     */
    public void startVpnFromUIIfAllowed() {
        startVpnIfAllowed(false, "User interface");
    }

    @Override
    public void setConnectedVPN(String uuid)  {

    }

    @Override
    public void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent)  {

    }

    public void setUserDisConnectFromVpn(boolean disconnect) {
        Container.get().getKeyValueStorage().putBoolean(Constants.UserDisconnectFromVpnKey, disconnect);
    }

    public boolean getUserDisconnectFromVpn() {
        var disconnect = Container.get().getKeyValueStorage().getBoolean(Constants.UserDisconnectFromVpnKey);
        // A key that was never written reads as null and is treated as false.
        return disconnect == null ? false : disconnect;
    }

    /**
     * Blocks an automatic start only when the policy allows manual disconnection and the stored
     * flag says the user disconnected. Example: policy true and flag false gives true, and policy
     * true and flag true gives false.
     */
    private boolean shouldConnectToVpn() {
        if (!Container.get().policyService().getManualDisconnection())
            return true;
        if (Container.get().vpnController().getUserDisconnectFromVpn() == false)
            return true;
        return false;
    }

    /**
     * The gates run in order: activation, policy enabled, notification permission, VPN consent.
     * The first failing one logs and returns, and startVpn runs only after all four pass.
     */
    private void startVpnIfAllowed(boolean resetProfile, String from) {
        synchronized (lock) {
            if (!Container.get().getActivationService().IsActivated()) {
                CoroLogger.logger.log(LogLevel.INFO, "Disabling starting vpn due user not activated");
                return;
            }
            if (!Container.get().policyService().IsEnabled()) {
                CoroLogger.logger.log(LogLevel.INFO, "Disabling starting vpn due to policy");
                return;
            }
            if (!PermissionUtils.IsNotificationPermissionGranted(mContext)) {
                CoroLogger.logger.log(LogLevel.INFO, "Disabling starting vpn due to no notification permission");
                return;
            }

            //check for vpn service permission
            Intent intent = Container.get().vpnController().prepare();
            // A non-null intent means the user still has to grant consent. This background path
            // does not launch it.
            if (intent != null) {
                CoroLogger.logger.log(LogLevel.ERROR, "Cannot start, vpn permission is not granted");
                return;
            }

            CoroLogger.logger.log(LogLevel.INFO, String.format("Starting vpn from %s ", from));
            startVpn(resetProfile);
        }
    }

    private void stopVpnService(IOpenVPNServiceInternal service) {
        try {
            // Any failure from the remote call, including a RemoteException, is logged and
            // swallowed.
            service.stopVPN(false);
        } catch (Exception e) {
            CoroLogger.logger.log(LogLevel.ERROR, "Error while stopping vpn", e);
        }
    }

    private void saveVpnServer(VpnServer server) {
        // Stored as JSON under VpnServerKey so getVpnServer can rebuild the object.
        Container.get().getKeyValueStorage().putString(Constants.VpnServerKey, new Gson().toJson(server));
    }

    /**
     * Uses its own local connection rather than the shared mConnection, so mService and
     * isVpnServiceBind stay unchanged.
     */
    private void stopVpnIfServiceNull() {

        Intent intent = new Intent(mContext, OpenVPNService.class);
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        ServiceConnection mConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                IOpenVPNServiceInternal internalService = IOpenVPNServiceInternal.Stub.asInterface(service);
                if (internalService != null) {
                    stopVpnService(internalService);
                }
                // Unbinds right after the stop, so this one-shot binding does not outlive the
                // request.
                mContext.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };

        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }


}

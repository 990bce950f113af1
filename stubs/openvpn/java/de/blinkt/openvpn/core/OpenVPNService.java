// Stand-in for the OpenVPN library's OpenVPNService, written for this app.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import de.blinkt.openvpn.VpnProfile;

/**
 * Builds no tunnel. A start reports through VpnStatus the levels a tunnel to the profile's first
 * remote would reach (LEVEL_START, LEVEL_CONNECTING_NO_SERVER_REPLY_YET, LEVEL_CONNECTED) and a
 * stop reports LEVEL_NOTCONNECTED. Every report is posted to the main looper, one message each, in
 * order, so listeners run on the main thread; a start or stop drops the reports still pending.
 */
public class OpenVPNService extends VpnService {

    static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    static final String EXTRA_PROFILE_UUID = "de.blinkt.openvpn.profileUUID";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile long startTimestamp;
    // True from the reported LEVEL_START until LEVEL_NOTCONNECTED; main thread only.
    private boolean tunnelReported = false;

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.post(() -> {
                reportNotConnected();
                stopSelf();
            });
            return true;
        }

        @Override
        public long getStartVpnServiceTimestamp() {
            return startTimestamp;
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mainHandler.removeCallbacksAndMessages(null);
        String uuid = intent == null ? null : intent.getStringExtra(EXTRA_PROFILE_UUID);
        VpnProfile profile = uuid == null ? null : ProfileManager.get(this, uuid);
        if (profile == null || profile.mRemotes.isEmpty()) {
            mainHandler.post(() -> {
                VpnStatus.logError("No VPN profile to start for UUID " + uuid);
                reportNotConnected();
                stopSelf(startId);
            });
            return START_NOT_STICKY;
        }

        startTimestamp = System.currentTimeMillis();
        VpnProfile.Remote remote = profile.mRemotes.get(0);
        String server = remote.mHost + ":" + remote.mPort;
        mainHandler.post(() -> {
            tunnelReported = true;
            VpnStatus.updateStateString("START", "", 0, ConnectionStatus.LEVEL_START);
        });
        mainHandler.post(() -> VpnStatus.updateStateString("WAIT", server, 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET));
        mainHandler.post(() -> {
            // Logged before the state, so log listeners have seen the server when state listeners
            // hear LEVEL_CONNECTED.
            VpnStatus.logInfo(String.format("LEVEL_CONNECTED: connected to %s over %s", server, remote.mProtocol));
            VpnStatus.updateStateString("CONNECTED", server, 0, ConnectionStatus.LEVEL_CONNECTED);
            // No tunnel, so no traffic.
            VpnStatus.updateByteCount(0, 0);
        });
        return START_NOT_STICKY;
    }

    /**
     * The control binder for an intent with action "de.blinkt.openvpn.START_SERVICE"; otherwise
     * VpnService's own.
     */
    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) {
            return binder;
        }
        return super.onBind(intent);
    }

    /**
     * Destroyed with a tunnel reported (for instance after onRevoke), it reports LEVEL_NOTCONNECTED.
     */
    @Override
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        if (tunnelReported) {
            reportNotConnected();
        }
        super.onDestroy();
    }

    private void reportNotConnected() {
        tunnelReported = false;
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
    }
}

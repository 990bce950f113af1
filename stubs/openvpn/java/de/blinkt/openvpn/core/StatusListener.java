// Stand-in for the OpenVPN library's StatusListener, written for this app.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Keeps the application context for the stand-in (LogItem renders resource lines with it) and
 * copies VPN states and log lines to logcat.
 */
public class StatusListener implements VpnStatus.StateListener, VpnStatus.LogListener {

    private static final String TAG = "OpenVPN";

    private static volatile Context appContext;
    // The listener registered by the latest init; guarded by StatusListener.class.
    private static StatusListener registered;

    static Context getAppContext() {
        return appContext;
    }

    /**
     * Registers this listener in place of the one from any earlier init, so repeated inits (one
     * per Application.onCreate) do not pile up listeners.
     */
    public void init(Context context) {
        Context applicationContext = context.getApplicationContext();
        appContext = applicationContext != null ? applicationContext : context;
        synchronized (StatusListener.class) {
            if (registered != null) {
                VpnStatus.removeStateListener(registered);
                VpnStatus.removeLogListener(registered);
            }
            registered = this;
        }
        VpnStatus.addLogListener(this);
        VpnStatus.addStateListener(this);
    }

    @Override
    public void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent) {
        Log.i(TAG, String.format("state %s (%s) %s", state, level, logmessage));
    }

    @Override
    public void setConnectedVPN(String uuid) {
    }

    @Override
    public void newLog(LogItem logItem) {
        Log.println(priorityOf(logItem.getLogLevel()), TAG, logItem.toString());
    }

    private static int priorityOf(VpnStatus.LogLevel level) {
        switch (level) {
            case ERROR:
                return Log.ERROR;
            case WARNING:
                return Log.WARN;
            case VERBOSE:
                return Log.VERBOSE;
            case DEBUG:
                return Log.DEBUG;
            default:
                return Log.INFO;
        }
    }
}

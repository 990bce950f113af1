// Stand-in for the OpenVPN library's VpnStatus, written for this app.
package de.blinkt.openvpn.core;

import android.content.Intent;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide VPN status: the last reported state, a bounded log buffer, and the state, log and
 * byte-count listeners. Any thread may report; listeners are called on the reporting thread.
 * OpenVPNService reports from the main thread.
 */
public class VpnStatus {

    public enum LogLevel {
        INFO,
        ERROR,
        WARNING,
        VERBOSE,
        DEBUG
    }

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);

        /**
         * Part of the listener contract; the stand-in never calls it.
         */
        void setConnectedVPN(String uuid);
    }

    public interface LogListener {
        void newLog(LogItem logItem);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final int MAX_LOG_ITEMS = 1000;

    // A listener added twice is still called once per report.
    private static final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<LogListener> logListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();

    /**
     * Kept for the record only: nothing in the app reads the log history.
     */
    private static final ArrayDeque<LogItem> logBuffer = new ArrayDeque<>();

    // Guarded by VpnStatus.class.
    private static String lastState = "NOPROCESS";
    private static String lastMessage = "";
    private static int lastResId = 0;
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static long lastBytesIn = 0;
    private static long lastBytesOut = 0;

    private VpnStatus() {
    }

    /**
     * Adds the listener and at once tells it the current state.
     */
    public static void addStateListener(StateListener listener) {
        String state;
        String message;
        int resId;
        ConnectionStatus level;
        synchronized (VpnStatus.class) {
            stateListeners.addIfAbsent(listener);
            state = lastState;
            message = lastMessage;
            resId = lastResId;
            level = lastLevel;
        }
        listener.updateState(state, message, resId, level, null);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void addLogListener(LogListener listener) {
        logListeners.addIfAbsent(listener);
    }

    public static void removeLogListener(LogListener listener) {
        logListeners.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.addIfAbsent(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    /**
     * Records the state and tells every state listener. LEVEL_START begins a new tunnel, so the
     * byte counts start again from zero.
     */
    public static void updateStateString(String state, String msg, int resId, ConnectionStatus level) {
        synchronized (VpnStatus.class) {
            lastState = state;
            lastMessage = msg;
            lastResId = resId;
            lastLevel = level;
            if (level == ConnectionStatus.LEVEL_START) {
                lastBytesIn = 0;
                lastBytesOut = 0;
            }
        }
        for (StateListener listener : stateListeners) {
            listener.updateState(state, msg, resId, level, null);
        }
    }

    public static synchronized ConnectionStatus getLastLevel() {
        return lastLevel;
    }

    /**
     * A tunnel is active from LEVEL_START until it ends with LEVEL_NOTCONNECTED or
     * LEVEL_AUTH_FAILED, including while it waits for a network (LEVEL_NONETWORK) or is paused.
     * LEVEL_WAITING_FOR_USER_INPUT (set while the VPN permission is asked for) and UNKNOWN_LEVEL do
     * not count as active.
     */
    public static synchronized boolean isVPNActive() {
        switch (lastLevel) {
            case LEVEL_START:
            case LEVEL_CONNECTING_NO_SERVER_REPLY_YET:
            case LEVEL_CONNECTING_SERVER_REPLIED:
            case LEVEL_CONNECTED:
            case LEVEL_VPNPAUSED:
            case LEVEL_NONETWORK:
                return true;
            default:
                return false;
        }
    }

    public static void logInfo(String message) {
        newLogItem(new LogItem(LogLevel.INFO, message));
    }

    public static void logError(String message) {
        newLogItem(new LogItem(LogLevel.ERROR, message));
    }

    public static void logError(int resId) {
        newLogItem(new LogItem(LogLevel.ERROR, resId));
    }

    /**
     * Takes the running totals of a tunnel and tells every byte-count listener the totals and the
     * change since the previous call.
     */
    public static void updateByteCount(long in, long out) {
        long diffIn;
        long diffOut;
        synchronized (VpnStatus.class) {
            diffIn = in - lastBytesIn;
            diffOut = out - lastBytesOut;
            lastBytesIn = in;
            lastBytesOut = out;
        }
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }

    private static void newLogItem(LogItem item) {
        synchronized (logBuffer) {
            if (logBuffer.size() == MAX_LOG_ITEMS) {
                logBuffer.removeFirst();
            }
            logBuffer.addLast(item);
        }
        for (LogListener listener : logListeners) {
            listener.newLog(item);
        }
    }
}

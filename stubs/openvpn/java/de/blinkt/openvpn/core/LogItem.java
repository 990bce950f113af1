// Stand-in for the OpenVPN library's LogItem, written for this app.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.res.Resources;

/**
 * One log line: a level and either a text or a string resource id.
 */
public class LogItem {

    private final VpnStatus.LogLevel level;
    private final String message;
    private final int resId;

    LogItem(VpnStatus.LogLevel level, String message) {
        this.level = level;
        this.message = message;
        this.resId = 0;
    }

    LogItem(VpnStatus.LogLevel level, int resId) {
        this.level = level;
        this.message = null;
        this.resId = resId;
    }

    public VpnStatus.LogLevel getLogLevel() {
        return level;
    }

    /**
     * The text of the line. A resource item is rendered with the context kept by
     * StatusListener.init; before init, or for an unknown id, it renders as "resId:<n>".
     */
    @Override
    public String toString() {
        if (message != null) {
            return message;
        }
        Context context = StatusListener.getAppContext();
        if (context != null) {
            try {
                return context.getString(resId);
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return "resId:" + resId;
    }
}

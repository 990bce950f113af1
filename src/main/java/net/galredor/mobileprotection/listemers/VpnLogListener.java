/*
 * Forwards each OpenVPN core log item to the app logger, mapping the library's levels onto the
 * app's own, and scans the message text for a connected state to record which transport protocol
 * is in use. Protocol detection is a plain substring match on the rendered message.
 */
package net.galredor.mobileprotection.listemers;

import de.blinkt.openvpn.core.LogItem;
import de.blinkt.openvpn.core.VpnStatus;

import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;

public class VpnLogListener implements VpnStatus.LogListener {
    @Override
    public void newLog(LogItem logItem) {
        String logMessage = logItem.toString();

        // VERBOSE and DEBUG both map to the app's DEBUG level; a level not listed here falls
        // through the switch and is not logged.
        switch (logItem.getLogLevel()) {
            case INFO:
                CoroLogger.logger.log(LogLevel.INFO, logMessage);
                break;
            case ERROR:
                CoroLogger.logger.log(LogLevel.ERROR, logMessage);
                break;
            case VERBOSE:
                CoroLogger.logger.log(LogLevel.DEBUG, logMessage);
                break;
            case WARNING:
                CoroLogger.logger.log(LogLevel.WARNING, logMessage);
                break;
            case DEBUG:
                CoroLogger.logger.log(LogLevel.DEBUG, logMessage);
                break;
        }

        // The two port checks are independent, so a message containing both 1194 and 443 saves UDP
        // and then TCP, and TCP is the value saved last.
        if (logMessage.contains("LEVEL_CONNECTED")) {
            if (logMessage.contains("1194")) {
                Container.get().vpnController().saveVpnProtocol("UDP");
            }
            if (logMessage.contains("443")) {
                Container.get().vpnController().saveVpnProtocol("TCP");
            }
        }
    }
}

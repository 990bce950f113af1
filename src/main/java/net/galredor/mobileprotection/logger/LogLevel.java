/*
 * Adds ERROR, ranked just above SEVERE, and DEBUG, ranked just above FINEST, to the standard
 * java.util.logging levels.
 */
package net.galredor.mobileprotection.logger;

import java.util.logging.Level;

public class LogLevel extends Level {
    public static final Level ERROR = new LogLevel("ERROR", SEVERE.intValue() + 1);

    public static final Level DEBUG = new LogLevel("DEBUG", FINEST.intValue() + 1);

    protected LogLevel(String name, int level) {
        super(name, level);
    }
}

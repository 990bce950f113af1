/*
 * Appends a timestamped line to the debug log file, but only when the build channel is
 * major-dev-1; in any other channel Write returns at once. The file is opened and closed on every
 * call, and I/O failures are swallowed, so a call never passes an IOException to its caller.
 */
package net.galredor.mobileprotection.logger;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.container.Container;

public class DebugFileLogger {

    static public void Write(String message) {
        if (!Constants.Channel.equalsIgnoreCase("major-dev-1")) return;
        FileWriter fileWriter = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault(Locale.Category.FORMAT));
            Calendar cal = new GregorianCalendar();
            cal.setTimeInMillis(System.currentTimeMillis());
            fileWriter = new FileWriter(Container.get().applicationInfoHolder().debugLogFilePath, true);
            // Each line reads [day-month-year hour:minute:second] - message, ending with the
            // platform line separator.
            fileWriter.write(String.format("[%s] - %s%n", formatter.format(cal.getTime()), message));
        } catch (IOException ignored) {
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

}

/*
 * Formats a log record as one line: the level with a colon padded to ten characters, the record's
 * timestamp, the simple source class name in brackets, the message, and the stack trace of any
 * attached throwable.
 */
package net.galredor.mobileprotection.logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class LogFormatter extends Formatter {
    @Override
    public String format(LogRecord record) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault(Locale.Category.FORMAT));
        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(record.getMillis());

        String errorMessage = "";
        // The stack trace is rendered into a string and prefixed with a space; it stays empty when
        // nothing was thrown.
        if (record.getThrown() != null) {
            try {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                record.getThrown().printStackTrace(pw);
                pw.close();
                errorMessage = String.format(" %s", sw);
            } catch (Exception e) {
                // stack trace is left out if it can't be written
            }
        }

        // The class name is cut after its last dot, so net.x.Foo becomes Foo, and a name without a
        // dot stays whole because lastIndexOf gives -1 and substring starts at 0. The raw message
        // is used, so parameter placeholders are not filled in.
        return String.format("%-10s", record.getLevel() + ":") +
                formatter.format(cal.getTime()) +
                " [" + record.getSourceClassName().substring(record.getSourceClassName().lastIndexOf(".") + 1) + "] " +
                record.getMessage() +
                errorMessage + "\n";
    }
}

package net.galredor.mobileprotection;

import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    // The default handler this one replaces; on Android it ends the crashed process.
    private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Logs the throwable, then hands it on to the handler it replaced.
        CoroLogger.logger.log(LogLevel.ERROR, "uncaught exception handled", e);
        if (previousHandler != null)
            previousHandler.uncaughtException(t, e);
    }
}

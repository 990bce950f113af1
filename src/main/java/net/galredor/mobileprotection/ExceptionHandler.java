package net.galredor.mobileprotection;

import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Only logs the throwable; nothing else is done with the thread.
        CoroLogger.logger.log(LogLevel.ERROR, "uncaught exception handled", e);
    }
}

/*
 * Sets up the shared application logger so records go to a per-process log file and, outside the
 * secure channel, to the console, both formatted by LogFormatter. Configure needs the container's
 * application info to be ready, and each call adds another set of handlers.
 */
package net.galredor.mobileprotection.logger;

import android.app.Application;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.utils.FoldersUtils;

public class CoroLogger {
    public static Logger logger = Logger.getLogger(CoroLogger.class.getName(), null);

    public static void Configure() {
        String logFolderPath = Container.get().applicationInfoHolder().logFolderPath;

        FoldersUtils.createFolderIfNotExists(logFolderPath);

        FileHandler fileHandler;
        try {
            // Appends to one file named after the process, limited to 10,000,000 bytes with a file
            // count of one, so no numbered backup files are kept.
            fileHandler = new FileHandler(
                    Paths.get(logFolderPath, String.format("%s.log", Application.getProcessName())).toString(),
                    10000000,
                    1,
                    true
            );
        } catch (IOException e) {
            // A log file that cannot be opened aborts configuration with an unchecked exception.
            throw new RuntimeException(e);
        }
        fileHandler.setLevel(Level.ALL);
        logger.addHandler(fileHandler);

        if (!Constants.Channel.equalsIgnoreCase("secure")) {
            ConsoleHandler consoleHandler = new ConsoleHandler();
            consoleHandler.setLevel(Level.ALL);
            consoleHandler.setFormatter(new LogFormatter());
            logger.addHandler(consoleHandler);
        }

        // The logger passes every level, leaving filtering to the handlers, which also accept ALL.
        logger.setLevel(Level.ALL);
        fileHandler.setFormatter(new LogFormatter());
    }
}

package net.galredor.mobileprotection.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;

public class FileUtils {

    public static boolean exists(String path) {
        File file = new File(path);
        return file.exists();
    }

    public static boolean delete(String path) {
        File file = new File(path);
        return file.delete();
    }

    /**
     * Overwrites any existing file at path, using the platform default charset. Any exception is
     * logged and reported as false rather than thrown; the streams are closed either way.
     */
    public static boolean create(String path, String text) {
        File file = new File(path);
        try (FileOutputStream fOut = new FileOutputStream(file);
             OutputStreamWriter osw = new OutputStreamWriter(fOut)) {
            osw.write(text);
            osw.flush();
            return true;
        } catch (Exception ex) {
            CoroLogger.logger.log(LogLevel.ERROR, "error while create file", ex);
            return false;
        }
    }
}

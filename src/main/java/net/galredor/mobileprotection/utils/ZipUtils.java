/*
 * Packs a list of files into one password-protected zip archive with zip4j, encrypting each entry
 * with 256-bit AES.
 */
package net.galredor.mobileprotection.utils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public class ZipUtils {
    public static boolean Archive(List<File> files, String archivePath, String password) {
        ZipParameters zipParameters = new ZipParameters();
        // Encryption is switched on here; without it the method and key-strength settings below
        // would have no effect and the entries would be stored in plain form.
        zipParameters.setEncryptFiles(true);
        zipParameters.setEncryptionMethod(EncryptionMethod.AES);
        zipParameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
        // Try-with-resources closes the ZipFile once the files are added. An IOException is logged
        // and returned as false, while runtime exceptions such as a null password propagate to the
        // caller.
        try (ZipFile zipFile = new ZipFile(archivePath, password.toCharArray())) {
            zipFile.addFiles(files, zipParameters);
            return true;
        } catch (IOException e) {
            CoroLogger.logger.log(LogLevel.ERROR, "error while archive", e);
            return false;
        }
    }
}

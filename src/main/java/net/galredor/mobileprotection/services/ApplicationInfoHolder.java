/*
 * Computes, once from a Context, the file paths the app uses under its private files directory,
 * the Android ID with its SHA-256 hash, and model, OS and version strings. The fields are public
 * and read by other services; for example, the log collector zips the logs, vpn_config and
 * databases folders defined here.
 */
package net.galredor.mobileprotection.services;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.file.Paths;

import net.galredor.mobileprotection.BuildConfig;
import net.galredor.mobileprotection.utils.ShaUtils;

public class ApplicationInfoHolder {

    public String appFileDir;

    public String clientLogZipFile;

    public String adminLogZipFile;

    public String deviceInfo;

    public String logFolderPath;

    public String debugLogFilePath;

    public String vpnConfigFolderPath;

    public String dbFolderPath;

    public String deviceId;

    public String hashDeviceId;

    public String deviceModel;

    public int osVersion;

    public String appVersion;
    public String appVersionForUI;


    public ApplicationInfoHolder(Context context) {
        this.appFileDir = context.getFilesDir().getAbsolutePath();
        this.clientLogZipFile = Paths.get(appFileDir).resolve("client_logs.zip").toString();
        this.adminLogZipFile = Paths.get(appFileDir).resolve("admin_logs.zip").toString();
        this.deviceInfo = Paths.get(appFileDir).resolve("device_info.log").toString();
        this.logFolderPath = Paths.get(appFileDir, "logs").toString();
        this.debugLogFilePath = Paths.get(logFolderPath, "debug.log").toString();
        this.vpnConfigFolderPath = Paths.get(appFileDir, "vpn_config").toString();
        this.dbFolderPath = Paths.get(appFileDir, "databases").toString();
        this.deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The hash, not the raw Android ID, is what goes into the device info file that is
        // collected with the logs.
        this.hashDeviceId = ShaUtils.getSha256(deviceId);
        this.deviceModel = String.format("%s %s", Build.MANUFACTURER, Build.MODEL);
        this.osVersion = Build.VERSION.SDK_INT;
        // Version name plus commit count, e.g. "2.1" and 57 give "2.1.57"; this is the value sent
        // as the X-APP-VER header.
        this.appVersion = String.format("%s.%s", BuildConfig.VERSION_NAME, BuildConfig.COMMIT_COUNT);
        this.appVersionForUI = String.format("%s (%s)",appVersion,BuildConfig.MARKETING_VERSION);
    }

}

/*
 * Packs the app's logs, VPN config files, databases and a device info JSON into one zip and offers
 * it for sending by email through a share chooser. collect first rebuilds the zip. When the device
 * is activated, it also starts an upload of the same file to the server, whose outcome is only
 * logged. Finally it grants access to the file through a FileProvider URI. Any failure along the
 * way makes collect return false.
 */
package net.galredor.mobileprotection.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.galredor.mobileprotection.BuildConfig;
import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.activation.services.ActivationService;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.models.DeviceInfo;
import net.galredor.mobileprotection.network.Result;
import net.galredor.mobileprotection.utils.FileUtils;
import net.galredor.mobileprotection.utils.ZipUtils;

public class CollectLogsService {

    public static boolean collect(Context context, ActivityResultLauncher<Intent> startForResult) {
        try {
            String filePath = Container.get().applicationInfoHolder().clientLogZipFile;
            // The zip is rebuilt on every call so the shared file holds the current logs.
            boolean isZipCreated = createZipFile(filePath);
            if (!isZipCreated) return false;

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "App logs");

            File zipFile = new File(filePath);
            if (!zipFile.exists() || !zipFile.canRead()) return false;

            ActivationService activationService = Container.get().getActivationService();
            // The upload runs asynchronously and independently of the email, and its result does
            // not affect the return value.
            if (activationService.IsActivated()) {
                Container.get().getPostZipFileSynchronizer().executeAsync(Container.get().applicationInfoHolder().clientLogZipFile, result -> {
                    if (result instanceof Result.Success) {
                        CoroLogger.logger.log(LogLevel.INFO, "zip file posted to server");
                    }
                    if (result instanceof Result.Error) {
                        CoroLogger.logger.log(LogLevel.ERROR, String.format("error while  posting zip file posted to server %s", ((Result.Error<?>) result).exception));
                    }
                });
            }

            // The authority must match the FileProvider the app declares; otherwise getUriForFile
            // throws and collect returns false.
            Uri uri = FileProvider.getUriForFile(Objects.requireNonNull(context), "net.galredor.mobileprotection.provider", zipFile);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startForResult.launch(Intent.createChooser(intent, "Pick an Email provider"));
            return true;
        } catch (Exception e) {
            CoroLogger.logger.log(LogLevel.ERROR, "error while collect logs", e);
            return false;
        }
    }

    /**
     * Deletes any previous zip, lists the top-level entries of the three folders without
     * recursing, adds the device info file and archives the result. A missing folder makes
     * listFiles return null, so requireNonNull throws; when called from collect, that throw
     * becomes false.
     */
    public static boolean createZipFile(String filePath) {
        if (FileUtils.exists(filePath))
            FileUtils.delete(filePath);

        List<String> folders = new ArrayList<>();
        List<File> filesToZip = new ArrayList<>();
        folders.add(Container.get().applicationInfoHolder().logFolderPath);
        folders.add(Container.get().applicationInfoHolder().vpnConfigFolderPath);
        folders.add(Container.get().applicationInfoHolder().dbFolderPath);

        for (String folder : folders) {
            filesToZip.addAll(Arrays.asList(Objects.requireNonNull(new File(folder).listFiles())));
        }

        // A failure here is only logged, and the zip is then built without the device info file.
        createDeviceInfoFile(filesToZip);
        return ZipUtils.Archive(filesToZip, filePath, Container.get().policyService().getZip());
    }

    /**
     * Writes the activation details, server URL, hashed device ID, model, versions and build
     * branch as JSON, then appends the file to the list. The old file is deleted first.
     */
    private static void createDeviceInfoFile(List<File> filesToZip) {
        try {
            String filePath = Container.get().applicationInfoHolder().deviceInfo;
            if (FileUtils.exists(filePath))
                FileUtils.delete(filePath);

            ActivationService activationService = Container.get().getActivationService();
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setEmail(activationService.getEmail());
            deviceInfo.setEnrollmentCode(activationService.getEnrollmentCode());
            deviceInfo.setWorkspace(activationService.getWorkspace());
            deviceInfo.setServerUrl(Constants.ServerUrl);
            deviceInfo.setDeviceId(Container.get().applicationInfoHolder().hashDeviceId);
            deviceInfo.setDeviceModel(Container.get().applicationInfoHolder().deviceModel);
            deviceInfo.setAppVersion(String.valueOf(Container.get().applicationInfoHolder().appVersion));
            deviceInfo.setOsVersion(Container.get().applicationInfoHolder().osVersion);
            deviceInfo.setBranchName(BuildConfig.BRANCH_NAME);
            Gson gson = new Gson();
            String data = gson.toJson(deviceInfo);
            FileUtils.create(filePath, data);
            filesToZip.add(new File(filePath));
        } catch (Exception e) {
            CoroLogger.logger.log(LogLevel.ERROR, "error while create device info file", e);
        }
    }
}

/*
 * A WorkManager job that, only when the device is activated, downloads the VPN policy through the
 * synchronizer's post and reports success or failure from its boolean result.
 */
package net.galredor.mobileprotection.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.utils.FoldersUtils;

public class DownloadVpnPolicyWorker extends Worker {
    public DownloadVpnPolicyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        // The VPN config folder is created when the worker is constructed, so it exists before
        // doWork runs, whatever outcome doWork then has.
        FoldersUtils.createFolderIfNotExists(Container.get().applicationInfoHolder().vpnConfigFolderPath);
    }

    @Override
    public Result doWork() {

        CoroLogger.logger.log(LogLevel.DEBUG, String.format("Download vpn policy job is started id %s: , tags %s:", this.getId(), String.join(",", this.getTags())));

        // When the device is not activated the job returns failure without downloading. Returning
        // failure instead of retry keeps WorkManager from retrying this run.
        if (Container.get().getActivationService().IsActivated() == false) {
            CoroLogger.logger.log(LogLevel.DEBUG, "Downloading vpn policy job is canceled");
            return Result.failure();
        }

        CoroLogger.logger.log(LogLevel.DEBUG, "Downloading policy");
        // The synchronizer's boolean maps straight to the result; a failed download is not retried
        // by this run.
        if (Container.get().getDownloadVpnPolicySynchronizer().post()) {
            CoroLogger.logger.log(LogLevel.DEBUG, "Download  policy is succeed");
            return Result.success();
        } else {
            CoroLogger.logger.log(LogLevel.DEBUG, "Download  policy is failed");
            return Result.failure();
        }
    }
}

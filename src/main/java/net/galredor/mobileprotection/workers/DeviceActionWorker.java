/*
 * A WorkManager job that, only when the device is activated, runs the device-actions
 * synchronizer's post once and turns its boolean result into the job's outcome.
 */
package net.galredor.mobileprotection.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;

public class DeviceActionWorker extends Worker {
    public DeviceActionWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {

        CoroLogger.logger.log(LogLevel.DEBUG, String.format("Get device actions job is started id %s: , tags %s:", this.getId(), String.join(",", this.getTags())));

        // When the device is not activated the job returns failure without posting. Returning
        // failure instead of retry keeps WorkManager from retrying this run under its retry
        // policy.
        if (Container.get().getActivationService().IsActivated() == false) {
            CoroLogger.logger.log(LogLevel.DEBUG, "Get device actions job is canceled");
            return Result.failure();
        }

        CoroLogger.logger.log(LogLevel.DEBUG, "Get device actions");
        // A false result from post is reported as failure, not retry, so this run is not attempted
        // again.
        if (Container.get().getDeviceActionsSynchronizer().post()) {
            CoroLogger.logger.log(LogLevel.DEBUG, "Get device actions is succeed");
            return Result.success();
        } else {
            CoroLogger.logger.log(LogLevel.DEBUG, "Get device actions is failed");
            return Result.failure();
        }
    }
}

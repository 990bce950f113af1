/*
 * Posts device security data on a single worker thread; submit queues post and shutdown stops new
 * work. post returns true for any result that is not an Error and otherwise logs the error's
 * exception and returns false.
 */
package net.galredor.mobileprotection.synchronizers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.metadata.DeviceSecurityDataPostRequest;
import net.galredor.mobileprotection.network.Result;

public class MetaDataSynchronizer {
    private final ExecutorService executor;
    public MetaDataSynchronizer() {
        executor = Executors.newSingleThreadExecutor();
    }

    public Future<Boolean> submit() {
        return executor.submit(this::post);
    }

    public void shutdown() {
        executor.shutdown();
    }

    public boolean post() {
        var result = new DeviceSecurityDataPostRequest().postRequest();
        if (result instanceof Result.Error response) {
            CoroLogger.logger.log(LogLevel.ERROR, "An error while posting meta data", response.exception);
            return false;
        }
        return true;
    }
}

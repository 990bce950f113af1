/*
 * Uploads logs found at a given path with a fresh PostZipLogRequest per call. The upload is either
 * queued on a single-thread executor with a callback, or run directly on the caller's thread.
 */
package net.galredor.mobileprotection.activation.synchronizers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.galredor.mobileprotection.activation.sync.requests.PostZipLogRequest;
import net.galredor.mobileprotection.network.ResponseCallback;
import net.galredor.mobileprotection.network.Result;

public class PostZipFileSynchronizer {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void executeAsync(String logsFilesPath, ResponseCallback<String> callback) {
        executor.execute(() -> {
            final Result<String> result = new PostZipLogRequest(logsFilesPath).postFile();
            callback.onComplete(result);
        });
    }

    /**
     * Blocks the caller until the upload finishes and never uses the executor, so it still works
     * after shutdown.
     */
    public Result<String> execute(String logsFilesPath) {
        return new PostZipLogRequest(logsFilesPath).postFile();
    }

    public void shutdown() {
        executor.shutdown();
    }
}

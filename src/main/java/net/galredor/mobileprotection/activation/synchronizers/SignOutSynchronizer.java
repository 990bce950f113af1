/*
 * Signs out with a parameterless GET run on a single-thread executor, and the callback receives
 * the Result on that background thread.
 */
package net.galredor.mobileprotection.activation.synchronizers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.galredor.mobileprotection.activation.sync.requests.SignOutGetRequest;
import net.galredor.mobileprotection.network.ResponseCallback;
import net.galredor.mobileprotection.network.Result;

public class SignOutSynchronizer {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(ResponseCallback<String> callback) {
        executor.execute(() -> {
            final Result<String> response = new SignOutGetRequest().getRequest();
            callback.onComplete(response);
        });
    }

    /**
     * Already queued sign-outs still run, but any later execute throws RejectedExecutionException.
     */
    public void shutdown() {
        executor.shutdown();
    }
}

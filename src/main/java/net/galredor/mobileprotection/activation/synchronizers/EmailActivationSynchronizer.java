/*
 * Posts an email address for activation on a private single-thread executor, so queued calls run
 * one at a time in submission order. The Result reaches the caller's callback on that background
 * thread.
 */
package net.galredor.mobileprotection.activation.synchronizers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.galredor.mobileprotection.activation.models.ErrorResponse;
import net.galredor.mobileprotection.activation.sync.requests.ActivationPostRequest;
import net.galredor.mobileprotection.network.ResponseCallback;
import net.galredor.mobileprotection.network.Result;

public class EmailActivationSynchronizer {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(ResponseCallback<ErrorResponse> callback, String email) {
        executor.execute(() -> {
            final Result<ErrorResponse> result = new ActivationPostRequest(email).postRequest();
            // onComplete runs on the executor thread, not on the thread that called execute.
            callback.onComplete(result);
        });
    }

    public void shutdown() {
        executor.shutdown();
    }
}

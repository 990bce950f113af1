/*
 * Posts an email for verification on a single-thread executor and hands the VerificationResponse
 * Result to the callback from that thread.
 */
package net.galredor.mobileprotection.activation.synchronizers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.galredor.mobileprotection.activation.models.VerificationResponse;
import net.galredor.mobileprotection.activation.sync.requests.VerificationPostRequest;
import net.galredor.mobileprotection.network.ResponseCallback;
import net.galredor.mobileprotection.network.Result;

public class VerificationEmailSynchronizer {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(ResponseCallback<VerificationResponse> callback, String email) {
        executor.execute(() -> {
            final Result<VerificationResponse> result = new VerificationPostRequest(email).postRequest();
            callback.onComplete(result);
        });
    }

    /**
     * This interrupts a running request and drops queued ones, so their callbacks may never be
     * called.
     */
    public void shutdownNow() {
        executor.shutdownNow();
    }
}

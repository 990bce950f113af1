/*
 * Sends an FCM token in the background, fire-and-forget: the request's outcome is neither returned
 * nor reported. Queued sends run one after another.
 */
package net.galredor.mobileprotection.activation.synchronizers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.galredor.mobileprotection.activation.sync.requests.PostingFcmTokenRequest;

public class PostFcmTokenSynchronizer {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(String fcmToken) {
        executor.execute(() -> new PostingFcmTokenRequest(fcmToken).postRequest());
    }

    public void shutdown() {
        executor.shutdown();
    }
}

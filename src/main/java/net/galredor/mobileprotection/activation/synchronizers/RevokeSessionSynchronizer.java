/*
 * Revokes the current session with a parameterless POST run on a single-thread executor, and
 * passes the Result to the callback from that background thread. Queued calls run in order, and
 * shutdown lets them finish.
 */
package net.galredor.mobileprotection.activation.synchronizers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.galredor.mobileprotection.activation.sync.requests.RevokeSessionPostRequest;
import net.galredor.mobileprotection.network.ResponseCallback;
import net.galredor.mobileprotection.network.Result;

public class RevokeSessionSynchronizer {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(ResponseCallback<String> callback) {
        executor.execute(() -> {
            final Result<String> result = new RevokeSessionPostRequest().postRequest();
            callback.onComplete(result);
        });
    }

    public void shutdown() {
        executor.shutdown();
    }
}

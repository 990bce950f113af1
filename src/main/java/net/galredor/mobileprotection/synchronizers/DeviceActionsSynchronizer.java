/*
 * Fetches pending device actions from the server on a single worker thread and runs the ones it
 * recognises; submit queues post so calls run one after another, and shutdown stops the executor
 * from accepting new work. Only UPLOAD_LOGS actions do anything, each handed to
 * UploadLogsRemoteAction.
 */
package net.galredor.mobileprotection.synchronizers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import net.galredor.mobileprotection.activation.sync.remote.UploadLogsRemoteAction;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.models.Action;
import net.galredor.mobileprotection.models.Actions;
import net.galredor.mobileprotection.network.Result;
import net.galredor.mobileprotection.sync.requests.ActionsGetRequest;

public class DeviceActionsSynchronizer {
    private final ExecutorService executor;
    private final UploadLogsRemoteAction uploadLogsRemoteAction;
    private final String UploadLogs;

    public DeviceActionsSynchronizer()
    {
        executor = Executors.newSingleThreadExecutor();
        uploadLogsRemoteAction = new UploadLogsRemoteAction();
        UploadLogs = "UPLOAD_LOGS";
    }

    public Future<Boolean> submit() {
        return executor.submit(this::post);
    }

    public void shutdown() {
        executor.shutdown();
    }

    /**
     * Returns false on a request error and also when the reply has no actions, and true once a
     * non-empty list has been walked, even if no action matched. Any result that is not an Error
     * is cast to a Success.
     */
    public boolean post() {
        var result = new ActionsGetRequest().getRequest();
        if (result instanceof Result.Error response) {
            CoroLogger.logger.log(LogLevel.ERROR, "An error while getting actions", response.exception);
            return false;
        }
        var data = ((Result.Success<Actions>)result).data;
        if(data != null && data.getActions() != null && !data.getActions().isEmpty())
        {
            for (Action action: data.getActions()) {
                switch (action.getAction()) {
                    case "UPLOAD_LOGS" -> {
                        uploadLogsRemoteAction.upload(action);
                    }
                    // Unknown action names land in this empty branch and are skipped without
                    // logging.
                    default -> { }
                }
            }
        }
        else
            return false;

        return true;
    }
}

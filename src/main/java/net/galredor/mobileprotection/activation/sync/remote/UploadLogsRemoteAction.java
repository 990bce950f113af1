/*
 * Handles a server-issued upload-logs action in the background. Each task zips the logs to the
 * admin zip path, posts the zip, deletes it, and reports the outcome through an actions PUT
 * request as an Action carrying the incoming action's name and id. Each call to upload queues one
 * task on a single worker thread, so uploads run one after another and share the one zip path.
 */
package net.galredor.mobileprotection.activation.sync.remote;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.models.Action;
import net.galredor.mobileprotection.models.Actions;
import net.galredor.mobileprotection.network.Result;
import net.galredor.mobileprotection.services.CollectLogsService;
import net.galredor.mobileprotection.sync.requests.ActionsPutRequest;
import net.galredor.mobileprotection.utils.FileUtils;

public class UploadLogsRemoteAction
{
    /**
     * Held for the whole task and released in finally, including on the early return when zipping
     * fails.
     */
    private final ReentrantLock lock = new ReentrantLock();
    private final ExecutorService executorForPostingZip;

    public UploadLogsRemoteAction(){
        // A single worker thread runs the queued tasks in the order they were submitted.
        executorForPostingZip = Executors.newSingleThreadExecutor();
    }


    /**
     * Returns at once without a result; the work runs later on the worker thread.
     */
    public void upload(Action action){
        executorForPostingZip.execute(() -> {
            lock.lock();
            try{
                CoroLogger.logger.log(LogLevel.INFO, "Got upload logs action");
                Actions actions = new Actions();
                // The report echoes the incoming action's name and id, so it carries the same
                // identity as the request it answers.
                Action actionResult = new Action();
                actionResult.setAction(action.getAction());
                actionResult.setId(action.getId());


                // When the zip cannot be created the task stops here, so no upload, no delete and
                // no action report happen.
                if(!CollectLogsService.createZipFile(Container.get().applicationInfoHolder().adminLogZipFile)){
                    CoroLogger.logger.log(LogLevel.ERROR,"error while creating zip file");
                    return;
                }

                CoroLogger.logger.log(LogLevel.INFO, "admin zip log file created");

                Result<String> resultPostZip = Container.get().getPostZipFileSynchronizer().execute(Container.get().applicationInfoHolder().adminLogZipFile);

                // Success sets succeeded to the string "True" and Error sets "False", so the value
                // is text, not a boolean.
                if(resultPostZip instanceof Result.Success){
                    actionResult.setSucceeded("True");
                    CoroLogger.logger.log(LogLevel.INFO, "zip file posted to server");
                }
                if(resultPostZip instanceof Result.Error){
                    actionResult.setSucceeded("False");
                    CoroLogger.logger.log(LogLevel.ERROR, String.format("error while  posting zip file posted to server %s",((Result.Error)resultPostZip).exception));
                }

                // The zip is deleted after either outcome and before reporting, so the next task
                // starts without a leftover file at the same path.
                FileUtils.delete(Container.get().applicationInfoHolder().adminLogZipFile);

                CoroLogger.logger.log(LogLevel.INFO, "admin zip log file deleted");

                actions.getActions().add(actionResult);

                CoroLogger.logger.log(LogLevel.INFO, "posting action to server");

                // Sends a batch with exactly this one action result, and a failure here is only
                // logged.
                Result<Actions> actionpostresult = new ActionsPutRequest(actions).putRequest();

                if(actionpostresult instanceof Result.Error){
                    CoroLogger.logger.log(LogLevel.ERROR,String.format("error while posting zip action to server %s",((Result.Error)actionpostresult).exception));
                }else{
                    CoroLogger.logger.log(LogLevel.INFO,"posting zip action to server is succeed");
                }
            }finally {
                lock.unlock();
            }
            });
    }
}

/*
 * Sets up process-wide state when the Android process starts. It fills the shared Container with
 * an app-info holder, key-value storage and a VPN controller, then configures logging and picks
 * server settings. It then schedules background work, registers log and crash handlers, creates
 * notification channels and requests a messaging token. onCreate fixes this order because later
 * steps read what earlier ones stored. Work scheduling and the token request are skipped in any
 * process whose name contains openvpn, and the class also supplies WorkManager's configuration as
 * a Configuration.Provider.
 */
package net.galredor.mobileprotection;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import de.blinkt.openvpn.core.StatusListener;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.concurrent.TimeUnit;

import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.contollers.VpnController;
import net.galredor.mobileprotection.database.KeyValueStorage;
import net.galredor.mobileprotection.listemers.VpnLogListener;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.services.ApplicationInfoHolder;
import net.galredor.mobileprotection.services.CoroServerService;
import net.galredor.mobileprotection.workers.DeviceActionWorker;
import net.galredor.mobileprotection.workers.DownloadVpnPolicyWorker;
import net.galredor.mobileprotection.workers.MetaDataWorker;

public class MyApplication extends Application implements Configuration.Provider {

    /**
     * It is kept as a field so that onTerminate removes the same instance that onCreate added to
     * VpnStatus.
     */
    private final VpnLogListener vpnLogListener = new VpnLogListener();

    @Override
    public void onCreate() {
        super.onCreate();

        // The info holder must be set first, because the KeyValueStorage constructor on the next
        // line reads its dbFolderPath.
        Container.get().setApplicationInfoHolder(new ApplicationInfoHolder(getApplicationContext()));
        Container.get().setKeyValueStorage(
                new KeyValueStorage(getApplicationContext(), Container.get().applicationInfoHolder().dbFolderPath)
        );
        Container.get().setVpnController(new VpnController(getApplicationContext()));
        // Logging is configured before loadServer, initWorkers and logs, since each of them writes
        // through CoroLogger.logger.
        CoroLogger.Configure();
        // It runs before logs(), so the server URL printed there already includes any override
        // made here.
        loadServer();
        initWorkers();
        logs();
        // This handler replaces the default one for every thread: it logs, then hands on to the
        // previous handler. Anything thrown earlier in onCreate reaches the previous handler only.
        new StatusListener().init(getApplicationContext());
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
        VpnStatus.addLogListener(vpnLogListener);
        createNotificationChannels();
        getFirebaseToken();
    }

    private void loadServer() {
        // A non-empty server URL replaces both ServerUrl and Channel, and a non-empty environment
        // then replaces Channel again. Example: a URL with an empty environment leaves Channel
        // equal to the URL, while both set leaves Channel equal to the environment. Null or empty
        // values keep the current Constants values.
        var serverUrl = CoroServerService.getCoroServerUrl();
        if (!TextUtils.isEmpty(serverUrl)) {
            Constants.ServerUrl = serverUrl;
            Constants.Channel = serverUrl;
            CoroLogger.logger.log(LogLevel.INFO, String.format("Server url is %s", serverUrl));
        }

        var channel = CoroServerService.getCoroServerEnv();
        if (!TextUtils.isEmpty(channel)) {
            Constants.Channel = channel;
        }
    }

    private static void logs() {
        CoroLogger.logger.log(LogLevel.INFO, String.format("My application on create is called on process name: %s , process id %s",
                Application.getProcessName(), android.os.Process.myPid()));

        CoroLogger.logger.log(LogLevel.INFO, String.format("Server url %s", Constants.ServerUrl));

        CoroLogger.logger.log(LogLevel.INFO, String.format("App version %s", Container.get().applicationInfoHolder().appVersion));

        CoroLogger.logger.log(LogLevel.INFO, String.format("Device id %s", Container.get().applicationInfoHolder().hashDeviceId));

        CoroLogger.logger.log(LogLevel.INFO, String.format("Branch name is %s", BuildConfig.BRANCH_NAME));

        // The workspace is logged in full. The enrollment code below is only reported as present,
        // and its value is never written to the log.
        var workspace = Container.get().getActivationService().getWorkspace();
        if (!TextUtils.isEmpty(workspace)) {
            CoroLogger.logger.log(LogLevel.INFO, String.format("Workspace %s", workspace));
        }

        var enrollmentCode = Container.get().getActivationService().getEnrollmentCode();
        if (!TextUtils.isEmpty(enrollmentCode)) {
            CoroLogger.logger.log(LogLevel.INFO, "Enrollment Code is set");
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        CoroLogger.logger.log(LogLevel.INFO, "application is terminated");
        VpnStatus.removeLogListener(vpnLogListener);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannels() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Background notification
        CharSequence name = getString(de.blinkt.openvpn.R.string.channel_name_background);
        // The background channel uses minimum importance with lights off. The status channel below
        // uses low importance with blue lights.
        NotificationChannel mChannel = new NotificationChannel("openvpn_bg", name, NotificationManager.IMPORTANCE_MIN);
        mChannel.setDescription(getString(de.blinkt.openvpn.R.string.channel_description_background));
        mChannel.enableLights(false);
        mChannel.setLightColor(Color.DKGRAY);
        mNotificationManager.createNotificationChannel(mChannel);

        // Connection status change messages
        name = getString(de.blinkt.openvpn.R.string.channel_name_status);
        mChannel = new NotificationChannel("openvpn_newstat", name, NotificationManager.IMPORTANCE_LOW);
        mChannel.setDescription(getString(de.blinkt.openvpn.R.string.channel_description_status));
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.BLUE);
        mNotificationManager.createNotificationChannel(mChannel);
    }

    private void initWorkers() {
        // Any process whose name contains openvpn also runs onCreate. Returning here means work is
        // scheduled only from the other processes.
        if (Application.getProcessName().contains("openvpn")) {
            return;
        }

        // 15 minutes is the shortest interval WorkManager allows for periodic work. With KEEP,
        // work already enqueued under the same unique name stays as it is and this request is
        // dropped, so a restart does not reset the schedule.
        var downloadPolicyWorker = new PeriodicWorkRequest.Builder(DownloadVpnPolicyWorker.class, 15, TimeUnit.MINUTES).addTag("DownloadVpnPolicyWorker").build();
        WorkManager.getInstance(getBaseContext()).enqueueUniquePeriodicWork("Download vpn policy worker", ExistingPeriodicWorkPolicy.KEEP, downloadPolicyWorker);

        var metaDataWorker = new PeriodicWorkRequest.Builder(MetaDataWorker.class, 15, TimeUnit.MINUTES).addTag("MetaDataWorker").build();
        WorkManager.getInstance(getBaseContext()).enqueueUniquePeriodicWork("meta data worker", ExistingPeriodicWorkPolicy.KEEP, metaDataWorker);

        var deviceActionWorker = new PeriodicWorkRequest.Builder(DeviceActionWorker.class, 15, TimeUnit.MINUTES).addTag("DeviceActionWorker").build();
        WorkManager.getInstance(getBaseContext()).enqueueUniquePeriodicWork("device worker worker", ExistingPeriodicWorkPolicy.KEEP, deviceActionWorker);

        CoroLogger.logger.log(LogLevel.INFO, "Init workers");
        // These ids belong to the requests just built. When KEEP dropped a request because work
        // with that name already existed, the id logged differs from the one WorkManager actually
        // runs.
        CoroLogger.logger.log(LogLevel.INFO, String.format("worker %s  id %s", "DownloadVpnPolicyWorker", downloadPolicyWorker.getId()));
        CoroLogger.logger.log(LogLevel.INFO, String.format("worker %s  id %s", "MetaDataWorker", metaDataWorker.getId()));
        CoroLogger.logger.log(LogLevel.INFO, String.format("worker %s  id %s", "DeviceActionWorker", deviceActionWorker.getId()));
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager reads this configuration from the application, and the only setting changed
        // is the minimum log level, raised to INFO.
        return new Configuration.Builder()
                .setMinimumLoggingLevel(android.util.Log.INFO)
                .build();
    }

    private void getFirebaseToken() {
        // Like initWorkers, this is skipped in any process whose name contains openvpn, so only
        // other processes fetch and store a token.
        if (Application.getProcessName().contains("openvpn")) {
            return;
        }
        // The listener runs later, after the token request completes. On failure nothing is
        // stored, and any token saved earlier under Constants.FcmTokenKey stays in place.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    CoroLogger.logger.log(LogLevel.ERROR, "Failed to get fcm token");
                    return;
                }

                var token = task.getResult();
                Container.get().getKeyValueStorage().putString(Constants.FcmTokenKey, token);
                CoroLogger.logger.log(LogLevel.INFO, "Got fcm token");
            }
        });
    }
}

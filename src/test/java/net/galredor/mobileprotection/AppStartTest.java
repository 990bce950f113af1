/*
 * Starts the app under Robolectric and checks what startup leaves behind: the services in the
 * container, the FCM token log line, exactly one job for each of the three worker tags, and the
 * two notification channels. It then checks where the splash screen routes: to activation for a
 * new device and to the dashboard once activation data is saved. The last test stores a server,
 * resets the channel and URL as a new process would, and reruns onCreate to see the stored server
 * restored. It also checks that an uncaught exception is both logged and passed on to the previous
 * default handler.
 */
package net.galredor.mobileprotection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;

import net.galredor.mobileprotection.activation.models.VerificationResponse;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.services.CoroServerService;
import net.galredor.mobileprotection.ui.activities.DashboardActivity;
import net.galredor.mobileprotection.ui.activities.SplashActivity;
import net.galredor.mobileprotection.ui.activities.activation.ActivationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** The app starts and the splash routes by activation state. */
public class AppStartTest extends AppTestBase {

    /**
     * Builds the splash screen, then advances the main looper's clock 3 seconds so any delayed
     * navigation runs. It returns the intent of the next activity started.
     */
    private static Intent splashRoute() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void startPreparesTheAppAndSendsANewDeviceToActivation() throws Exception {
        Application app = app();
        assertNotNull(Container.get().getKeyValueStorage());
        assertNotNull(Container.get().vpnController());

        // The token request runs off the main thread, so the test pumps the looper until the
        // answer is logged.
        waitUntil("the FCM token answer in the log", () -> appLog().contains("fcm token"));
        assertTrue(appLog().contains("Init workers"));

        WorkManager workManager = WorkManager.getInstance(app);
        for (String tag : new String[] {"DownloadVpnPolicyWorker", "MetaDataWorker", "DeviceActionWorker"}) {
            List<WorkInfo> infos = workManager.getWorkInfosByTag(tag).get(10, TimeUnit.SECONDS);
            // Exactly 1 entry per tag. A count of 2 would mean startup enqueued the worker twice.
            assertEquals(tag, 1, infos.size());
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("openvpn_bg"));
        assertNotNull(notifications.getNotificationChannel("openvpn_newstat"));

        assertEquals(ActivationActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void splashSendsAnActivatedDeviceToTheDashboard() {
        // Saving the verify answer is what makes the device count as activated, so the splash
        // screen should now route to the dashboard.
        Container.get().getActivationService().SaveActivationData(new Gson().fromJson(
                "{\"email\":\"alice@acme.example\",\"enrollmentCode\":\"E-1\"}", VerificationResponse.class));

        assertEquals(DashboardActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void startLoadsTheSavedServer() throws Exception {
        // Points the URL at the channel being saved, so Save stores a matching pair.
        Constants.ServerUrl = String.format(Constants.BaseUrlFormat, "secure-ca");
        CoroServerService.Save("Canada", "secure-ca");
        // a new process starts from the defaults
        Constants.Channel = "major-dev-1";
        // The URL is rebuilt from the reset channel, so any later "secure-ca" value must come from
        // the stored server.
        Constants.ServerUrl = String.format(Constants.BaseUrlFormat, Constants.Channel);

        // the system's handler for uncaught exceptions, the one that ends the process
        List<Throwable> reachedTheSystem = new CopyOnWriteArrayList<>();
        // The harness's own handler is kept here so it can be put back after the crash check.
        Thread.UncaughtExceptionHandler harnessHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before onCreate so the app's handler finds this recorder as the handler it
        // passes exceptions on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> reachedTheSystem.add(e));

        // Reruns application start on the same process state, which should load the saved region
        // and channel.
        app().onCreate();

        assertEquals(String.format(Constants.BaseUrlFormat, "secure-ca"), Constants.ServerUrl);
        assertEquals("secure-ca", Constants.Channel);

        // an uncaught exception is logged and still ends the process
        IllegalStateException crash = new IllegalStateException("crash");
        // Throws on a new thread, so the exception reaches the default uncaught handler rather
        // than this test.
        Thread crashing = new Thread(() -> {
            throw crash;
        });
        crashing.start();
        // The uncaught handler runs on the dying thread before it ends, so after join both the log
        // line and the recorder are in place.
        crashing.join();
        // Restored before the assertions, so a failed check does not leave the recorder as the
        // default handler for later tests.
        Thread.setDefaultUncaughtExceptionHandler(harnessHandler);
        assertTrue(appLog().contains("uncaught exception handled"));
        // The recorder only receives the exception if the app's handler passed it on after
        // logging.
        assertTrue(reachedTheSystem.contains(crash));
    }
}

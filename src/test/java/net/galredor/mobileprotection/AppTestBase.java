package net.galredor.mobileprotection;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import net.galredor.mobileprotection.activation.models.VerificationResponse;
import net.galredor.mobileprotection.activation.sync.requests.ActivationPostRequest;
import net.galredor.mobileprotection.activation.sync.requests.VerificationPostRequest;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.host.HostApplication;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.network.Result;
import net.galredor.mobileprotection.services.CoroServerService;
import net.galredor.mobileprotection.ui.fragments.RegionSelectionFragment;
import net.galredor.mobileprotection.ui.fragments.VpnConnectionDetailsFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collection;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;

import standin.server.ManagementServer;

/**
 * Runs each test in a fresh app process as far as Robolectric allows: the management server
 * stand-in is started once and the app pointed at it (HostApplication), and after each test the
 * statics that a new process would start without are cleared, since Robolectric keeps one class
 * loader for the whole run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ManagementServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ManagementServer.start();
            System.setProperty(HostApplication.BASE_URL_FORMAT_PROPERTY, server.baseUrlFormat());
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What the app's logger has written to this process's log file so far. */
    protected static String appLog() {
        try {
            File log = new File(app().getFilesDir(), "logs/" + Application.getProcessName() + ".log");
            return log.exists() ? new String(Files.readAllBytes(log.toPath())) : "";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The device as the email flow leaves it: region "United States" picked, invite posted and
     * confirmed by the magic link, the verify answer saved. Returns that answer.
     */
    @SuppressWarnings("unchecked")
    protected static VerificationResponse activate(String email) {
        Constants.Channel = "secure";
        Constants.ServerUrl = String.format(Constants.BaseUrlFormat, Constants.Channel);
        CoroServerService.Save("United States", Constants.Channel);
        assertTrue(new ActivationPostRequest(email).postRequest() instanceof Result.Success);
        assertTrue(server.confirmInvite(email));
        VerificationResponse verified =
                ((Result.Success<VerificationResponse>) new VerificationPostRequest(email).postRequest()).data;
        Container.get().getActivationService().SaveActivationData(verified);
        return verified;
    }

    /** Runs the main looper until the condition holds, while worker threads do their part. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @After
    public void resetProcessState() throws Exception {
        if (VpnStatus.isVPNActive()) {
            VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        }
        for (String name : new String[] {"stateListeners", "logListeners", "byteCountListeners"}) {
            ((Collection<?>) staticField(VpnStatus.class, name).get(null)).clear();
        }
        for (Handler handler : CoroLogger.logger.getHandlers()) {
            CoroLogger.logger.removeHandler(handler);
            handler.close();
        }
        // work this test's start enqueued must not run later, in the next test's process state
        WorkManagerImpl workManager = (WorkManagerImpl) staticField(WorkManagerImpl.class, "sDefaultInstance").get(null);
        if (workManager != null) {
            workManager.cancelAllWork().getResult().get(10, TimeUnit.SECONDS);
        }
        staticField(WorkManagerImpl.class, "sDefaultInstance").set(null, null);
        staticField(WorkManagerImpl.class, "sDelegatedInstance").set(null, null);
        staticField(Container.class, "instance").set(null, null);
        staticField(ProfileManager.class, "instance").set(null, null);
        staticField(RegionSelectionFragment.class, "regionSelectionFragment").set(null, null);
        staticField(VpnConnectionDetailsFragment.class, "vpnConnectionDetailsFragment").set(null, null);
        Constants.Channel = "major-dev-1";
        Constants.BaseUrlFormat = server.baseUrlFormat();
        Constants.ServerUrl = String.format(Constants.BaseUrlFormat, Constants.Channel);
    }

    private static Field staticField(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}

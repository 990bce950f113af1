/*
 * Checks the background sync jobs against the test server. Some tests activate a user and then
 * poll the server until a scheduled worker's effect appears. Others build a worker with run and
 * check the Result it returns, or call the policy synchronizer directly and check its return value
 * and events. The tests share the server, the Container singletons and static Constants fields.
 * Any test that changes a Constants field or the server's policy restores it in a finally block,
 * so later tests see the usual values.
 */
package net.galredor.mobileprotection.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.google.gson.JsonObject;

import net.galredor.mobileprotection.AppTestBase;
import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.activation.sync.requests.SignOutGetRequest;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.network.Result;
import net.galredor.mobileprotection.repositories.PolicyRepository;
import net.galredor.mobileprotection.synchronizers.DownloadPolicySynchronizer;
import net.galredor.mobileprotection.workers.DeviceActionWorker;
import net.galredor.mobileprotection.workers.DownloadVpnPolicyWorker;
import net.galredor.mobileprotection.workers.MetaDataWorker;

import net.lingala.zip4j.ZipFile;

import org.junit.Test;
import org.robolectric.shadows.ShadowVpnService;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import standin.server.ManagementServer.ActionResult;

/**
 * The periodic workers MyApplication enqueued, run by WorkManager once the main looper
 * turns, and the rules of the synchronizers they call.
 */
public class BackgroundSyncTest extends AppTestBase {

    /**
     * Package-visible so PushMessagingTest can activate the same user.
     */
    static final String ALICE = "alice@acme.example";

    /** Builds the worker as WorkManager does and runs it on a background thread. */
    private static ListenableWorker.Result run(Class<?> worker) throws Exception {
        // A single-thread executor serves as the worker's background executor and is shut down
        // after each run, so no thread outlives the call.
        ExecutorService background = Executors.newSingleThreadExecutor();
        // The parameters carry a random id, no input data, the worker's simple name as its one tag
        // and a run attempt count of 0.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(worker.getSimpleName()),
                new WorkerParameters.RuntimeExtras(), 0, background, null, null, null, null);
        try {
            // The default factory builds the worker from its class name. The get with a 30 second
            // limit turns a worker that never finishes into a TimeoutException instead of a hang.
            return WorkerFactory.getDefaultWorkerFactory()
                    .createWorkerWithDefaultFallback(app(), worker.getName(), parameters).startWork().get(30, TimeUnit.SECONDS);
        } finally {
            background.shutdown();
        }
    }

    /**
     * Returns null until the device has reported a result for the given id, which lets the tests
     * poll with waitUntil.
     */
    private static ActionResult result(String actionId) {
        return server.actionResults().stream().filter(r -> r.id().equals(actionId)).findFirst().orElse(null);
    }

    /**
     * The edit applies to the vpnPolicy object inside acme.example's policy on the server.
     */
    private static void changePolicy(Consumer<JsonObject> change) {
        server.updatePolicy("acme.example", policy -> change.accept(policy.getAsJsonObject("vpnPolicy")));
    }

    @Test
    public void policyWorkerStoresThePolicyEncryptedAndStartsTheVpn() {
        ShadowVpnService.setPrepareResult(null); // the user has given VPN consent
        activate(ALICE);

        // The worker runs on its own schedule, so the test waits for the policy to appear before
        // reading it.
        waitUntil("the policy stored", () -> new PolicyRepository().get() != null);
        assertEquals("acme-logs-zip", new PolicyRepository().get().antiVirus.getZip());
        // The policy's zip name must not appear in plain form in the stored bytes.
        byte[] stored = Container.get().getKeyValueStorage().getBytes("VpnPolicyKey");
        assertFalse(new String(stored, StandardCharsets.ISO_8859_1).contains("acme-logs-zip"));
        assertTrue(Container.get().policyService().IsEnabled());

        waitUntil("the VPN service started", () -> shadowOf(app()).peekNextStartedService() != null);
        assertEquals("de.blinkt.openvpn.START_SERVICE", shadowOf(app()).getNextStartedService().getAction());
    }

    @Test
    public void metaDataWorkerPostsTheDeviceMetadata() {
        String code = activate(ALICE).getEnrollmentCode();
        // The count taken before waiting makes get(posted) the first post made after this point.
        int posted = server.metadata(code).size();

        waitUntil("the metadata posted", () -> server.metadata(code).size() > posted);
        JsonObject metadata = server.metadata(code).get(posted);
        assertEquals("ANDROID", metadata.get("osType").getAsString());
        assertEquals("35", metadata.get("osVersion").getAsString());
        assertEquals(Container.get().applicationInfoHolder().appVersion, metadata.get("appVersion").getAsString());
        assertEquals(ALICE, metadata.getAsJsonObject("userIdentifier").get("emailAddress").getAsString());
    }

    @Test
    public void deviceActionWorkerUploadsTheLogsTheAdminAskedFor() throws Exception {
        String code = activate(ALICE).getEnrollmentCode();
        // The policy's antiVirus zip value, acme-logs-zip, is the password the uploaded archive is
        // opened with below.
        assertTrue(Container.get().getDownloadVpnPolicySynchronizer().post()); // activation stores the policy
        int uploads = server.logs(code).size();
        String id = server.queueAction(code, "UPLOAD_LOGS");

        waitUntil("the action's result", () -> result(id) != null);
        // The result reports success as the string "True", not as a boolean.
        assertEquals("True", result(id).succeeded());
        assertEquals("UPLOAD_LOGS", result(id).action());
        File zip = new File(app().getCacheDir(), "uploaded.zip");
        // zip4j opens archives from a File, so the uploaded bytes are written to the cache
        // directory first.
        Files.write(zip.toPath(), server.logs(code).get(uploads).bytes());
        try (ZipFile archive = new ZipFile(zip, "acme-logs-zip".toCharArray())) {
            assertTrue(archive.isEncrypted());
            assertTrue(archive.getFileHeaders().stream().anyMatch(h -> h.getFileName().endsWith("device_info.log")));
        }
    }

    @Test
    public void workersFailWhileTheDeviceIsNotActivated() throws Exception {
        // No user is activated here, and each of the three workers must return failure.
        for (Class<?> worker : List.of(DownloadVpnPolicyWorker.class, MetaDataWorker.class, DeviceActionWorker.class)) {
            assertEquals(worker.getSimpleName(), ListenableWorker.Result.failure(), run(worker));
        }
    }

    @Test
    public void deviceActionsSkipUnknownActionsFailWithoutAnyAndReportAFailedUploadAsFalse() throws Exception {
        String code = activate("bob@acme.example").getEnrollmentCode();
        assertTrue(Container.get().getDownloadVpnPolicySynchronizer().post());
        // Right after activation no action is queued, and the worker fails in that case.
        assertEquals(ListenableWorker.Result.failure(), run(DeviceActionWorker.class));

        String unknown = server.queueAction(code, "WIPE_DEVICE");
        String upload = server.queueAction(code, "UPLOAD_LOGS");
        // The endpoint is saved so it can be restored. Pointing it at a path the server does not
        // serve makes the log upload fail.
        String agentLogUrl = Constants.AgentLogUrl;
        Constants.AgentLogUrl = "/agent/no-such-endpoint";
        try {
            // The worker still returns success: the unknown action is skipped and the failed
            // upload is reported, not thrown.
            assertEquals(ListenableWorker.Result.success(), run(DeviceActionWorker.class));
            waitUntil("the upload's result", () -> result(upload) != null);
        } finally {
            Constants.AgentLogUrl = agentLogUrl;
            new SignOutGetRequest().getRequest(); // the unknown action stays queued for a signed-out device
        }
        // A failed upload is reported as "False".
        assertEquals("False", result(upload).succeeded());
        // The unknown action gets no result at all.
        assertNull(result(unknown));
    }

    @Test
    public void policySyncTellsTheVpnScreenOfManualDisconnectionAndModeChanges() {
        activate(ALICE);
        DownloadPolicySynchronizer synchronizer = Container.get().getDownloadVpnPolicySynchronizer();
        // Events are collected from both property names into one list, so the assertions can check
        // their order.
        List<PropertyChangeEvent> events = new CopyOnWriteArrayList<>();
        synchronizer.getPropertyChangeSupport().addPropertyChangeListener(Constants.ManualDisconnectionKey, events::add);
        synchronizer.getPropertyChangeSupport().addPropertyChangeListener(Constants.DeactivatedMessageKey, events::add);

        assertTrue(synchronizer.post()); // from the empty policy: manual disconnection on, mode ALL_ROUTES
        assertEquals(List.of(Constants.ManualDisconnectionKey, Constants.DeactivatedMessageKey),
                events.stream().map(PropertyChangeEvent::getPropertyName).toList());
        assertEquals(true, events.get(0).getNewValue());
        assertEquals("ALL_ROUTES", events.get(1).getNewValue());

        events.clear();
        // A second post with the same policy must fire no events.
        assertTrue(synchronizer.post());
        assertTrue("an unchanged policy tells nothing", events.isEmpty());

        // The server's mode is set back to ALL_ROUTES in finally so later tests see the usual
        // policy.
        changePolicy(policy -> policy.addProperty("vpnMode", "INACTIVE"));
        try {
            assertTrue(synchronizer.post());
        } finally {
            changePolicy(policy -> policy.addProperty("vpnMode", "ALL_ROUTES"));
        }
        // Only the mode event fires, because manual disconnection did not change.
        assertEquals(1, events.size());
        assertEquals("INACTIVE", events.get(0).getNewValue());
        assertTrue(Container.get().policyService().isVpnInActive());
    }
}

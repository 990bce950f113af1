/*
 * Robolectric tests that drive the dashboard and the VPN screen through the app's own Container,
 * while the inherited test server holds the domain's policy. The server policy is copied before
 * each test and put back after it, so changeServerPolicy edits never reach the next test. Most
 * tests build their state in one order: activate, post a policy sync, grant VPN consent and
 * notifications, mark the user as disconnected, register an AndroidVpnService before the activity
 * is set up, then wait for the policy sync. Tunnel states are pushed through VpnStatus's static
 * calls, and each step idles the main looper so the screens' observers run before anything is
 * asserted.
 */
package net.galredor.mobileprotection.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.AppTestBase;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.databinding.ActivityBaseTemplateBinding;
import net.galredor.mobileprotection.databinding.FragmentVpnConnectionDetailsBinding;
import net.galredor.mobileprotection.databinding.VpnFragmentBinding;
import net.galredor.mobileprotection.ui.activities.DashboardActivity;
import net.galredor.mobileprotection.ui.fragments.AccountFragment;
import net.galredor.mobileprotection.ui.fragments.MissingNotificationPermissionFragment;
import net.galredor.mobileprotection.ui.fragments.MissingVpnPermissionFragment;
import net.galredor.mobileprotection.ui.fragments.VpnConnectionDetailsFragment;
import net.galredor.mobileprotection.ui.fragments.VpnFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

import java.beans.PropertyChangeSupport;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The dashboard, the VPN screen, the tunnel's start and stop, start on boot and the listeners. */
public class VpnJobsTest extends AppTestBase {

    /**
     * DOMAIN is the part of EMAIL after the @, and the server policy that the tests read and
     * change is looked up by DOMAIN.
     */
    static final String EMAIL = "alice@acme.example";
    static final String DOMAIN = "acme.example";
    private static JsonObject originalPolicy;

    private ActivityController<DashboardActivity> controller;
    private AndroidVpnService vpnService;

    @Before
    public void keepServerPolicy() {
        // deepCopy keeps the values as they were, even when changeServerPolicy later calls
        // addProperty on the object the server holds.
        server.updatePolicy(DOMAIN, p -> originalPolicy = p.getAsJsonObject("vpnPolicy").deepCopy());
    }

    @After
    public void restoreServerPolicy() {
        // Replacing the whole vpnPolicy member drops every property a test added, such as
        // manualDisconnection false or vpnMode INACTIVE.
        server.updatePolicy(DOMAIN, p -> p.add("vpnPolicy", originalPolicy));
    }

    /** A device activated by the server's own verify answer, in the "secure" region. */
    static void activate() {
        // first the policy worker this start enqueued has its run, on a device not yet activated
        waitUntil("the policy worker's first run", () -> {
            // Searched again on each poll, because the log grows while the worker runs.
            String log = appLog();
            // The first enqueue in the log gives the worker id; the double space must match the
            // log text exactly.
            Matcher enqueued = Pattern.compile("worker DownloadVpnPolicyWorker  id (\\S+)").matcher(log);
            // -1 when nothing has been enqueued yet, so the condition below stays false.
            int run = enqueued.find() ? log.indexOf("job is started id " + enqueued.group(1) + ":") : -1;
            // Searching from the start line onward means a cancel message written before this run
            // started does not count.
            return run >= 0 && log.indexOf("Downloading vpn policy job is canceled", run) >= 0;
        });
        // Runs only after that first run has ended, so the activation does not overlap the run
        // that found no activation.
        activate(EMAIL);
    }

    /**
     * The change sees only the vpnPolicy object, and it stays on the server until
     * restoreServerPolicy runs.
     */
    static void changeServerPolicy(Consumer<JsonObject> change) {
        server.updatePolicy(DOMAIN, p -> change.accept(p.getAsJsonObject("vpnPolicy")));
    }

    static void grantConsentAndNotifications() {
        // Robolectric's VpnService.prepare returns the intent set here; null means consent is
        // already given, so no consent dialog is needed.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Activated, policy downloaded, permissions granted; the user had disconnected before. */
    private DashboardActivity disconnectedDashboard() {
        activate();
        // post() only queues the sync; waitForPolicySync later waits for a sync through submit().
        Container.get().getDownloadVpnPolicySynchronizer().post();
        grantConsentAndNotifications();
        // Starts the tests from a user-chosen disconnect;
        // bootStartsTheVpnUnlessTheUserDisconnected shows that a boot then asks for no tunnel.
        Container.get().vpnController().setUserDisConnectFromVpn(true);
        DashboardActivity dashboard = openDashboard();
        waitForPolicySync();
        return dashboard;
    }

    private DashboardActivity openDashboard() {
        // Registered before the activity is set up, so a bindService the dashboard makes while
        // starting receives the service's binder.
        vpnService = new AndroidVpnService();
        // setup() takes the activity through create, start, postCreate, resume and visible.
        controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        // Runs the work posted while starting, such as fragment transactions, before the screen is
        // read.
        idle();
        return controller.get();
    }

    /** Waits until the policy sync the dashboard started has run. */
    static void waitForPolicySync() {
        try {
            // get() blocks until the sync task ends, and any exception it throws becomes an
            // AssertionError, so a failed sync fails the test.
            Container.get().getDownloadVpnPolicySynchronizer().submit().get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The sync's results reach the screen through the main looper, so they are only visible
        // after idling.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment screen() {
        // Whichever fragment the dashboard last put in its container; the tests use it to see
        // which screen is showing.
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T binding() {
        // T is chosen by the caller's target type, so asking for the wrong binding fails with a
        // ClassCastException at the assignment.
        return (T) DataBindingUtil.findBinding(screen().getView());
    }

    private TextView vpnButton() {
        VpnFragmentBinding binding = binding();
        // The button is the first child of the included loader layout's root.
        return (TextView) ((ViewGroup) binding.loaderButton.getRoot()).getChildAt(0);
    }

    private String vpnTitle() {
        return ((VpnFragmentBinding) binding()).title.getText().toString();
    }

    private void tap(View view) {
        view.performClick();
        // Runs the work the click posted, so the next assertion sees its effect.
        idle();
    }

    private void connect() {
        DashboardActivity dashboard = disconnectedDashboard();
        assertEquals("Connect", vpnButton().getText().toString());

        tap(vpnButton());
        // Must come after the tap: the start the tap asked for is only delivered to the service
        // inside startRequested.
        assertTrue("OpenVPNService started", vpnService.startRequested());
        assertEquals(dashboard.getString(R.string.vpn_connect), vpnTitle());
    }

    @Test
    public void dashboardAsksForVpnConsentThenNotificationsThenShowsTheVpnScreen() {
        activate();
        DashboardActivity dashboard = openDashboard();
        // Consent was never granted in this test, so the dashboard opens on the consent screen.
        assertTrue(screen() instanceof MissingVpnPermissionFragment);

        // the user declines the system consent dialog once
        tap(((ActivityBaseTemplateBinding) binding()).btn);
        ShadowActivity.IntentForResult consent = shadowOf(dashboard).getNextStartedActivityForResult();
        // A declined dialog leaves the tunnel down and the consent screen in place.
        shadowOf(dashboard).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(ConnectionStatus.LEVEL_NOTCONNECTED, VpnStatus.getLastLevel());
        assertTrue(screen() instanceof MissingVpnPermissionFragment);

        tap(((ActivityBaseTemplateBinding) binding()).btn);
        consent = shadowOf(dashboard).getNextStartedActivityForResult();
        // Set before the OK result arrives, so the app's next prepare check finds consent already
        // given.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(dashboard).receiveResult(consent.intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(screen() instanceof MissingNotificationPermissionFragment);

        // asked, denied: the screen turns to the open-settings variant
        tap(((ActivityBaseTemplateBinding) binding()).btn);
        ShadowActivity.PermissionsRequest request = shadowOf(dashboard).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // Robolectric does not deliver permission results by itself, so the test calls the
        // callback with a denial.
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        ActivityBaseTemplateBinding settings = binding();
        assertEquals(dashboard.getString(R.string.open_settings_title), settings.btn.getText().toString());
        tap(settings.btn);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(dashboard).getNextStartedActivity().getAction());

        // allowed in the settings; back in the app, the first sync runs
        String code = Container.get().getActivationService().getEnrollmentCode();
        // Baseline count; the waitUntil below passes only once the server holds more metadata than
        // this.
        int metadataBefore = server.metadata(code).size();
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Leaving for settings and coming back: the full stop and restart lets the dashboard check
        // the permission again on resume.
        controller.pause().stop().restart().start().resume();
        idle();
        assertTrue(screen() instanceof VpnFragment);
        waitUntil("the first metadata sync", () -> server.metadata(code).size() > metadataBefore);

        // Away to the account screen and back, so the VpnFragment first shown is replaced by a new
        // one.
        dashboard.findViewById(R.id.account).performClick();
        idle();
        assertTrue(screen() instanceof AccountFragment);
        dashboard.findViewById(R.id.vpn).performClick();
        idle();
        assertTrue(screen() instanceof VpnFragment);
        // the VPN screens that are gone no longer listen to the policy sync
        PropertyChangeSupport policyEvents = Container.get().getDownloadVpnPolicySynchronizer().getPropertyChangeSupport();
        // Only the VpnFragment on screen should be listening; a listener left by a replaced
        // VpnFragment would raise these counts above one.
        assertEquals(1, policyEvents.getPropertyChangeListeners(Constants.ManualDisconnectionKey).length);
        assertEquals(1, policyEvents.getPropertyChangeListeners(Constants.DeactivatedMessageKey).length);
    }

    @Test
    public void vpnScreenFollowsTheTunnelAndThePolicy() {
        DashboardActivity dashboard = disconnectedDashboard();
        VpnFragmentBinding binding = binding();
        assertEquals(dashboard.getString(R.string.vpn_disconnect), vpnTitle());
        assertEquals(View.VISIBLE, vpnButton().getVisibility());
        assertEquals(View.GONE, binding.error.getVisibility());

        // While connecting with no server reply yet, the button is disabled so it cannot be tapped
        // twice.
        VpnStatus.updateStateString("WAIT", "", 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        idle();
        assertFalse(vpnButton().isEnabled());

        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        idle();
        assertEquals(dashboard.getString(R.string.vpn_connect), vpnTitle());
        assertEquals("Disconnect", vpnButton().getText().toString());
        assertEquals(dashboard.getString(R.string.disconnect_button_content_description), vpnButton().getContentDescription());
        // When connected, the bottom navigation's VPN item shows a badge.
        assertTrue(dashboard.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.bottom_navigation)
                .getBadge(R.id.vpn).isVisible());
        // The row that opens the connection details is shown only once connected.
        assertEquals(View.VISIBLE, ((View) binding.text.getParent()).getVisibility());

        // the administrator forbids manual disconnection; later, with the tunnel down, deactivates the VPN
        changeServerPolicy(p -> p.addProperty("manualDisconnection", false));
        waitForPolicySync();
        // The synced policy forbids manual disconnection, so the button is hidden while the tunnel
        // stays up.
        assertEquals(View.GONE, vpnButton().getVisibility());

        // The tunnel is taken down first, so the INACTIVE mode that follows is met with the tunnel
        // down.
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        idle();
        assertEquals(dashboard.getString(R.string.vpn_disconnect), vpnTitle());
        changeServerPolicy(p -> p.addProperty("vpnMode", "INACTIVE"));
        waitForPolicySync();
        // The deactivated message sits in the error layout's second child.
        assertEquals(dashboard.getString(R.string.deactivated_message),
                ((TextView) binding.error.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, binding.error.getVisibility());
    }

    @Test
    public void connectDownloadsTheConfigBuildsTheProfileAndStartsTheTunnel() throws Exception {
        connect();

        String folder = Container.get().applicationInfoHolder().vpnConfigFolderPath;
        String config = new String(Files.readAllBytes(new File(folder, "client.ovpn").toPath()));
        // The config is the client.ovpn file written to the config folder during connect, with the
        // ca inline.
        assertTrue(config, config.contains("remote 127.0.0.1 1194 udp"));
        assertTrue(config, config.contains("<ca>\n-----BEGIN CERTIFICATE-----"));
        assertEquals("UDP", Container.get().vpnController().getVpnProtocol());
        assertEquals("127.0.0.1", Container.get().vpnController().getVpnServer().getIp());
        assertTrue(Container.get().vpnController().isVpnConnected());
        assertEquals("Disconnect", vpnButton().getText().toString());
        // Connecting clears the earlier user-chosen disconnect that disconnectedDashboard set.
        assertFalse(Container.get().vpnController().getUserDisconnectFromVpn());
    }

    @Test
    public void disconnectStopsTheTunnelAndRemembersTheUsersChoice() {
        connect();

        // The same button now reads Disconnect, so this tap stops the tunnel.
        tap(vpnButton());

        assertEquals(ConnectionStatus.LEVEL_NOTCONNECTED, VpnStatus.getLastLevel());
        assertEquals(controller.get().getString(R.string.vpn_disconnect), vpnTitle());
        assertTrue(Container.get().vpnController().getUserDisconnectFromVpn());
    }

    @Test
    public void connectionDetailsShowTheRunningTunnel() {
        connect();
        VpnFragmentBinding vpn = binding();

        // a quick second tap, before the first has shown the sheet
        ((View) vpn.text.getParent()).performClick();
        tap((View) vpn.text.getParent());
        VpnConnectionDetailsFragment sheet = VpnConnectionDetailsFragment.getInstance();
        assertTrue(sheet.getDialog().isShowing());
        // 2048 bytes out and 1536 bytes in; divided by 1024 they show below as 2.0 kB sent and 1.5
        // kB received.
        VpnStatus.updateByteCount(1536, 2048);
        idle();

        FragmentVpnConnectionDetailsBinding details = DataBindingUtil.findBinding(sheet.getView());
        assertEquals("127.0.0.1", text(details.ipLayout));
        assertEquals("us-east", details.locRes.getText().toString());
        assertEquals("UDP", text(details.protocol));
        assertEquals("AES-128-GCM", text(details.encryption));
        assertEquals("2.0 kB", text(details.dataSent));
        assertEquals("1.5 kB", text(details.dataReceived));
        // The chronometer base is an elapsedRealtime value, so the elapsed time must be positive
        // and under a minute in a test that runs this fast.
        long shownSinceStart = SystemClock.elapsedRealtime() - details.chronometer.getBase();
        assertTrue(shownSinceStart >= 0 && shownSinceStart < 60_000);

        // the screen is recreated with the sheet open (a rotation); close closes the restored sheet
        controller.recreate();
        idle();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        tap(DataBindingUtil.<FragmentVpnConnectionDetailsBinding>findBinding(
                fragments.findFragmentByTag(VpnConnectionDetailsFragment.TAG).getView()).xButton);
        assertNull(fragments.findFragmentByTag(VpnConnectionDetailsFragment.TAG));
    }

    private static String text(ViewGroup row) {
        // Each detail row shows its value in its second child.
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    @Test
    public void bootStartsTheVpnUnlessTheUserDisconnected() {
        activate();
        Container.get().getDownloadVpnPolicySynchronizer().post();
        grantConsentAndNotifications();
        Container.get().vpnController().setUserDisConnectFromVpn(true);
        // Registered before the broadcast, so any start the boot asks for can be delivered here.
        vpnService = new AndroidVpnService();

        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        // With the user-chosen disconnect set, the boot broadcast asks for no start.
        assertFalse(vpnService.startRequested());

        Container.get().vpnController().setUserDisConnectFromVpn(false);
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertTrue(vpnService.startRequested());
        // The delivered start brings the tunnel up to connected once the main looper has idled.
        assertEquals(ConnectionStatus.LEVEL_CONNECTED, VpnStatus.getLastLevel());
    }

    @Test
    public void libraryLogsAndNetworkChangesReachTheApp() {
        DashboardActivity dashboard = disconnectedDashboard();

        // Library log calls reach the app's log under the VpnLogListener tag.
        VpnStatus.logError("tls handshake failed");
        // An info line that names tcp updates the protocol the controller reports.
        VpnStatus.logInfo("LEVEL_CONNECTED: connected to 127.0.0.1:443 over tcp");
        String logText = appLog();
        // (?s) lets . match line breaks, so the pattern can find the line anywhere in the whole
        // log.
        assertTrue(logText, logText.matches("(?s).*ERROR: +\\S+ \\S+ \\[VpnLogListener\\] tls handshake failed.*"));
        assertEquals("TCP", Container.get().vpnController().getVpnProtocol());

        ConnectivityManager connectivity = dashboard.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        VpnFragmentBinding binding = binding();
        TextView message = (TextView) binding.error.getChildAt(1);
        // Losing the network is simulated by hand: the default network is made inactive and every
        // registered callback gets onLost.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        shadowOf(connectivity).getNetworkCallbacks().forEach(c -> c.onLost(network));
        idle();
        assertEquals(dashboard.getString(R.string.no_internet_message), message.getText().toString());

        shadowOf(connectivity).setDefaultNetworkActive(true);
        shadowOf(connectivity).getNetworkCallbacks().forEach(c -> c.onAvailable(network));
        idle();
        // Once the network is back, the error layout is hidden again.
        assertEquals(View.GONE, binding.error.getVisibility());
    }
}

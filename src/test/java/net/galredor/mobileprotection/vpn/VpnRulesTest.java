/*
 * Checks, without the full dashboard flow, the rules behind the VPN jobs: which changes a stored
 * policy reports, how startOrStopVpn starts, skips or restarts the tunnel, which lines the client
 * config gets in each mode, how the fastest server group is chosen, that config files stay inside
 * their folder, when the VPN button shows, and how byte counts are worded. Policies come from one
 * lenient JSON text, parsed again on each call with a change applied to its vpnPolicy, so a change
 * never carries into the next policy. State is kept across the calls inside a test, so the order
 * of stores in policyStoreTellsWhatChanged matters.
 */
package net.galredor.mobileprotection.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import net.galredor.mobileprotection.AppTestBase;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.contollers.ConfigFileController;
import net.galredor.mobileprotection.databinding.VpnFragmentBinding;
import net.galredor.mobileprotection.models.VpnPolicyChanges;
import net.galredor.mobileprotection.models.config.VpnConfigFiles;
import net.galredor.mobileprotection.models.policy.PolicyResponse;
import net.galredor.mobileprotection.models.policy.VpnServer;
import net.galredor.mobileprotection.services.PolicyService;
import net.galredor.mobileprotection.ui.activities.DashboardActivity;
import net.galredor.mobileprotection.ui.fragments.VpnConnectionDetailsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/** The rules the VPN jobs rest on. */
public class VpnRulesTest extends AppTestBase {

    /**
     * Gson's JsonParser reads this lenient form, with unquoted names and single quotes. The server
     * list has one udp and one tcp entry, which config generation needs (see
     * configFileFollowsTheVpnModeAndNeedsBothProtocols).
     */
    private static final String POLICY = "{antiVirus: {zip: 'z'}, vpnPolicy: {vpnMode: 'ALL_ROUTES', enabled: true,"
            + " manualDisconnection: true, blockLocalNetwork: false, keepAlive: '10 60', dataCiphers: 'AES-128-GCM',"
            + " includeListV2: [{ip: '192.0.2.0', subnet: '255.255.255.0'}],"
            + " excludeListV2: [{ip: '198.51.100.0', subnet: '255.255.255.0'}],"
            + " siteToSiteList: [{ip: '203.0.113.0', subnet: '255.255.255.0'}],"
            + " serverList: [" + server("127.0.0.1", 1194, "udp") + ", " + server("127.0.0.1", 443, "tcp") + "]}}";

    private static String server(String ip, int port, String protocol) {
        // The region is what the connection details sheet shows as its location.
        return String.format("{ip: '%s', port: %d, protocol: '%s', region: 'us-east'}", ip, port, protocol);
    }

    private static PolicyResponse policy(Consumer<JsonObject> change) {
        // Parsed anew on each call, so changes made to one policy do not leak into the next.
        JsonObject json = JsonParser.parseString(POLICY).getAsJsonObject();
        change.accept(json.getAsJsonObject("vpnPolicy"));
        return new Gson().fromJson(json, PolicyResponse.class);
    }

    private static List<VpnServer> servers(String... servers) {
        // The servers are joined into one JSON array and read as an array of VpnServer.
        return Arrays.asList(new Gson().fromJson("[" + String.join(",", servers) + "]", VpnServer[].class));
    }

    private static void assertChanges(VpnPolicyChanges changes, boolean modeChanged, boolean restart, Boolean manualBefore) {
        assertEquals(modeChanged, changes.vpnModeChanged());
        assertEquals(restart, changes.shouldRestartVpn());
        // Boolean and not boolean: the old manualDisconnection value is expected as null in the
        // cases below where that value did not change.
        assertEquals(manualBefore, changes.getManualDisconnectionOldValue());
    }

    @Test
    public void policyStoreTellsWhatChanged() {
        PolicyService policies = Container.get().policyService();
        // First store on empty state: the mode counts as changed, a restart is due, and the old
        // manual value is reported as false.
        assertChanges(policies.store(policy(p -> { })), true, true, false);

        Container.get().vpnController().setUserDisConnectFromVpn(true);
        // The same policy again reports nothing, and the user's disconnect choice is kept.
        assertChanges(policies.store(policy(p -> { })), false, false, null);
        assertTrue(Container.get().vpnController().getUserDisconnectFromVpn());

        // A keepAlive change asks for a restart and clears the user's disconnect choice.
        assertChanges(policies.store(policy(p -> p.addProperty("keepAlive", "5 30"))), false, true, null);
        assertFalse(Container.get().vpnController().getUserDisconnectFromVpn());

        Container.get().vpnController().setUserDisConnectFromVpn(true);
        // keepAlive is already "5 30", so only manualDisconnection changes, from true to false: no
        // restart, old value true, and the user's choice is kept.
        assertChanges(policies.store(policy(p -> {
            p.addProperty("keepAlive", "5 30");
            p.addProperty("manualDisconnection", false);
        })), false, false, true);
        assertTrue(Container.get().vpnController().getUserDisconnectFromVpn());

        assertChanges(policies.store(policy(p -> {
            p.addProperty("keepAlive", "5 30");
            p.addProperty("manualDisconnection", false);
            p.addProperty("vpnMode", "CLASSIC_SPLIT_TUNNEL");
        })), true, true, null);
        // A new PolicyService reads the mode, so the mode is persisted and not only held in the
        // service instance.
        assertEquals("CLASSIC_SPLIT_TUNNEL", new PolicyService().getVpnMode());
    }

    @Test
    public void startOrStopVpnStartsStopsAndRestarts() {
        VpnJobsTest.activate();
        Container.get().getDownloadVpnPolicySynchronizer().post();
        VpnJobsTest.grantConsentAndNotifications();
        AndroidVpnService vpnService = new AndroidVpnService();
        // The service must be registered first, so this bind gets the service's binder.
        Container.get().vpnController().bindingVpnService(app());
        PolicyService policies = Container.get().policyService();

        // With no tunnel running, false still starts one.
        policies.startOrStopVpn(false);
        assertTrue(vpnService.startRequested());
        assertTrue(Container.get().vpnController().isVpnConnected());
        // The profile id is saved so the restart below can be shown to use a new profile.
        String profile = Container.get().getKeyValueStorage().getString("ProfileUuidKey");

        policies.startOrStopVpn(false);
        // With the tunnel running, false asks for no new start.
        assertFalse(vpnService.startRequested());
        policies.startOrStopVpn(true);
        assertTrue(vpnService.startRequested());
        // true forces a restart, and the restart builds a profile with a new id.
        assertNotEquals(profile, Container.get().getKeyValueStorage().getString("ProfileUuidKey"));

        policies.store(policy(p -> p.addProperty("vpnMode", "OFF")));
        policies.startOrStopVpn(false);
        VpnJobsTest.idle();
        // With the mode OFF, the same call stops the tunnel.
        assertEquals(ConnectionStatus.LEVEL_NOTCONNECTED, VpnStatus.getLastLevel());
    }

    @Test
    public void configFileFollowsTheVpnModeAndNeedsBothProtocols() throws Exception {
        File folder = new File(Container.get().applicationInfoHolder().vpnConfigFolderPath);
        folder.mkdirs();
        for (String name : new String[] {"ca.crt", "client.crt", "client.key", "ta.key", "username.txt"}) {
            // Each file holds a known line, so its inline block can be matched; ta.key shows up
            // below as the tls-auth block.
            Files.write(new File(folder, name).toPath(), ("content of " + name + "\n").getBytes());
        }
        List<VpnServer> both = servers(server("127.0.0.1", 1194, "udp"), server("127.0.0.1", 443, "tcp"));

        Container.get().policyService().store(policy(p -> { }));
        Set<String> allRoutes = ConfigFileController.GetConfigFileContent(both);
        // In ALL_ROUTES mode, the excluded network goes through net_gateway, and the policy's
        // cipher is added after the default list even though that list already holds it.
        assertTrue(allRoutes.containsAll(List.of("remote 127.0.0.1 1194 udp", "remote 127.0.0.1 443 tcp",
                "block-outside-dns", "route 198.51.100.0 255.255.255.0 net_gateway",
                "data-ciphers AES-256-GCM:AES-128-GCM:CHACHA20-POLY1305:AES-128-GCM",
                "<tls-auth>\ncontent of ta.key\n</tls-auth>\n")));
        // The include list is not routed in ALL_ROUTES mode.
        assertFalse(allRoutes.contains("route 192.0.2.0 255.255.255.0 vpn_gateway"));

        Container.get().policyService().store(policy(p -> {
            p.addProperty("vpnMode", "CLASSIC_SPLIT_TUNNEL");
            p.addProperty("blockLocalNetwork", true);
        }));
        Set<String> splitTunnel = ConfigFileController.GetConfigFileContent(both);
        // Split tunnel with blockLocalNetwork gives block-local on the redirect line, and both the
        // include list and the site-to-site list go through the VPN gateway.
        assertTrue(splitTunnel.containsAll(List.of("redirect-gateway def1 block-local",
                "route 192.0.2.0 255.255.255.0 vpn_gateway", "route 203.0.113.0 255.255.255.0 vpn_gateway")));
        assertFalse(splitTunnel.contains("block-outside-dns"));

        // a policy without a tcp or without a udp server
        assertThrows(Exception.class, () -> ConfigFileController.GetConfigFileContent(
                servers(server("127.0.0.1", 1194, "udp"), server("127.0.0.1", 1195, "udp"))));
        assertThrows(Exception.class, () -> ConfigFileController.GetConfigFileContent(
                servers(server("127.0.0.1", 443, "tcp"), server("127.0.0.1", 444, "tcp"))));
        // create reports the same failure as false instead of throwing.
        assertFalse(ConfigFileController.create(servers(server("127.0.0.1", 443, "tcp"), server("127.0.0.1", 444, "tcp"))));
    }

    @Test
    public void fastestServerIsAGroupOfOneIp() {
        FastestVpnServer fastest = new FastestVpnServer(2);
        List<VpnServer> fastGroup = fastest.getFastestVpnServer(servers(server("127.0.0.1", 1194, "udp"),
                server("127.0.0.2", 1194, "udp"), server("127.0.0.1", 443, "tcp"), server("127.0.0.2", 443, "tcp")));

        // Out of four servers on two IPs, one udp and one tcp each, the result is the two servers
        // of a single IP.
        assertEquals(2, fastGroup.size());
        assertEquals(fastGroup.get(0).getIp(), fastGroup.get(1).getIp());
        assertEquals(Set.of("udp", "tcp"), Set.of(fastGroup.get(0).getProtocol(), fastGroup.get(1).getProtocol()));
        // An empty list gives null, not an empty list.
        assertNull(fastest.getFastestVpnServer(List.of()));
    }

    @Test
    public void configFilesAreSavedOnlyInsideTheirFolder() throws Exception {
        File folder = new File(Container.get().applicationInfoHolder().vpnConfigFolderPath);
        folder.mkdirs();
        // The file name climbs out of the folder; the same value, saved inside, is read back below
        // as "x".
        VpnConfigFiles outside = new Gson().fromJson("{files: [{fileName: '../outside.txt', value: 'eA=='}]}", VpnConfigFiles.class);
        VpnConfigFiles inside = new Gson().fromJson("{files: [{fileName: 'ca.crt', value: 'eA=='}]}", VpnConfigFiles.class);

        // Nothing may be written next to the folder either.
        assertThrows(IOException.class, () -> Container.get().downloadVpnConfigService().saveConfigFiles(outside));
        assertFalse(new File(folder.getParentFile(), "outside.txt").exists());
        Container.get().downloadVpnConfigService().saveConfigFiles(inside);
        // The saved bytes are "x" and not the value's own text, so the value is decoded before it
        // is written.
        assertEquals("x", new String(Files.readAllBytes(new File(folder, "ca.crt").toPath())));
    }

    @Test
    public void vpnButtonShowsOnlyWhenThePolicyIsOnAndAllowsManualDisconnection() {
        ShadowVpnService.setPrepareResult(null);
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // No activation here: with consent and notifications granted, the dashboard opens straight
        // on the VPN screen.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        VpnJobsTest.idle();
        VpnFragmentBinding binding = DataBindingUtil.findBinding(
                dashboard.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView());
        View button = ((ViewGroup) binding.loaderButton.getRoot()).getChildAt(0);

        for (String mode : new String[] {"ALL_ROUTES", "OFF"}) {
            for (boolean manual : new boolean[] {true, false}) {
                Container.get().policyService().store(policy(p -> {
                    p.addProperty("vpnMode", mode);
                    p.addProperty("manualDisconnection", manual);
                }));
                // After each store, a tunnel-state update that idle then processes comes before
                // the button is read.
                VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
                VpnJobsTest.idle();
                // Of the four combinations, only ALL_ROUTES with manual disconnection allowed
                // shows the button.
                int expected = mode.equals("ALL_ROUTES") && manual ? View.VISIBLE : View.GONE;
                assertEquals(mode + " " + manual, expected, button.getVisibility());
            }
        }
    }

    @Test
    public void byteCountsReadAsVolumesAndSpeeds() {
        Resources res = app().getResources();
        // Zero takes no decimal.
        assertEquals("0 B", VpnConnectionDetailsFragment.humanReadableByteCount(0, false, res));
        // 1536 / 1024 = 1.5, so units step by 1024 for volumes.
        assertEquals("1.5 kB", VpnConnectionDetailsFragment.humanReadableByteCount(1536, false, res));
        assertEquals("3.0 MB", VpnConnectionDetailsFragment.humanReadableByteCount(3L << 20, false, res));
        // 2^42 bytes is 4096 × 2^30, and the value stays in GB, so GB is the largest unit.
        assertEquals("4096.0 GB", VpnConnectionDetailsFragment.humanReadableByteCount(1L << 42, false, res));
        // Speeds are in bits: 100 bytes × 8 = 800 bit/s.
        assertEquals("800 bit/s", VpnConnectionDetailsFragment.humanReadableByteCount(100, true, res));
        // 150000 × 8 = 1,200,000 bits, shown as 1.2 Mbit/s, so speed units step by 1000.
        assertEquals("1.2 Mbit/s", VpnConnectionDetailsFragment.humanReadableByteCount(150_000, true, res));
    }
}

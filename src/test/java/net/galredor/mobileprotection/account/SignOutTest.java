/*
 * Covers sign-out from the dashboard's Account tab, where Sign out starts SignoutDialogActivity
 * and the dialog's button asks the server to deactivate the device. On success the device is
 * inactive at the server, and the activation and policy are cleared. The VPN stops, its config
 * folder and profile are removed, and the app restarts through the splash screen into activation.
 * On refusal the dialog stays with a failure title; when the network is down it also shows a
 * no-internet subtitle with a retry button. Its second button closes it.
 */
package net.galredor.mobileprotection.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.activation.models.VerificationResponse;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.databinding.ActivityCustomDialogBinding;
import net.galredor.mobileprotection.repositories.PolicyRepository;
import net.galredor.mobileprotection.ui.activities.DashboardActivity;
import net.galredor.mobileprotection.ui.activities.SignoutDialogActivity;
import net.galredor.mobileprotection.ui.activities.SplashActivity;
import net.galredor.mobileprotection.ui.activities.activation.ActivationActivity;
import net.galredor.mobileprotection.vpn.VpnProfileManagement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.time.Duration;

/** Sign-out from the account screen through SignoutDialogActivity. */
public class SignOutTest extends AccountTestBase {

    @Test
    public void signOutDeactivatesStopsTheVpnClearsTheDeviceAndReturnsToActivation() {
        // With a null prepare result, VpnService.prepare reports that consent is already given, so
        // the VPN can start without a consent screen.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        VerificationResponse account = activate();
        // the downloaded policy started the VPN: run the service as Android would
        Intent started = shadowOf(app()).getNextStartedService();
        // Robolectric does not run started services by itself. The queued start intent is used to
        // create the service and deliver one start command. Binding it with the START_SERVICE
        // action hands its binder to the app's later bindService calls.
        OpenVPNService vpn = Robolectric.buildService(OpenVPNService.class, started).create().startCommand(0, 1).get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), OpenVPNService.class),
                vpn.onBind(new Intent(started).setAction("de.blinkt.openvpn.START_SERVICE")));
        // Idling runs the posted status updates, after which VpnStatus reports the VPN active.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VpnStatus.isVPNActive());
        File configFolder = new File(app().getFilesDir(), "vpn_config");
        // The config folder must be non-empty before sign-out, so the empty check afterwards shows
        // that sign-out cleared it.
        assertTrue(configFolder.list().length > 0);

        ActivityCustomDialogBinding dialog = openSignOutDialog();
        assertEquals(app().getString(R.string.sign_out_title), dialog.title.getText().toString());
        button(dialog).performClick();
        // The dialog finishes itself only after the server's answer arrives on another thread, so
        // the test polls.
        waitUntil("the dialog to finish", () -> ((SignoutDialogActivity) dialog.getRoot().getContext()).isFinishing());

        assertFalse(server.device(account.getEnrollmentCode()).active());
        assertFalse(Container.get().getActivationService().IsActivated());
        assertNull(new PolicyRepository().get());
        // The VPN stops asynchronously, possibly after the dialog has finished.
        waitUntil("the VPN to stop", () -> !VpnStatus.isVPNActive());
        assertEquals(0, configFolder.list().length);
        assertNull(new VpnProfileManagement(app()).getLatestProfile());

        // Sign-out restarts the app through SplashActivity. Idling three seconds of main-looper
        // time runs the splash's delayed step, which opens activation because the device is no
        // longer activated.
        Intent splash = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ActivationActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedSignOutShowsTheErrorAndItsNoInternetVariantAndCancelCloses() throws Exception {
        // a device whose enrollment code the server no longer knows
        Container.get().getActivationService().SaveActivationData(new Gson().fromJson("{\"email\":\"bob@acme.example\","
                + "\"enrollmentCode\":\"E-GONE\",\"invitationCode\":\"WS-ACME-7K2P\"}", VerificationResponse.class));
        // The connectivity service is fetched now; its shadow is switched offline later to get the
        // no-internet variant.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        ActivityCustomDialogBinding dialog = openSignOutDialog();

        // The first refusal happens with the network up: failure title, no subtitle, and the
        // button still reads sign out.
        button(dialog).performClick();
        bindAnswer(dialog);
        assertEquals(app().getString(R.string.sign_out_failed_title), dialog.title.getText().toString());
        assertEquals(View.GONE, dialog.subtitle.getVisibility());
        assertEquals(app().getString(R.string.sign_out), button(dialog).getText().toString());

        // With the default network inactive, the same refusal is shown as no internet, with a
        // retry button.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        button(dialog).performClick();
        bindAnswer(dialog);
        assertEquals(View.VISIBLE, dialog.subtitle.getVisibility());
        assertEquals(app().getString(R.string.sign_out_error_no_internet), dialog.subtitle.getText().toString());
        assertEquals(app().getString(R.string.retry), button(dialog).getText().toString());
        // A refused sign-out leaves the device activated.
        assertTrue(Container.get().getActivationService().IsActivated());

        SignoutDialogActivity activity = (SignoutDialogActivity) dialog.getRoot().getContext();
        // The second button cancels and finishes the dialog activity.
        dialog.secondButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Dashboard, Account tab, "Sign out": the dialog the app starts. */
    private static ActivityCustomDialogBinding openSignOutDialog() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        view(dashboard.getWindow().getDecorView(), "Sign out").performClick();
        // The dialog is started by intent from the account screen, so the intent is taken from the
        // queue and built as its own activity.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(SignoutDialogActivity.class.getName(), intent.getComponent().getClassName());
        SignoutDialogActivity activity = Robolectric.buildActivity(SignoutDialogActivity.class, intent).setup().get();
        // The dialog's layout is a data-binding root, the first child of the content view, so its
        // binding is looked up from that view.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Waits for the server's answer without running the main looper, then binds the dialog once:
     * the answer's callback writes the dialog's model on a worker thread and ends by enabling the
     * button, and the button's text is bound both ways, so a binding pass between those writes
     * could write a half-done title back into the model.
     */
    private static void bindAnswer(ActivityCustomDialogBinding dialog) throws InterruptedException {
        // Allows fifteen seconds of wall time, polled every 20 ms; buttonEnabled turns true as the
        // last write of the answer.
        long end = System.currentTimeMillis() + 15_000;
        while (!dialog.getViewModel().getButtonEnabled()) {
            assertTrue("timed out waiting for the sign-out answer", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // Only now does one main-looper pass bind the finished model to the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView button(ActivityCustomDialogBinding dialog) {
        // The btn include holds its text view as the first child of its root.
        return (TextView) ((ViewGroup) dialog.btn.getRoot()).getChildAt(0);
    }
}

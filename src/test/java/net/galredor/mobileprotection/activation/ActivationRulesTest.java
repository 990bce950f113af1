/*
 * Tests the activation flow's refusal messages, the loader button's view model and the activation
 * data kept in storage, driving the real ActivationActivity through the ActivationScreens helpers.
 * chooseRegion rewrites static channel and server settings, so each test sets the region before
 * the requests whose answers it checks. The refusal tests submit addresses in sequence on one
 * activity, and each assertion depends on the step having settled after the previous submit.
 */
package net.galredor.mobileprotection.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.activation.models.VerificationResponse;
import net.galredor.mobileprotection.activation.services.ActivationService;
import net.galredor.mobileprotection.activation.sync.requests.ActivationPostRequest;
import net.galredor.mobileprotection.activation.sync.requests.VerificationPostRequest;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.databinding.ActivityActivationStepBinding;
import net.galredor.mobileprotection.databinding.ActivityBaseTemplateBinding;
import net.galredor.mobileprotection.network.Result;
import net.galredor.mobileprotection.ui.activities.activation.ActivationActivity;
import net.galredor.mobileprotection.ui.fragments.ActivationFailureFragment;
import net.galredor.mobileprotection.ui.view.models.LoaderButtonViewModel;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

/** The rules the activation jobs rest on: error messages, the loader button, stored activation data. */
public class ActivationRulesTest extends ActivationScreens {

    @Test
    public void emailStepShowsEachRefusalWithItsOwnMessage() {
        // No region is chosen before the first submit, so the step must answer with the region
        // banner and not with any server refusal.
        ActivationActivity activity = openActivation().get();
        ActivityActivationStepBinding step = binding(shown(activity));
        submitEmail(activity, ALICE);
        assertEquals(text(R.string.region_selection_select_error), banner(step.error));

        chooseRegion("secure", text(R.string.united_states));
        // An address without "@" is caught on the field itself. The loader button must come back
        // with its Next title, because a disabled loader button shows no title.
        submitEmail(activity, "alice.acme.example");
        assertEquals(text(R.string.please_enter_your_email_address), String.valueOf(step.textInputLayout.getError()));
        assertEquals(text(R.string.next), ((TextView) button(step.loaderButton)).getText().toString());
        // Each of these addresses draws a different refusal from the server, and each must reach
        // the banner with its own text.
        submitEmail(activity, CAROL);
        assertEquals(text(R.string.archived_workspace_message), banner(step.error));
        submitEmail(activity, DAVE);
        assertEquals(text(R.string.network_module_disabled_message), banner(step.error));
        submitEmail(activity, ERIN);
        assertEquals(text(R.string.email_not_exists), banner(step.error));

        // A channel with no server behind it must end in the generic server_error banner, even for
        // an address that succeeds on the served channel.
        chooseRegion("hotfix-beta", "hotfix-beta"); // a channel the server does not serve
        submitEmail(activity, ALICE);
        assertEquals(text(R.string.server_error), banner(step.error));
    }

    @Test
    public void bothVerificationPathsShowTheServersRefusalOnTheFailureScreen() {
        // The region is chosen before the activity opens, so both verification paths ask the
        // served channel.
        chooseRegion("secure", text(R.string.united_states));
        ActivityController<ActivationActivity> controller = openActivation();
        ActivationActivity activity = controller.get();
        String removed = text(R.string.user_removed_from_protection_message);
        String archived = text(R.string.archived_workspace_message);
        String noNetwork = text(R.string.network_module_disabled_message);

        // Each pair holds an address and the failure text expected for it. The pair also serves as
        // the assertion message, so a failure names the address.
        String[][] polled = {{"nobody@nowhere.example", removed}, {ERIN, removed}, {CAROL, archived}, {DAVE, noNetwork}};
        for (String[] refusal : polled) {
            // The fragment is captured before each round so failureMessage waits for a new failure
            // screen and does not accept the previous round's one.
            Fragment before = shown(activity);
            Container.get().setEmail(refusal[0]);
            // This is the polling path: the email-sent step is shown for the address just put in
            // the Container.
            activity.replaceToEmailSentFragment();
            assertEquals(refusal[0], refusal[1], failureMessage(activity, before));
        }
        String[][] linked = {{"nobody@nowhere.example", removed}, {CAROL, archived}, {DAVE, noNetwork}};
        for (String[] refusal : linked) {
            Fragment before = shown(activity);
            Container.get().setEmail(refusal[0]);
            // This is the link path: newIntent hands the magic link to the activity that is
            // already running, as Android does when the email's link is opened.
            controller.newIntent(magicLink(refusal[0]));
            assertEquals(refusal[0], refusal[1], failureMessage(activity, before));
        }
    }

    @Test
    public void loaderButtonBlanksItsTitleWhileLoadingAndRestoresIt() {
        // The click handler is left empty because only the title and enabled state are under test.
        LoaderButtonViewModel button = new LoaderButtonViewModel() {
            @Override
            public void onButtonClicked(View v) {
            }
        };
        button.setButtonTitle("Next");
        // Disabling marks the loading state, in which the title reads null. Enabling brings back
        // the title set before, "Next".
        button.setButtonEnabled(false);
        assertNull(button.getButtonTitle());
        assertFalse(button.getButtonEnabled());
        button.setButtonEnabled(true);
        assertEquals("Next", button.getButtonTitle());
        assertTrue(button.getButtonEnabled());
    }

    @Test
    public void activationDataIsStoredEncryptedAndReadBackByANewService() {
        chooseRegion("secure", text(R.string.united_states));
        new ActivationPostRequest(BOB).postRequest();
        server.confirmInvite(BOB);
        // The verification only succeeds after confirmInvite, so the activation post and the
        // confirmation must come first.
        Result<VerificationResponse> answer = new VerificationPostRequest(BOB).postRequest();
        // The cast assumes success, so an error result fails the test with a ClassCastException.
        VerificationResponse verified = ((Result.Success<VerificationResponse>) answer).data;

        Container.get().getActivationService().SaveActivationData(verified);

        byte[] stored = Container.get().getKeyValueStorage().getBytes("activationData");
        // ISO_8859_1 maps every byte to one char, so any plain copy of the address in the stored
        // bytes would show up in this search.
        assertFalse(new String(stored, StandardCharsets.ISO_8859_1).contains(BOB));
        // A new ActivationService has no state from this test in memory, so the values it reports
        // must come from the stored bytes.
        ActivationService afterRestart = new ActivationService();
        assertTrue(afterRestart.IsActivated());
        assertEquals(BOB, afterRestart.getEmail());
        assertEquals(verified.getEnrollmentCode(), afterRestart.getEnrollmentCode());
        assertEquals("acme.example", afterRestart.getCustomerDomain());
        assertEquals("WS-ACME-7K2P", afterRestart.getWorkspace());

        // After clearStorage, neither this service nor a newly built one reports the device as
        // activated.
        afterRestart.clearStorage();
        assertFalse(afterRestart.IsActivated());
        assertFalse(new ActivationService().IsActivated());
    }

    /** Waits for a failure screen other than the one shown before and returns its message. */
    private static String failureMessage(ActivationActivity activity, Fragment before) {
        // Both conditions are needed: the screen must differ from the one shown before and must be
        // a failure screen.
        waitUntil("the failure screen", () -> shown(activity) != before && shown(activity) instanceof ActivationFailureFragment);
        ActivityBaseTemplateBinding failure = binding(shown(activity));
        assertEquals(text(R.string.go_back), failure.btn.getText().toString());
        // The refusal text is shown in the failure screen's subtitle.
        return failure.subtitle.getText().toString();
    }
}

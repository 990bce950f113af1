/*
 * Walks the activation flow of ActivationActivity against the test server through the
 * ActivationScreens helpers. It covers region choice in a bottom sheet, email submission and the
 * email-sent step that polls the server. It also covers the magic link delivered as a new intent,
 * the failure screen with its retry and go-back paths, and revoking a pending invite through
 * RevokeSessionDialogActivity. Tests that change server state, such as a workspace's policy or
 * status, restore it in finally blocks so later steps see the original data. Started activities
 * are read from the Robolectric intent queue, which each read drains.
 */
package net.galredor.mobileprotection.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.activation.services.ActivationService;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.databinding.ActivityActivationStepBinding;
import net.galredor.mobileprotection.databinding.ActivityBaseTemplateBinding;
import net.galredor.mobileprotection.databinding.ActivityCustomDialogBinding;
import net.galredor.mobileprotection.databinding.FragmentRegionSelectionFragmentBinding;
import net.galredor.mobileprotection.services.CoroServerService;
import net.galredor.mobileprotection.ui.activities.DashboardActivity;
import net.galredor.mobileprotection.ui.activities.RevokeSessionDialogActivity;
import net.galredor.mobileprotection.ui.activities.SplashActivity;
import net.galredor.mobileprotection.ui.activities.activation.ActivationActivity;
import net.galredor.mobileprotection.ui.adapters.RegionSelectionAdapter;
import net.galredor.mobileprotection.ui.fragments.ActivationFailureFragment;
import net.galredor.mobileprotection.ui.fragments.ActivationInProgressFragment;
import net.galredor.mobileprotection.ui.fragments.EmailSentActivationFragment;
import net.galredor.mobileprotection.ui.fragments.InputEmailActivationFragment;
import net.galredor.mobileprotection.ui.fragments.RegionSelectionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Activation: region, email, verification by polling and by magic link, failure screen, revoke. */
public class ActivationJobsTest extends ActivationScreens {

    @Test
    public void regionSheetAppliesTheChosenRegionAndPreselectsItNextTime() {
        ActivationActivity activity = openActivation().get();
        ActivityActivationStepBinding step = binding(shown(activity));
        // With no region saved, the step asks the user to select one.
        assertEquals(text(R.string.region_selection_select), step.warning1.getText().toString());

        step.logoLayout.performClick();
        idle();
        // The sheet is reached through its static instance rather than the fragment manager.
        FragmentRegionSelectionFragmentBinding sheet = binding(RegionSelectionFragment.getInstance());
        RecyclerView rows = sheet.recyclerView;
        assertEquals(4, rows.getAdapter().getItemCount());
        // Confirming without a choice shows the error banner and keeps the sheet open.
        button(sheet.loaderButton).performClick();
        idle();
        assertEquals(text(R.string.region_selection_select_error), banner(sheet.error));
        assertTrue(RegionSelectionFragment.getInstance().isAdded());

        // The third row holds the Canada region. Confirming applies its environment to
        // Constants.Channel, to the server URL built from BaseUrlFormat and to the saved server,
        // then closes the sheet.
        rows.getChildAt(2).performClick();
        button(sheet.loaderButton).performClick();
        idle();
        assertFalse(RegionSelectionFragment.getInstance().isAdded());
        assertEquals("secure-ca", Constants.Channel);
        assertEquals(String.format(Constants.BaseUrlFormat, "secure-ca"), Constants.ServerUrl);
        assertEquals(Constants.ServerUrl, CoroServerService.getCoroServerUrl());
        assertEquals(text(R.string.canada), CoroServerService.getCoroServerName());
        // The step's label now shows the chosen region's name.
        assertEquals(text(R.string.canada), step.warning1.getText().toString());

        step.logoLayout.performClick();
        idle();
        FragmentRegionSelectionFragmentBinding again = binding(RegionSelectionFragment.getInstance());
        // Reopening the sheet preselects the saved environment.
        assertEquals("secure-ca", ((RegionSelectionAdapter) again.recyclerView.getAdapter()).getRegionServer().getRegionServer());
    }

    @Test
    public void knownEmailGetsAnInviteAndTheEmailSentStep() {
        // The region is saved directly, so the emails below are checked against that server.
        chooseRegion("secure", text(R.string.united_states));
        ActivationActivity activity = openActivation().get();
        ActivityActivationStepBinding step = binding(shown(activity));

        // An empty address is refused locally with the field error; an unknown one reaches the
        // server and gets the banner.
        submitEmail(activity, "");
        assertEquals(text(R.string.please_fill_your_email_address), String.valueOf(step.textInputLayout.getError()));
        submitEmail(activity, "nobody@nowhere.example");
        assertEquals(text(R.string.email_not_exists), banner(step.error));

        // A known address gets an invite: the email-sent step is shown, and the email is kept in
        // the container and quoted in the subtitle.
        submitEmail(activity, ALICE);
        idle();
        assertTrue(shown(activity) instanceof EmailSentActivationFragment);
        assertEquals(ALICE, Container.get().getEmail());
        ActivityBaseTemplateBinding sent = binding(shown(activity));
        assertEquals(text(R.string.magic_link_sent, ALICE), sent.subtitle.getText().toString());
    }

    @Test
    public void emailSentStepPollsUntilTheLinkIsConfirmedThenOpensTheDashboard() {
        ActivationActivity activity = inviteSent(BOB).get();
        // Waiting over a second lets the step's first poll come back pending, while nothing may be
        // saved or started yet.
        long firstAnswer = System.currentTimeMillis() + 1000;
        waitUntil("the first (pending) answer", () -> System.currentTimeMillis() > firstAnswer);
        assertFalse(Container.get().getActivationService().IsActivated());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The step's next poll sees the invite confirmed at the server.
        server.confirmInvite(BOB);
        waitUntil("the dashboard", () -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A fresh ActivationService sees the saved email and enrollment code, and that code is
        // active at the server.
        ActivationService saved = new ActivationService();
        assertEquals(BOB, saved.getEmail());
        assertTrue(server.device(saved.getEnrollmentCode()).active());
        assertTrue(Container.get().policyService().IsEnabled());
    }

    @Test
    public void magicLinkVerifiesInProgressAndOpensTheDashboard() {
        ActivityController<ActivationActivity> controller = inviteSent(ALICE);
        // The activity is stopped, as if the user left to open the email, and the invite is
        // confirmed meanwhile.
        controller.pause().stop();
        server.confirmInvite(ALICE);

        // The link arrives as a new intent on restart. The in-progress step is shown before
        // resume, and verification finishes after it.
        controller.restart().newIntent(magicLink(ALICE));
        idle();
        assertTrue(shown(controller.get()) instanceof ActivationInProgressFragment);
        controller.resume();

        waitUntil("the dashboard", () -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ALICE, new ActivationService().getEmail());
    }

    @Test
    public void failureScreenRetriesVerificationOrGoesBackToTheStart() {
        ActivityController<ActivationActivity> controller = inviteSent(ALICE);
        ActivationActivity activity = controller.get();
        controller.pause();
        // A one-element array lets the lambda hand out the removed policy, since captured locals
        // must be effectively final.
        JsonElement[] policy = new JsonElement[1];
        server.updatePolicy("acme.example", p -> policy[0] = p.remove("vpnPolicy"));
        try {
            // An unreadable policy makes verification fail after activation, which shows the
            // failure screen.
            server.updatePolicy("acme.example", p -> p.addProperty("vpnPolicy", "unreadable"));
            server.confirmInvite(ALICE);
            controller.newIntent(magicLink(ALICE));
            waitUntil("the failure screen", () -> shown(activity) instanceof ActivationFailureFragment);
        } finally {
            // The policy is put back in finally, so the retry and later tests get the readable
            // one.
            server.updatePolicy("acme.example", p -> p.add("vpnPolicy", policy[0]));
        }
        controller.resume();
        ActivityBaseTemplateBinding retry = binding(shown(activity));
        assertEquals(text(R.string.activation_of_your_account_failed), retry.subtitle.getText().toString());
        assertEquals(text(R.string.retry), retry.btn.getText().toString());

        // Retry runs verification again with the restored policy.
        retry.btn.performClick();
        idle();
        assertTrue(shown(activity) instanceof ActivationInProgressFragment);
        assertEquals(SplashActivity.class.getName(), started(activity).get(0)); // activated by the first try
        // started drains the queue, so once the Splash intent has been taken, this call sees only
        // newer intents, among them the dashboard.
        waitUntil("the dashboard", () -> started(activity).contains(DashboardActivity.class.getName()));
        assertTrue(Container.get().policyService().IsEnabled());

        // The second part starts clean: storage is cleared, and the second workspace is ACTIVE
        // only while its invite is sent.
        Container.get().getActivationService().clearStorage();
        server.setWorkspaceStatus("nonet.example", "ACTIVE");
        ActivityController<ActivationActivity> second;
        try {
            second = inviteSent(DAVE);
        } finally {
            // The status goes back to NETWORK_MODULE_DISABLED, so verification from the link fails
            // with the network-module message.
            server.setWorkspaceStatus("nonet.example", "NETWORK_MODULE_DISABLED");
        }
        second.newIntent(magicLink(DAVE));
        waitUntil("the failure screen", () -> shown(second.get()) instanceof ActivationFailureFragment);
        ActivityBaseTemplateBinding goBack = binding(shown(second.get()));
        assertEquals(text(R.string.network_module_disabled_message), goBack.subtitle.getText().toString());
        assertEquals(text(R.string.go_back), goBack.btn.getText().toString());
        // Go back clears the container's email and starts only the splash screen.
        goBack.btn.performClick();
        assertNull(Container.get().getEmail());
        assertEquals(List.of(SplashActivity.class.getName()), started(second.get()));
    }

    @Test
    public void revokeFromTheLinkReturnsToEmailEntryAndCancelFromBackKeepsTheInvite() {
        ActivationActivity activity = inviteSent(BOB).get();
        ActivityBaseTemplateBinding sent = binding(shown(activity));
        // btn1 of the email-sent step asks to revoke the invite through a dialog started for
        // result.
        sent.btn1.performClick();
        Intent revoke = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RevokeSessionDialogActivity.class.getName(), revoke.getComponent().getClassName());

        RevokeSessionDialogActivity dialog = Robolectric.buildActivity(RevokeSessionDialogActivity.class, revoke).setup().get();
        // Confirming revokes the invite at the server and finishes with RevokeSessionResultCode.
        // The test hands that result back to the activity, which returns to email entry.
        button(dialogBinding(dialog).btn).performClick();
        waitUntil("the dialog to close", dialog::isFinishing);
        assertEquals(EmailSentActivationFragment.RevokeSessionResultCode, shadowOf(dialog).getResultCode());
        assertTrue(server.pendingInvites().stream().noneMatch(invite -> invite.email().equals(BOB)));
        shadowOf(activity).receiveResult(revoke, shadowOf(dialog).getResultCode(), null);
        idle();
        assertTrue(shown(activity) instanceof InputEmailActivationFragment);

        submitEmail(activity, BOB);
        idle();
        // A full down-up pair of the back key on the email-sent step opens the same revoke dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RevokeSessionDialogActivity.class.getName(), asked.getComponent().getClassName());
        RevokeSessionDialogActivity cancelled = Robolectric.buildActivity(RevokeSessionDialogActivity.class, asked).setup().get();
        // Cancel finishes the dialog with RESULT_CANCELED; the invite stays pending and the
        // activity stays open.
        dialogBinding(cancelled).secondButton.performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(server.pendingInvites().stream().anyMatch(invite -> invite.email().equals(BOB)));
        assertFalse(activity.isFinishing());
    }

    /** The activities started from this one, oldest first. */
    private static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        // Each call drains the queue: intents are removed as they are read, so a second call
        // returns only activities started after the first.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    private static ActivityCustomDialogBinding dialogBinding(Activity dialog) {
        // Fails here if the dialog's content root has no data binding.
        ActivityCustomDialogBinding binding = DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(binding);
        return binding;
    }
}

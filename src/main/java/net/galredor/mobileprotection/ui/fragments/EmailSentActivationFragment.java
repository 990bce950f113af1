/*
 * Shows the "check your email" activation step and polls the server until the emailed link is
 * confirmed. onCreateView builds a TemplateViewModel whose subtitle contains the stored email and
 * whose link-styled button opens RevokeSessionDialogActivity through revokeSessionLauncher.
 * onResume starts a Timer that runs VerificationEmailSynchronizer every 3000 ms. A successful
 * response saves the activation data, downloads the VPN policy and opens DashboardActivity, and
 * some known error messages open the activation failure screen. onPause cancels the timer and
 * shuts down the synchronizer, so polling runs only while the fragment is resumed. The timer
 * thread clears the timer field to tell later callbacks that polling has finished.
 */
package net.galredor.mobileprotection.ui.fragments;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.Timer;
import java.util.TimerTask;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.activation.models.VerificationResponse;
import net.galredor.mobileprotection.activation.synchronizers.VerificationEmailSynchronizer;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.databinding.ActivityBaseTemplateBinding;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.network.Result;
import net.galredor.mobileprotection.ui.Navigation;
import net.galredor.mobileprotection.ui.activities.DashboardActivity;
import net.galredor.mobileprotection.ui.activities.RevokeSessionDialogActivity;
import net.galredor.mobileprotection.ui.activities.activation.ActivationActivity;
import net.galredor.mobileprotection.ui.models.ButtonType;
import net.galredor.mobileprotection.ui.view.models.ActivationStepViewModel;
import net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel;
import net.galredor.mobileprotection.ui.view.models.TemplateViewModel;

public class EmailSentActivationFragment extends Fragment {
    /**
     * The dialog's result code is compared with this value: only 555 returns the user to email
     * input, and any other result leaves this screen as it is.
     */
    public static int RevokeSessionResultCode = 555;

    private ActivityResultLauncher<Intent> revokeSessionLauncher;
    private VerificationEmailSynchronizer verificationEmailSynchronizer;
    /**
     * Null means no polling is scheduled; it is set in onResume and cleared by onPause or by a
     * callback that finishes the flow.
     */
    private Timer timer = null;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The email is read once when the view is created and passed as the format argument of
        // magic_link_sent, so the subtitle shows that address.
        final Object[] args = {Container.get().getEmail()};
        // Registering here, before the fragment is started, is allowed by the Activity Result API;
        // startRevokeSessionDialog relies on this field having been set by this point.
        revokeSessionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled dialog or any other code keeps this fragment, and the timer
                    // keeps polling.
                    if (result.getResultCode() == RevokeSessionResultCode) {
                        // replace to InputEmailActivationFragment
                        FragmentManager.replaceFragment(getActivity(), new InputEmailActivationFragment());
                    }
                });
        // This anonymous subclass routes the template's single button to the revoke dialog instead
        // of a default action.
        var templateViewModel = new TemplateViewModel() {
            @Override
            public void onButtonClicked() {
                // open the revoke session dialog
                EmailSentActivationFragment.this.startRevokeSessionDialog();
            }
        };

        // set the content description for the step
        templateViewModel.setContentDescription(getString(R.string.verification_screen_content_description));
        templateViewModel.setButtonContentDescription(getString(R.string.revoke_session_link_content_description));

        templateViewModel.setTitle(getString(R.string.please_check_your_email));
        templateViewModel.setSubtitle(getString(R.string.magic_link_sent, args));
        templateViewModel.setImage(R.drawable.email);
        templateViewModel.setButtonTitle(getString(R.string.revoke_session_fragment_button));
        templateViewModel.setButtonWidth(200);
        // Link styling is paired with the underline flag added to btn1 below.
        templateViewModel.setButtonType(ButtonType.Link);

        ActivityBaseTemplateBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.activity_base_template, container, false);

        binding.setViewModel(templateViewModel);
        var coroLogoHeaderViewModel = new CoroLogoHeaderViewModel(true, false);
        binding.setCoroLogoHeaderViewModel(coroLogoHeaderViewModel);

        // Applies the bound values now rather than on the next frame, so btn1 already has its
        // bound state when its paint flags are changed.
        binding.executePendingBindings();

        // OR-ing in UNDERLINE_TEXT_FLAG keeps every paint flag already set and only adds the
        // underline.
        binding.btn1.setPaintFlags(binding.btn1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        return binding.getRoot();
    }

    /**
     * Uses the launcher created in onCreateView, so this may only be called after the view has
     * been created, as it is from the button.
     */
    public void startRevokeSessionDialog() {
        Intent intent = new Intent(getActivity(), RevokeSessionDialogActivity.class);
        revokeSessionLauncher.launch(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // do timer which will do verificationEmailSynchronizer and get the result.
        if (timer == null) {
            // A Timer that has been cancelled cannot take new tasks, so onPause nulls the field
            // and a new Timer is created on the next resume.
            timer = new Timer();
        }

        if (verificationEmailSynchronizer == null) {
            // onPause sets this to null, so each resume gets a fresh synchronizer to go with the
            // fresh timer.
            verificationEmailSynchronizer = new VerificationEmailSynchronizer();
        }

        // timer will do every 3 seconds
        timer.schedule(new TimerTask() {
            // This runs on the Timer's background thread with no initial delay, then every 3000 ms
            // after the previous run. The email is read again from Container on each tick.
            @Override
            public void run() {
                // call verificationEmailSynchronizer and get the result
                verificationEmailSynchronizer.execute((item) -> {

                    // Any exception raised while handling a result, including a failed cast or a
                    // failed policy download, is logged here instead of propagating.
                    try {
                        // A Success carrying null data is treated as not verified yet: nothing
                        // happens and the next tick asks again.
                        if (item instanceof Result.Success<?>) {
                            // extract the response from the result
                            var response = (VerificationResponse) ((Result.Success<?>) item).data;

                            if (response != null) {
                                // verification was success , and timer was not expired yet
                                // check if timer is not null
                                if (EmailSentActivationFragment.this.timer == null) {
                                    // A null timer means onPause or an earlier callback has
                                    // already stopped polling, so a late response is dropped
                                    // without saving anything.
                                    return;
                                }

                                // save the activation data
                                Container.get().getActivationService().SaveActivationData(response);

                                // download vpn policy, if it was download successfully, then continue, otherwise return
                                var result = Container.get().getDownloadVpnPolicySynchronizer().submit().get();

                                // The policy download is awaited synchronously. If it returns
                                // false, polling is left running, so the next tick repeats both
                                // the save and the download.
                                if (!result) {
                                    return;
                                }

                                // shutdown the verificationEmailSynchronizer
                                verificationEmailSynchronizer.shutdownNow();

                                // cancel the timer
                                EmailSentActivationFragment.this.timer.cancel();
                                // Nulling the timer makes onPause skip its cancel and makes any
                                // callback still in flight return at the null check above.
                                EmailSentActivationFragment.this.timer = null;

                                // navigate to DashboardActivity
                                Navigation.startActivity(
                                        getActivity(),
                                        DashboardActivity.class,
                                        true);
                            }
                        } else if (item instanceof Result.Error<?>) {
                            // extract the exception from the result
                            Result.Error<?> error = (Result.Error<?>) item;
                            // Only errors with a non-empty message are mapped. The message is
                            // matched by exact string equality against the constants on
                            // ActivationStepViewModel.
                            var exception = error.exception;

                            if (exception != null) {
                                // check if the exception message is not empty
                                if (!TextUtils.isEmpty(exception.getMessage())) {
                                    Bundle bundle = new Bundle();

                                    // Both the workspace-not-found and the not-protected errors
                                    // map to the same user-removed message.
                                    if (exception.getMessage().equals(ActivationStepViewModel.WorkspaceNotFoundError) ||
                                            exception.getMessage().equals(ActivationStepViewModel.NotProtectedWorkspaceError)) {
                                        bundle.putString(Constants.MessageKey, EmailSentActivationFragment.this.getString(R.string.user_removed_from_protection_message));
                                    }
                                    // check if exception message equals to archived workspace
                                    else if (exception.getMessage().equals(ActivationStepViewModel.ArchivedWorkspaceError)) {
                                        // show archived workspace error
                                        bundle.putString(Constants.MessageKey, EmailSentActivationFragment.this.getString(R.string.archived_workspace_message));
                                    }
                                    // check if exception message equals to ActivationStepViewModel.NetworkModuleDisabled
                                    else if (exception.getMessage().equals(ActivationStepViewModel.NetworkModuleDisabledError)) {
                                        // show network module disabled error
                                        bundle.putString(Constants.MessageKey, EmailSentActivationFragment.this.getString(R.string.network_module_disabled_message));
                                    } else {
                                        // Any other message, for example a transient server error,
                                        // is ignored and polling continues.
                                        return;
                                    }

                                    // shutdown the verificationEmailSynchronizer
                                    verificationEmailSynchronizer.shutdownNow();

                                    // cancel the timer
                                    EmailSentActivationFragment.this.timer.cancel();
                                    // Polling stops only after a known error has been matched, so
                                    // the failure screen is shown once.
                                    EmailSentActivationFragment.this.timer = null;

                                    // replace with activation failed fragment with the error message
                                    ((ActivationActivity) requireActivity()).replaceToActivationFailureFragment(bundle);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Logging is the only reaction to an exception; the timer keeps its
                        // schedule.
                        CoroLogger.logger.log(LogLevel.ERROR, "An error occurred while do verification", e);
                    }
                }, Container.get().getEmail());
            }
        }, 0, 3000);
    }

    @Override
    public void onPause() {
        // Whenever the fragment leaves the foreground, both the timer and the synchronizer are
        // released, and onResume creates new ones.
        super.onPause();

        // cancel the timer
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // shutdown the verificationEmailSynchronizer
        verificationEmailSynchronizer.shutdownNow();

        // set verificationEmailSynchronizer to null
        verificationEmailSynchronizer = null;
    }
}

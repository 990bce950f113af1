/*
 * Shows the splash layout with a running indicator and sends the stored email to
 * VerificationEmailSynchronizer as soon as its view is created. On success the callback saves the
 * activation data, waits for the VPN policy download and opens the dashboard; if the policy
 * download fails it shows the failure screen in retry mode. Known error messages become
 * failure-screen text through the host activity, and unexpected exceptions lead to retry mode. The
 * running flag is cleared in the finally block whatever the outcome.
 */
package net.galredor.mobileprotection.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.activation.models.VerificationResponse;
import net.galredor.mobileprotection.activation.synchronizers.VerificationEmailSynchronizer;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.databinding.ActivitySplashBinding;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.network.Result;
import net.galredor.mobileprotection.ui.Navigation;
import net.galredor.mobileprotection.ui.activities.DashboardActivity;
import net.galredor.mobileprotection.ui.activities.activation.ActivationActivity;
import net.galredor.mobileprotection.ui.view.models.ActivationStepViewModel;
import net.galredor.mobileprotection.ui.view.models.SplashViewModel;

public class ActivationInProgressFragment extends BaseFragment {

    private SplashViewModel splashViewModel;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ActivitySplashBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_splash, container, false);

        splashViewModel = new SplashViewModel();
        splashViewModel.setRunning(true);
        binding.setViewModel(splashViewModel);

        // The request is started on every view creation, so recreating the view sends it again.
        VerificationEmailSynchronizer synchronizer = new VerificationEmailSynchronizer();
        synchronizer.execute(result -> {
            try {
                if (result instanceof Result.Success) {
                    VerificationResponse verificationResponse = (VerificationResponse) ((Result.Success) result).data;

                    // A success without data leaves the user on this screen, with only the
                    // indicator stopped by the finally block.
                    if (verificationResponse == null) {
                        return;
                    }

                    Container.get().getActivationService().SaveActivationData(verificationResponse);

                    // get() blocks the callback until the policy download finishes, and any
                    // exception it throws is handled by the catch below.
                    boolean policyDownloaded = Container.get().getDownloadVpnPolicySynchronizer().submit().get();

                    if (policyDownloaded) {
                        Navigation.startActivity(getActivity(), DashboardActivity.class, true);
                    } else {
                        CoroLogger.logger.log(LogLevel.ERROR, "Error while getting policy");
                        // No arguments are passed, so the failure screen offers retry.
                        FragmentManager.replaceFragment(getActivity(), new ActivationFailureFragment());
                    }

                } else if (result instanceof Result.Error) {
                    Exception ex = ((Result.Error) result).exception;
                    // An error without a message only stops the indicator and shows no failure
                    // screen.
                    if (ex == null || TextUtils.isEmpty(ex.getMessage())) {
                        return;
                    }

                    // For an unmatched message the bundle stays empty but is still passed, which
                    // puts the failure screen in go-back mode.
                    Bundle bundle = new Bundle();
                    if (ex.getMessage().equals(ActivationStepViewModel.WorkspaceNotFoundError)) {
                        bundle.putString(Constants.MessageKey, getString(R.string.user_removed_from_protection_message));
                    } else if (ex.getMessage().equals(ActivationStepViewModel.ArchivedWorkspaceError)) {
                        bundle.putString(Constants.MessageKey, getString(R.string.archived_workspace_message));
                    } else if (ex.getMessage().equals(ActivationStepViewModel.NetworkModuleDisabledError)) {
                        bundle.putString(Constants.MessageKey, getString(R.string.network_module_disabled_message));
                    }

                    ((ActivationActivity) requireActivity()).replaceToActivationFailureFragment(bundle);
                }
            } catch (Exception exception) {
                // Any exception here, including a failed cast or policy wait, leads to the failure
                // screen with null data, which means retry mode.
                CoroLogger.logger.log(LogLevel.ERROR, "An error occurred while do verification", exception);
                ((ActivationActivity) requireActivity()).replaceToActivationFailureFragment(null);
            } finally {
                // Runs after every branch, including the early returns, so the indicator always
                // stops.
                splashViewModel.setRunning(false);
            }
        }, Container.get().getEmail());

        return binding.getRoot();
    }
}

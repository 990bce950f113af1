/*
 * Shows the activation-failure screen through the base template. Without arguments it shows a
 * generic message and a retry button that calls the activity's verify again. With arguments it
 * shows the MessageKey text and a go-back button that clears the stored email and returns to
 * splash.
 */
package net.galredor.mobileprotection.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.ui.Navigation;
import net.galredor.mobileprotection.ui.activities.SplashActivity;
import net.galredor.mobileprotection.ui.activities.activation.ActivationActivity;
import net.galredor.mobileprotection.ui.view.models.ActivationFailureViewModel;

public class ActivationFailureFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String errorMessage = getString(R.string.activation_of_your_account_failed);
        String buttonText = getString(R.string.retry);
        boolean retry = true;

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Any bundle switches to go-back mode, even one without MessageKey, in which case the
            // message is null; the in-progress fragment passes such an empty bundle for error
            // messages it does not match.
            errorMessage = bundle.getString(Constants.MessageKey);
            buttonText = getString(R.string.go_back);
            retry = false;
        }

        // A final copy is needed so the anonymous view model below can read the flag.
        boolean finalRetry = retry;
        int icon = R.drawable.alert;

        return initBinding(inflater, container, new ActivationFailureViewModel(getString(R.string.activation_failed), errorMessage, buttonText, icon, 195) {
            @Override
            public void onButtonClicked() {
                if (finalRetry) {
                    ((ActivationActivity) requireActivity()).verify();
                } else {
                    // Clearing the email before going to splash makes the next start begin
                    // activation from email entry.
                    Container.get().setEmail(null);
                    Navigation.startActivity(getActivity(), SplashActivity.class, true);
                }

            }
        });
    }
}

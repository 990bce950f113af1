/*
 * Runs the email activation flow, and only for a device that is not yet activated: an activated
 * device is sent straight to the splash screen, and otherwise the email input fragment is shown.
 * Fragments call the public methods to move to the email-sent, failure or in-progress screens and
 * to show or hide the region picker. A magic-link intent that carries data arrives through
 * onNewIntent and runs verify. Verify shows the in-progress fragment and sends the user to splash
 * if the device is already activated or no email is stored. Back is intercepted only while the
 * email-sent fragment is visible.
 */
package net.galredor.mobileprotection.ui.activities.activation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.ui.Navigation;
import net.galredor.mobileprotection.ui.activities.SplashActivity;
import net.galredor.mobileprotection.ui.fragments.ActivationFailureFragment;
import net.galredor.mobileprotection.ui.fragments.ActivationInProgressFragment;
import net.galredor.mobileprotection.ui.fragments.EmailSentActivationFragment;
import net.galredor.mobileprotection.ui.fragments.FragmentManager;
import net.galredor.mobileprotection.ui.fragments.InputEmailActivationFragment;
import net.galredor.mobileprotection.ui.fragments.RegionSelectionFragment;

public class ActivationActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning right after navigating skips inflating the activation layout when no
        // activation is needed.
        if (Container.get().getActivationService().IsActivated()) {
            Navigation.startActivity(this, SplashActivity.class, true);
            return;
        }

        DataBindingUtil.setContentView(this, R.layout.fragment_email_activation);
        // onSelectionRegionApplyButtonClick later looks this fragment up by its class name tag to
        // pass it the chosen region.
        FragmentManager.replaceFragment(this, new InputEmailActivationFragment());

    }

    public void replaceToEmailSentFragment() {
        FragmentManager.replaceFragment(this, new EmailSentActivationFragment(), true, false);
    }

    public void replaceToActivationFailureFragment(Bundle data) {
        ActivationFailureFragment activationFailureFragment = new ActivationFailureFragment();
        // Null data leaves the failure fragment without arguments, which puts it in retry mode
        // with its default message.
        if (data != null) {
            activationFailureFragment.setArguments(data);
        }
        FragmentManager.replaceFragment(this, activationFailureFragment);
    }

    public void showRegionSelectionDialog() {
        // The same dialog instance is reused, so the guard returns early while its dialog is
        // already up and not being removed, and the dialog is not shown a second time.
        RegionSelectionFragment regionSelectionFragment = RegionSelectionFragment.getInstance();
        if (regionSelectionFragment.getDialog() != null && regionSelectionFragment.getDialog().isShowing()
                && !regionSelectionFragment.isRemoving()) {
            return;
        }

        regionSelectionFragment.show(getSupportFragmentManager(), RegionSelectionFragment.class.getSimpleName());
        // Done at once, so a quick second tap finds the dialog showing.
        getSupportFragmentManager().executePendingTransactions();
    }

    public void hideRegionSelectionDialog() {
        RegionSelectionFragment regionSelectionFragment = RegionSelectionFragment.getInstance();
        // Dismisses the shared instance, which also lets showRegionSelectionDialog show it again.
        regionSelectionFragment.dismiss();
    }

    public void onSelectionRegionApplyButtonClick(String regionName) {
        InputEmailActivationFragment inputEmailActivationFragment = (InputEmailActivationFragment) getSupportFragmentManager()
                .findFragmentByTag(InputEmailActivationFragment.class.getName());
        // If the input fragment is no longer present, the chosen region is dropped without effect.
        if (inputEmailActivationFragment == null) {
            return;
        }

        inputEmailActivationFragment.setRegionName(regionName);
    }

    public void onBackPressed() {
        EmailSentActivationFragment emailSentActivationFragment = (EmailSentActivationFragment) getSupportFragmentManager()
                .findFragmentByTag(EmailSentActivationFragment.class.getName());

        // Back behaves normally except on the visible email-sent screen, where it asks whether to
        // revoke the session instead of leaving.
        if (emailSentActivationFragment == null || !emailSentActivationFragment.isVisible()) {
            super.onBackPressed();
            return;
        }

        emailSentActivationFragment.startRevokeSessionDialog();
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        CoroLogger.logger.log(LogLevel.INFO, "Verify by magic link is called");
        // The call is logged even when the intent has no data, but only an intent with data starts
        // verification.
        if (intent.getData() == null) {
            return;
        }
        verify();
    }

    public void verify() {
        // Showing the in-progress fragment is what starts the verification request, because that
        // fragment sends it when its view is created; the checks below can still redirect to
        // splash.
        FragmentManager.replaceFragment(this, new ActivationInProgressFragment());

        if (Container.get().getActivationService().IsActivated()) {
            CoroLogger.logger.log(LogLevel.ERROR, "User click on magic link, but device already activated");
            Navigation.startActivity(this, SplashActivity.class, true);
            return;
        }

        if (TextUtils.isEmpty(Container.get().getEmail())) {
            CoroLogger.logger.log(LogLevel.ERROR, "User click on magic link, but email is missing");
            Navigation.startActivity(this, SplashActivity.class, true);
        }
    }
}

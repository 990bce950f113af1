/*
 * Sign-out confirmation dialog. The button disables itself and sends the sign-out request. On
 * success the handler clears activation and policy storage, stops the VPN through the policy
 * service, and deletes the VPN config files and latest profile. It then clears the email and
 * restarts at the splash screen in a fresh task. On failure it rewrites the dialog as an error and
 * re-enables the button for another try.
 */
package net.galredor.mobileprotection.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.activation.synchronizers.SignOutSynchronizer;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.contollers.ConfigFileController;
import net.galredor.mobileprotection.databinding.ActivityCustomDialogBinding;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.network.Result;
import net.galredor.mobileprotection.ui.Navigation;
import net.galredor.mobileprotection.ui.view.models.CustomDialogViewModel;
import net.galredor.mobileprotection.vpn.network.NetworkConnectionManager;

public class SignoutDialogActivity extends Activity {

    /**
     * Static so the anonymous subclass can name it inside its own methods. Each onCreate replaces
     * it.
     */
    private static CustomDialogViewModel customDialogViewModel;

    /**
     * Used only by errorView to decide whether to show the no-internet message.
     */
    private NetworkConnectionManager networkConnectionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The second argument is null. The manager is only asked about connectivity here.
        networkConnectionManager = new NetworkConnectionManager(getBaseContext(), null);
        final var viewBinding = DataBindingUtil.<ActivityCustomDialogBinding>setContentView(this, R.layout.activity_custom_dialog);

        // Kept because inside the callback, this refers to the anonymous view model.
        var activity = this;

        customDialogViewModel = new CustomDialogViewModel() {
            @Override
            public void onButtonClicked(View view) {

                customDialogViewModel.setButtonEnabled(false);

                new SignOutSynchronizer().execute(result -> {
                    if (result instanceof Result.Success) {

                        //Delete data from context
                        Container.get().getActivationService().clearStorage();
                        Container.get().policyService().clearStorage();

                        //Delete data from device
                        Container.get().policyService().startOrStopVpn(true);
                        ConfigFileController.deleteAllVpnConfigFiles();
                        Container.get().vpnController().deleteLatestProfileByUUID();

                        Container.get().setEmail(null);

                        // Passing true clears the task and finishes this dialog, so Back cannot
                        // reach signed-in screens after signing out.
                        Navigation.startActivity(activity, SplashActivity.class, true);

                        CoroLogger.logger.log(LogLevel.INFO, "sign out clicked");
                    } else {
                        // On failure the dialog stays open and its view model is rewritten with
                        // the error texts.
                        errorView(getBaseContext());
                    }

                    // Re-enabled after either outcome, so a failed attempt can be tried again.
                    customDialogViewModel.setButtonEnabled(true);
                });
            }
        };

        defaultView();

        // The OR adds underlining to the secondary button while keeping its existing paint flags.
        viewBinding.secondButton.setPaintFlags(viewBinding.secondButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        viewBinding.setViewModel(customDialogViewModel);
        viewBinding.executePendingBindings();
    }

    private void defaultView() {
        customDialogViewModel.setImg(R.drawable.alert);
        customDialogViewModel.setTitle(getString(R.string.sign_out_title));
        customDialogViewModel.setSubtitle(null);
        customDialogViewModel.setButtonTitle(getString(R.string.sign_out));
        customDialogViewModel.setCancelButtonText(getString(R.string.cancel));
        customDialogViewModel.setTitleColor(R.color.coro_primary);
        customDialogViewModel.setButtonContentDescription(getString(R.string.signout_confirmation_sign_out_button_content_description));
        customDialogViewModel.setContentDescription(getString(R.string.signout_confirmation_popup_content_description));
    }

    /**
     * Rewrites the same view model in place. The subtitle is set only when offline; otherwise it
     * is cleared, as defaultView left it.
     */
    private void errorView(Context context) {
        customDialogViewModel.setImg(R.drawable.alert);
        customDialogViewModel.setTitle(context.getString(R.string.sign_out_failed_title));
        customDialogViewModel.setSubtitle(null);
        customDialogViewModel.setButtonTitle(context.getString(R.string.sign_out));
        customDialogViewModel.setCancelButtonText(context.getString(R.string.cancel));
        customDialogViewModel.setTitleColor(R.color.error);

        // For example, a failed sign-out while offline shows the no-internet subtitle and a Retry
        // button. A failure while online keeps the Sign out button title and shows no subtitle.
        boolean isConnected = networkConnectionManager.isConnectedToInternet();
        if (!isConnected) {
            customDialogViewModel.setSubtitle(context.getString(R.string.sign_out_error_no_internet));
            customDialogViewModel.setButtonTitle(context.getString(R.string.retry));
        }
    }

}

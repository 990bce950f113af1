/*
 * Dialog-style activity that asks the user to confirm revoking a session. defaultView fills the
 * view model with alert texts, and the model is bound to the shared custom dialog layout. The
 * button handler sends the revoke request and logs the outcome. It then sets the result code that
 * the email-sent activation fragment checks and finishes the activity. Success and failure return
 * the same result code.
 */
package net.galredor.mobileprotection.ui.activities;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.activation.synchronizers.RevokeSessionSynchronizer;
import net.galredor.mobileprotection.databinding.ActivityCustomDialogBinding;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.network.Result;
import net.galredor.mobileprotection.ui.fragments.EmailSentActivationFragment;
import net.galredor.mobileprotection.ui.view.models.CustomDialogViewModel;

public class RevokeSessionDialogActivity extends Activity {

    /**
     * Static so the anonymous subclass below can refer to it by name inside its own methods. Each
     * onCreate replaces it.
     */
    private static CustomDialogViewModel customDialogViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityCustomDialogBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_custom_dialog);

        // The model must exist before defaultView runs, because defaultView writes straight into
        // it.
        customDialogViewModel = new CustomDialogViewModel() {
            @Override
            public void onButtonClicked(View view) {
                // Disabled while the request is pending, so repeated taps send one revoke.
                customDialogViewModel.setButtonEnabled(false);
                new RevokeSessionSynchronizer().execute(result -> {
                    if (result instanceof Result.Success)
                        CoroLogger.logger.log(LogLevel.INFO, "revoke session succeed");
                    else
                        CoroLogger.logger.log(LogLevel.INFO, "revoke session failed");

                    customDialogViewModel.setButtonEnabled(true);

                    // Set before finishing, so the caller gets RevokeSessionResultCode whether the
                    // revoke succeeded or failed.
                    RevokeSessionDialogActivity.this.setResult(EmailSentActivationFragment.RevokeSessionResultCode);

                    // The clicked view's context is taken to be this activity and finished, which
                    // closes the dialog.
                    Activity activity = (Activity) view.getContext();
                    activity.finish();

                    customDialogViewModel.setButtonEnabled(false);
                });
            }
        };

        defaultView();

        // The underline flag is ORed in, so the button's other paint flags are kept.
        viewBinding.secondButton.setPaintFlags(viewBinding.secondButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        viewBinding.setViewModel(customDialogViewModel);
        viewBinding.executePendingBindings();
    }

    private void defaultView(){
        customDialogViewModel.setImg(R.drawable.alert);
        customDialogViewModel.setTitle(getString(R.string.revoke_session_title));
        customDialogViewModel.setSubtitle(getString(R.string.revoke_session_subtitle));
        customDialogViewModel.setButtonTitle(getString(R.string.revoke_session_dialog_button));
        customDialogViewModel.setCancelButtonText(getString(R.string.cancel));
        customDialogViewModel.setTitleColor(R.color.coro_primary);
    }

}

/*
 * Collects the user's work email and region for activation. onCreateView builds an
 * ActivationStepViewModel from localized strings. Its two hooks call into the host
 * ActivationActivity to show the region dialog or to switch to the email-sent step. A global
 * layout listener infers whether the soft keyboard is open. setRegionName forwards to that view
 * model, so it needs onCreateView to have run. The static onCoroTitleClicked attaches a tap
 * counter to a title view; after enough taps it opens a dialog that can set showListOfAllEnv on
 * the Container.
 */
package net.galredor.mobileprotection.ui.fragments;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.databinding.ActivityActivationStepBinding;
import net.galredor.mobileprotection.services.CoroServerService;
import net.galredor.mobileprotection.ui.activities.activation.ActivationActivity;
import net.galredor.mobileprotection.ui.view.models.ActivationStepViewModel;
import net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel;
import net.galredor.mobileprotection.utils.ShaUtils;

public class InputEmailActivationFragment extends Fragment {
    /**
     * Static, so the tap count is shared by all instances and survives the fragment being
     * recreated.
     */
    static int onTitleClickCounter;
    private ActivationStepViewModel activationViewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityActivationStepBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.activity_activation_step, container, false);

        // These arguments bind by position to ActivationStepViewModel's constructor, so their
        // order must match it. R.string.email is passed as a resource id, not a resolved string.
        activationViewModel = new ActivationStepViewModel(getString(R.string.region_selection_select),
                getString(R.string.welcome_to_coro),
                getString(R.string.please_enter_your_work_email),
                getString(R.string.next),
                getString(R.string.please_enter_your_email_address),
                R.string.email,
                getString(R.string.region_selection_select_error),
                getString(R.string.please_fill_your_email_address),
                getString(R.string.server_error),
                getString(R.string.email_not_exists),
                getString(R.string.archived_workspace_message),
                getString(R.string.network_module_disabled_message),
                getString(R.string.next_button_content_description)) {
            // This hook and startActivity below cast requireActivity, so the host must be an
            // ActivationActivity.
            @Override
            public void showRegionSelectionView() {
                ((ActivationActivity) requireActivity()).showRegionSelectionDialog();
            }

            @Override
            public void startActivity() {
                ((ActivationActivity) requireActivity()).replaceToEmailSentFragment();
            }
        };

        binding.setViewModel(activationViewModel);
        var coroLogoHeaderViewModel = new CoroLogoHeaderViewModel(true, false);
        binding.setCoroLogoHeaderViewModel(coroLogoHeaderViewModel);

        binding.executePendingBindings();

        binding.textInputLayout.setHintTextAppearance(R.style.TextInputHintTextAppearance);
        binding.textInputLayout.setErrorTextAppearance(R.style.TextErrorTextAppearance);

        // requireNonNull fails fast if the text input layout has no EditText child.
        Objects.requireNonNull(binding.textInputLayout.getEditText()).setTextAppearance(R.style.TextEditTextInputTextAppearance);

        // This callback runs on every layout pass, so whichever branch matches runs again on each
        // pass.
        binding.rootActivation.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            binding.rootActivation.getWindowVisibleDisplayFrame(r);
            int screenHeight = binding.rootActivation.getRootView().getHeight();
            // r.bottom is the position above soft keypad or
            // device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - r.bottom;

            // The keyboard counts as open when the hidden height exceeds 15% of the root height.
            // Example: with a root of 2000 px and r.bottom at 1200, the hidden height is 800, more
            // than 300, so open. With r.bottom at 1900 the hidden height is 100, so closed, which
            // lets a navigation bar through.
            if (keypadHeight > screenHeight * 0.15) {
                // due to keypad opened, we hide the error message.
                activationViewModel.setGeneralError(null);
            } else {
                // due to keypad closed, we reset the focus to text input layout.
                binding.textInputLayout.clearFocus();
            }
        });

        // The region name shown first comes from the server service, not from anything the user
        // picked.
        var defaultRegionName = CoroServerService.getCoroServerName();

        setRegionName(defaultRegionName);

        return binding.getRoot();
    }

    /**
     * The listener only reacts after six taps have been counted.
     */
    public static void onCoroTitleClicked(TextView helloCoroTitle, String text) {
        // please remove it later
        helloCoroTitle.setOnClickListener(view -> {
            // Counter values 0 to 5 only increment, so taps one to six just count. On the seventh
            // tap the counter is 6, the dialog opens and the count starts again at 0.
            if (onTitleClickCounter <= 5) {
                onTitleClickCounter++;
                return;
            }

            onTitleClickCounter = 0;
            // set custom alert dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(helloCoroTitle.getContext());
            // The EditText is the dialog's only content, and its text is read when OK is pressed.
            final EditText edittext = new EditText(helloCoroTitle.getContext());

            // set title to alert dialog
            builder.setTitle(helloCoroTitle.getContext().getString(R.string.app_name));

            // set view to alert dialog
            builder.setView(edittext);

            // set positive button
            builder.setPositiveButton("OK", (dialog, which) -> {
                // check if the text's SHA-256 is the internal password's, then we set showListOfAllEnv
                // to true; only the hash is kept in the code
                if (ShaUtils.getSha256(edittext.getText().toString()).equals("41d5f2abcacac26f7143656fd1e8f6443f48212e73e24fbf2dd62c01132f06ed")) {
                    // Only the SHA-256 of the typed text is compared with the stored hash. On a
                    // match, a flag on the shared Container is set. On a mismatch or Cancel,
                    // nothing changes.
                    Container.get().showListOfAllEnv = true;
                }
            });

            // set negative button
            builder.setNegativeButton("Cancel", (dialog, which) -> {
            });

            // show the alert dialog
            builder.show();
        });
    }

    /**
     * activationViewModel is assigned in onCreateView, so calling this earlier would dereference
     * null.
     */
    public void setRegionName(String regionName) {
        activationViewModel.setRegionName(regionName);
    }
}

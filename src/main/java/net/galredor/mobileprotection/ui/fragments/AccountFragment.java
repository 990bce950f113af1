/*
 * Builds the account screen: onCreateView fills an AccountViewModel from the activation service,
 * the server service and the application info holder, and defines its log-collection and language
 * actions. Log collection runs on a background thread. The in-progress flag is cleared when the
 * collect call returns false or when the launched activity returns with OK or canceled. The view
 * model sits in a static field that the result callback reads, so it is shared by every instance.
 * Static helpers attach click handlers to text views that open a URL or the sign-out dialog.
 */
package net.galredor.mobileprotection.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.activation.services.ActivationService;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.databinding.AccountFragmentBinding;
import net.galredor.mobileprotection.services.CollectLogsService;
import net.galredor.mobileprotection.services.CoroServerService;
import net.galredor.mobileprotection.ui.Navigation;
import net.galredor.mobileprotection.ui.activities.DashboardActivity;
import net.galredor.mobileprotection.ui.activities.SignoutDialogActivity;
import net.galredor.mobileprotection.ui.view.models.AccountViewModel;
import net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel;

public class AccountFragment extends Fragment {

    /**
     * Static, so each new view replaces the model for all instances, and the result callback
     * updates whichever model was created last.
     */
    static AccountViewModel accountViewModel;
    /**
     * Default accessibility description, which the int constructor replaces.
     */
    private int contentDescriptionKey = R.string.profile_screen_content_description;

    public AccountFragment() {
    }

    public AccountFragment(int key) {
        contentDescriptionKey = key;
    }

    /**
     * Registered in a field initializer because AndroidX requires the launcher to be registered
     * before the fragment is started.
     */
    ActivityResultLauncher<Intent> activityResultLaunch = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Both OK and canceled end the in-progress state, while any other result code
                // leaves it set.
                if (result.getResultCode() == Activity.RESULT_OK || result.getResultCode() == Activity.RESULT_CANCELED) {
                    accountViewModel.setSendLogsInProgress(false);
                }
            }
    );

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        AccountFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.account_fragment, container, false);

        accountViewModel = new AccountViewModel() {
            @Override
            public void collectLogs() {
                accountViewModel.setSendLogsInProgress(true);
                // The collect call runs off the main thread; a false return means the progress
                // flag is reset here, and after a true return the launcher callback resets it.
                new Thread(() -> {
                    if (!CollectLogsService.collect(getContext(), activityResultLaunch)) {
                        accountViewModel.setSendLogsInProgress(false);
                    }
                }).start();
            }

            @Override
            public void changeLanguage() {
                String packageName = requireActivity().getPackageName();

                // The package URI points the per-app language settings screen at this app.
                Intent intent = new Intent(Settings.ACTION_APP_LOCALE_SETTINGS, Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        };

        ActivationService activationService = Container.get().getActivationService();

        accountViewModel.setChannel(CoroServerService.getCoroServerName());
        accountViewModel.setEmail(activationService.getEmail());
        accountViewModel.setWorkspace(activationService.getCustomerDomain());
        accountViewModel.setEnrollmentCode(activationService.getEnrollmentCode());
        accountViewModel.setVersion(Container.get().applicationInfoHolder().appVersionForUI);
        accountViewModel.setProtectedSince(activationService.getProtectedSince());
        // The device id is put into the R.string.id format string before it is shown.
        accountViewModel.setId(getString(R.string.id, Container.get().applicationInfoHolder().deviceId));
        accountViewModel.setContentDescription(
                getString(contentDescriptionKey)
        );

        // Capitalizes the first character of the model, for example "pixel 7" becomes "Pixel 7".
        accountViewModel.setModel(
                getString(R.string.model,
                        Container.get().applicationInfoHolder().deviceModel.substring(0, 1).toUpperCase()
                                + Container.get().applicationInfoHolder().deviceModel.substring(1))
        );

        binding.setViewModel(accountViewModel);

        boolean showBackButton = false;
        Bundle arguments = getArguments();

        if (arguments != null) {
            // An argument can force the back-button header even when the fragment is hosted by the
            // dashboard.
            showBackButton = arguments.getBoolean(Constants.ShowBackButtonKey);
        }

        // Only the dashboard without a back-button request gets the default header; every other
        // case passes false and whether the activity's back stack holds fragments.
        binding.setCoroLogoHeaderViewModel(
                requireActivity().getClass() == DashboardActivity.class && !showBackButton
                        ? new CoroLogoHeaderViewModel()
                        : new CoroLogoHeaderViewModel(
                        false, FragmentManager.containsFragmentsInBackStack(requireActivity())
                )
        );
        return binding.getRoot();
    }

    /**
     * Binding helper that opens the URL through ACTION_VIEW with the view's own context.
     */
    public static void setOnClick(TextView view, String url) {
        view.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            view.getContext().startActivity(intent);
        });
    }

    public static void signOutClick(TextView view, String fragment) {
        // The view's context is cast to Activity, so the view must belong to an activity.
        view.setOnClickListener(v -> Navigation.startActivity((Activity) v.getContext(), SignoutDialogActivity.class, false));
    }
}

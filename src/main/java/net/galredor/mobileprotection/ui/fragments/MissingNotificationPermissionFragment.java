/*
 * Shows the notification-permission screen inside DashboardActivity. On API 33 and above,
 * onCreateView picks one of two TemplateViewModel variants. missingNotificationPermission offers a
 * button that requests POST_NOTIFICATIONS, and notAllowedNotificationPermission offers a button
 * that opens the app's notification settings. The launcher's callback either calls
 * DashboardActivity.navigate when the permission is granted, or switches to the settings variant
 * and rebinds it. Below API 33 neither variant is built, so the binding receives the field's
 * initial null.
 */
package net.galredor.mobileprotection.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.databinding.ActivityBaseTemplateBinding;
import net.galredor.mobileprotection.ui.activities.DashboardActivity;
import net.galredor.mobileprotection.ui.models.ButtonType;
import net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel;
import net.galredor.mobileprotection.ui.view.models.TemplateViewModel;

public class MissingNotificationPermissionFragment extends Fragment {
    /**
     * Each builder method replaces this field with a new object, so the binding must be given the
     * new instance for the screen to change.
     */
    private TemplateViewModel templateViewModel;


    // Register the permissions callback, which handles the user's response to the
    // system permissions dialog.
    ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // The launcher is registered in a field initializer, which runs at construction,
                // before the fragment is created, as the Activity Result API requires.
                if (isGranted) {
                    // if the permission granted, then we need to show the dashboard
                    ((DashboardActivity) requireActivity()).navigate();
                } else {
                    // The new settings variant replaces the old object, so the binding, still
                    // holding the previous one, is pointed at it explicitly.
                    notAllowedNotificationPermission();
                    DataBindingUtil.<ActivityBaseTemplateBinding>getBinding(requireView()).setViewModel(templateViewModel);
                }
            });

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // hide BottomNavigationView if it was showed in the activity
        ((DashboardActivity) requireActivity()).hideBottomNavigation();

        // set the back button for the fragment
        Bundle bundle = new Bundle();
        // The header view model receives this flag so the screen shows a back button.
        bundle.putBoolean(Constants.ShowBackButtonKey, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // No rationale is shown on the first request and also after a permanent denial. In the
            // latter case the request returns denied at once, and the callback then switches to
            // the settings variant.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                missingNotificationPermission();
            } else {
                notAllowedNotificationPermission();
            }
        }

        ActivityBaseTemplateBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.activity_base_template, container, false);

        binding.setViewModel(templateViewModel);
        var coroLogoHeaderViewModel = new CoroLogoHeaderViewModel(bundle, true, false);
        binding.setCoroLogoHeaderViewModel(coroLogoHeaderViewModel);

        binding.executePendingBindings();
        return binding.getRoot();
    }

    private void missingNotificationPermission() {
        templateViewModel = new TemplateViewModel() {
            @Override
            public void onButtonClicked() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Permission is checked again at click time; if it was already granted
                    // meanwhile, the click does nothing.
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) !=
                            PackageManager.PERMISSION_GRANTED) {
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                    }
                }
            }
        };

        templateViewModel.setTitle(getString(R.string.allow_notification_title));
        templateViewModel.setSubtitle(getString(R.string.allow_notification_subtitle));
        templateViewModel.setImage(R.drawable.notification);
        templateViewModel.setButtonTitle(getString(R.string.continue_title));
        templateViewModel.setButtonWidth(200);
        templateViewModel.setButtonType(ButtonType.Regular);
        templateViewModel.setContentDescription(getString(R.string.notification_permission_screen_content_description));
        templateViewModel.setButtonContentDescription(getString(R.string.continue_button_content_description));
    }

    private void notAllowedNotificationPermission() {
        templateViewModel = new TemplateViewModel() {
            @Override
            public void onButtonClicked() {
                // Opens the system notification settings page for this package in a new task,
                // because a denied permission can no longer be requested from the app.
                Intent intent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, requireActivity().getPackageName())
                        .putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, 1);

                // go to device app settings page to handle the setting for notification
                MissingNotificationPermissionFragment.this.startActivity(intent);
            }
        };

        // Same title, image and button style as the request variant; only the subtitle and the
        // button text differ.
        templateViewModel.setTitle(getString(R.string.allow_notification_title));
        templateViewModel.setSubtitle(getString(R.string.disallowed_notification_subtitle));
        templateViewModel.setImage(R.drawable.notification);
        templateViewModel.setButtonTitle(getString(R.string.open_settings_title));
        templateViewModel.setButtonWidth(200);
        templateViewModel.setButtonType(ButtonType.Regular);
    }
}

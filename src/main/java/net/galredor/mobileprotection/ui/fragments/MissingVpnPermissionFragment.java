/*
 * Shows the VPN-permission screen inside DashboardActivity. The Continue button asks
 * vpnController().prepare() for a consent intent. Null means consent already exists, so it calls
 * DashboardActivity.navigate; otherwise it launches the system dialog through a launcher. The
 * launcher moves on to the dashboard on RESULT_OK, and on RESULT_CANCELED it records the refusal
 * in the OpenVPN library's VpnStatus. The imported R belongs to that library, so the app's own
 * resources are written fully qualified.
 */
package net.galredor.mobileprotection.ui.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import de.blinkt.openvpn.R;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.databinding.ActivityBaseTemplateBinding;
import net.galredor.mobileprotection.ui.activities.DashboardActivity;
import net.galredor.mobileprotection.ui.models.ButtonType;
import net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel;
import net.galredor.mobileprotection.ui.view.models.TemplateViewModel;

public class MissingVpnPermissionFragment extends Fragment {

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

        // The launcher is a local variable; the button's click handler below captures it, so it
        // lives as long as the view model that uses it.
        ActivityResultLauncher<Intent> vpnPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK and RESULT_CANCELED are handled; any other code leaves the
                    // screen unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        ((DashboardActivity) requireActivity()).navigate();
                    } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                        // Updates the library's connection state to not-connected and logs a
                        // warning string from the library, so the refusal is visible in its status
                        // log.
                        VpnStatus.updateStateString("USER_VPN_PERMISSION_CANCELLED", "", R.string.state_user_vpn_permission_cancelled,
                                ConnectionStatus.LEVEL_NOTCONNECTED);
                        // user declined the VPN permission
                        VpnStatus.logError(R.string.nought_alwayson_warning);
                    }
                });

        var templateViewModel = new TemplateViewModel() {
            @Override
            public void onButtonClicked() {
                // check if VPN was granted before
                // this let's us know if the user has approved an app to run the VPN
                Intent intent = Container.get().vpnController().prepare();
                if (intent != null) {
                    // The state is switched to waiting-for-user-input before the system dialog
                    // opens, and the result callback updates it.
                    VpnStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission,
                            ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
                    // Start the query
                    try {
                        // If no activity on the device can handle the intent,
                        // ActivityNotFoundException is caught and an error is logged instead of
                        // crashing.
                        vpnPermissionLauncher.launch(intent);
                    } catch (ActivityNotFoundException ane) {
                        // no activity can handle the VPN permission request on this device
                        VpnStatus.logError(R.string.no_vpn_support_image);
                    }
                } else {
                    // vpn permission already granted, please navigate to the dashboard
                    // pressing the Continue button must take the User to the Dashboard
                    ((DashboardActivity) requireActivity()).navigate();
                }
            }
        };

        // set the back button for the fragment
        Bundle bundle = new Bundle();
        // The header view model reads this flag to show a back button on this screen.
        bundle.putBoolean(Constants.ShowBackButtonKey, true);

        // These resources are fully qualified because the bare R here refers to the OpenVPN
        // library's resource class.
        templateViewModel.setTitle(getString(net.galredor.mobileprotection.R.string.vpn_permission_title));
        templateViewModel.setSubtitle(getString(net.galredor.mobileprotection.R.string.vpn_permission_subtitle));
        templateViewModel.setImage(net.galredor.mobileprotection.R.drawable.mobile_setup);
        templateViewModel.setButtonTitle(getString(net.galredor.mobileprotection.R.string.continue_title));
        templateViewModel.setButtonWidth(200);
        templateViewModel.setButtonType(ButtonType.Regular);
        templateViewModel.setContentDescription(getString(net.galredor.mobileprotection.R.string.vpn_permission_screen_content_description));
        templateViewModel.setButtonContentDescription(getString(net.galredor.mobileprotection.R.string.continue_button_content_description));

        ActivityBaseTemplateBinding binding =
                DataBindingUtil.inflate(inflater, net.galredor.mobileprotection.R.layout.activity_base_template, container, false);

        // The view model is bound before executePendingBindings so the returned view already shows
        // the texts and image set above.
        binding.setViewModel(templateViewModel);
        var coroLogoHeaderViewModel = new CoroLogoHeaderViewModel(bundle, true, false);
        binding.setCoroLogoHeaderViewModel(coroLogoHeaderViewModel);
        binding.executePendingBindings();

        return binding.getRoot();
    }
}

/*
 * Main screen with a bottom navigation bar whose tabs swap the VPN and account fragments. Each
 * resume runs navigate. It shows a permission fragment while VPN consent or, on Android 13+,
 * notification permission is missing. Otherwise it starts one round of background synchronizers
 * per activity instance and shows the VPN fragment. Fragments call the public methods to toggle
 * the VPN tab badge and the bar's visibility.
 */
package net.galredor.mobileprotection.ui.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.databinding.ActivityDashboardBinding;
import net.galredor.mobileprotection.ui.fragments.AccountFragment;
import net.galredor.mobileprotection.ui.fragments.FragmentManager;
import net.galredor.mobileprotection.ui.fragments.MissingNotificationPermissionFragment;
import net.galredor.mobileprotection.ui.fragments.MissingVpnPermissionFragment;
import net.galredor.mobileprotection.ui.fragments.VpnFragment;

public class DashboardActivity extends AppCompatActivity {

    private ActivityDashboardBinding activityDashboardBinding;

    /**
     * Set in onCreate and cleared once the syncs run, so they run at most once per activity
     * instance rather than on every resume.
     */
    private boolean shouldSync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityDashboardBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);

        // Tab item views get their own spoken labels for accessibility services.
        activityDashboardBinding.bottomNavigation.findViewById(R.id.vpn).setContentDescription(getString(R.string.vpn_tab_content_description));
        activityDashboardBinding.bottomNavigation.findViewById(R.id.account).setContentDescription(getString(R.string.account_tab_content_description));

        activityDashboardBinding.bottomNavigation.setOnItemSelectedListener(item -> {

            final int id = item.getItemId();

            if (id == R.id.vpn) {
                FragmentManager.replaceFragment(this, new VpnFragment());
                return true;
            } else if (id == R.id.account) {
                FragmentManager.replaceFragment(this, new AccountFragment(R.string.profile_screen_content_description));
                return true;
            }

            // Returning false for an unknown item leaves it unselected.
            return false;
        });

        shouldSync = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because this runs on every resume, the screen is chosen again after the user returns
        // from a permission prompt.
        navigate();
    }

    public void badgeVisible(boolean badgeVisible) {
        activityDashboardBinding.bottomNavigation.getOrCreateBadge(R.id.vpn).setVisible(badgeVisible);
    }

    public void hideBottomNavigation() {
        activityDashboardBinding.bottomNavigation.setVisibility(View.GONE);
    }

    public void showBottomNavigation() {
        activityDashboardBinding.bottomNavigation.setVisibility(View.VISIBLE);
    }

    public void navigate() {
        // A non-null prepare result shows the VPN permission fragment and returns early, so no
        // syncing happens until this check passes.
        if (Container.get().vpnController().prepare() != null) {
            FragmentManager.replaceFragment(this, new MissingVpnPermissionFragment());
            return;
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip this
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                FragmentManager.replaceFragment(this, new MissingNotificationPermissionFragment());
                return;
            }
        }

        if (shouldSync) {
            Container.get().getMetaDataSynchronizer().submit();
            Container.get().getDownloadVpnPolicySynchronizer().submit();
            // The FCM token saved in key-value storage is passed straight to the post
            // synchronizer.
            Container.get().getPostFcmTokenSynchronizer().execute(Container.get().getKeyValueStorage().getString(Constants.FcmTokenKey));
            Container.get().getDeviceActionsSynchronizer().submit();

            shouldSync = false;
        }

        FragmentManager.replaceFragment(this, new VpnFragment());
    }
}

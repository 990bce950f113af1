package net.galredor.mobileprotection.ui.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import net.galredor.mobileprotection.R;

/**
 * Swaps the screens of an activity: each fragment goes into the host layout's fragment_container
 * under its class name as tag, which is how ActivationActivity finds its steps again. Callers on
 * worker threads are moved to the main thread.
 */
public class FragmentManager {

    public static void replaceFragment(FragmentActivity activity, Fragment fragment) {
        replaceFragment(activity, fragment, false, false);
    }

    /**
     * A null or finishing activity is skipped, since a late callback may arrive after the screen
     * has gone.
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, boolean addToBackStack, boolean animate) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            String tag = fragment.getClass().getName();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            if (animate) {
                transaction.setCustomAnimations(R.anim.fade_in, 0, R.anim.fade_in, 0);
            }
            transaction.replace(R.id.fragment_container, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            transaction.commitAllowingStateLoss();
        });
    }

    public static boolean containsFragmentsInBackStack(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getBackStackEntryCount() > 0;
    }
}

/*
 * Backs the header shown with the logo: it holds visibility flags for a settings button and a back
 * button and handles their clicks. A settings click opens an AccountFragment through the app's
 * FragmentManager helper and passes it the Bundle given at construction. A back click forwards to
 * the host Activity's onBackPressed. The flags are plain fields whose setters send no change
 * notice.
 */
package net.galredor.mobileprotection.ui.view.models;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.FragmentActivity;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.ui.fragments.AccountFragment;
import net.galredor.mobileprotection.ui.fragments.FragmentManager;

public class CoroLogoHeaderViewModel extends BaseObservable {

    /**
     * Stays null with the two-flag and no-argument constructors, and the AccountFragment then
     * receives null arguments.
     */
    private Bundle bundle;
    private boolean settingsButtonVisible;
    private boolean backButtonVisible;

    public CoroLogoHeaderViewModel(boolean settingsButtonVisible, boolean backButtonVisible) {
        this.settingsButtonVisible = settingsButtonVisible;
        this.backButtonVisible = backButtonVisible;
    }

    public CoroLogoHeaderViewModel(Bundle bundle, boolean settingsButtonVisible, boolean backButtonVisible) {
        this.settingsButtonVisible = settingsButtonVisible;
        this.backButtonVisible = backButtonVisible;
        this.bundle = bundle;
    }

    /**
     * Both buttons hidden (false) and no bundle.
     */
    public CoroLogoHeaderViewModel() {

    }

    public boolean isSettingsButtonVisible() {
        return settingsButtonVisible;
    }

    public void setSettingsButtonVisible(boolean settingsButtonVisible) {
        this.settingsButtonVisible = settingsButtonVisible;
    }

    public boolean isBackButtonVisible() {
        return backButtonVisible;
    }

    public void setBackButtonVisible(boolean backButtonVisible) {
        this.backButtonVisible = backButtonVisible;
    }

    public void onSettingsButtonClick(View view) {
        AccountFragment informationFragment = new AccountFragment(R.string.information_screen_content_description);
        informationFragment.setArguments(bundle);
        // The view's context is cast to FragmentActivity, so a view whose context is not one
        // throws ClassCastException here.
        FragmentManager.replaceFragment((FragmentActivity) view.getContext(), informationFragment, true, true);
    }

    public void onBackButtonClick(View view) {
        // Same requirement: the view's context must be an Activity for the cast to succeed.
        Activity activity = (Activity) view.getContext();
        activity.onBackPressed();
    }
}

/*
 * Models a button with a loading state: disabling it blanks its title, and enabling it restores
 * the last non-empty title. Every setter stores its value and sends the matching BR notice, and
 * setPrimary does so only on a real change. Subclasses implement onButtonClicked.
 */
package net.galredor.mobileprotection.ui.view.models;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import net.galredor.mobileprotection.BR;

public abstract class LoaderButtonViewModel extends BaseObservable {

    private String buttonTitle;
    /**
     * Last non-empty title given to setButtonTitle; while it is still null, enabling the button
     * sets the title to null.
     */
    private String originalButtonTitle;
    private boolean buttonEnabled = true;
    private boolean isButtonVisible = true;
    private boolean isPrimary = true;
    private String buttonContentDescription;

    public abstract void onButtonClicked(View v);

    /**
     * Example: setButtonTitle("Activate") followed by setButtonEnabled(false) makes the title null
     * but keeps "Activate" remembered, and setButtonEnabled(true) brings back "Activate".
     */
    public void setButtonTitle(String title) {
        buttonTitle = title;
        if (!TextUtils.isEmpty(title)) {
            originalButtonTitle = title;
        }
        notifyPropertyChanged(BR.buttonTitle);
    }

    /**
     * The title changes before the flag, so two notices go out in order: buttonTitle, then
     * buttonEnabled.
     */
    public void setButtonEnabled(boolean enabled) {
        if (enabled) {
            setButtonTitle(originalButtonTitle);
        } else {
            setButtonTitle(null);
        }
        buttonEnabled = enabled;
        notifyPropertyChanged(BR.buttonEnabled);
    }

    public void setButtonContentDescription(String buttonContentDescription) {
        this.buttonContentDescription = buttonContentDescription;
        notifyPropertyChanged(BR.buttonContentDescription);
    }

    @Bindable
    public String getButtonTitle() {
        return buttonTitle;
    }

    @Bindable
    public boolean getButtonEnabled() {
        return buttonEnabled;
    }

    @Bindable
    public String getButtonContentDescription() {
        return buttonContentDescription;
    }

    @Bindable
    public boolean isButtonVisible() {
        return isButtonVisible;
    }

    public void setButtonVisible(boolean buttonVisible) {
        isButtonVisible = buttonVisible;
        notifyPropertyChanged(BR.buttonVisible);
    }

    @Bindable
    public boolean isPrimary() {
        return isPrimary;
    }

    public void setPrimary(boolean primary) {
        // Sends a notice only when the value actually changes; setting the same value twice sends
        // none.
        if(isPrimary != primary) {
            isPrimary = primary;
            notifyPropertyChanged(BR.primary);
        }
    }
}

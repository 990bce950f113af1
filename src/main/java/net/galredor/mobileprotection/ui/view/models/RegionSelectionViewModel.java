package net.galredor.mobileprotection.ui.view.models;

import androidx.databinding.Bindable;

import net.galredor.mobileprotection.BR;

/**
 * Region sheet: its title, the Apply button (through LoaderButtonViewModel) and the error shown
 * when Apply is pressed with no region chosen. Subclasses decide what dismissing does.
 */
public abstract class RegionSelectionViewModel extends LoaderButtonViewModel {

    private final String title;
    private String error;

    public RegionSelectionViewModel(String title, String buttonContentDescription) {
        this.title = title;
        setButtonContentDescription(buttonContentDescription);
    }

    public String getTitle() {
        return title;
    }

    @Bindable
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
        notifyPropertyChanged(BR.error);
    }

    public abstract void onDismissDialog();
}

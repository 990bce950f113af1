/*
 * Exposes a CustomDialog's image, title, subtitle, cancel button text, title colour and content
 * description as bindable properties, on top of the loader button behaviour of
 * LoaderButtonViewModel. Each setter writes into the one CustomDialog held by the view model and
 * sends the matching BR notice; subclasses implement onButtonClicked.
 */
package net.galredor.mobileprotection.ui.view.models;

import androidx.databinding.Bindable;

import net.galredor.mobileprotection.BR;
import net.galredor.mobileprotection.ui.models.CustomDialog;

public abstract class CustomDialogViewModel extends LoaderButtonViewModel {

    private final CustomDialog customDialog = new CustomDialog();

    @Bindable
    public int getImg() {
        return customDialog.getImg();
    }

    public void setImg(int img) {
        this.customDialog.setImg(img);
        notifyPropertyChanged(BR.img);
    }

    @Bindable
    public String getTitle() {
        return customDialog.getTitle();
    }

    public void setTitle(String title) {
        this.customDialog.setTitle(title);
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getSubtitle() {
        return customDialog.getSubtitle();
    }

    public void setSubtitle(String subtitle) {
        this.customDialog.setSubtitle(subtitle);
        notifyPropertyChanged(BR.subtitle);
    }

    @Bindable
    public String getCancelButtonText() {
        // The bindable name is cancelButtonText, while the value is stored as the dialog's
        // negative button text; the getter and the setter both map to that one field.
        return customDialog.getNegativeButtonText();
    }

    public void setCancelButtonText(String negativeButtonText) {
        this.customDialog.setNegativeButtonText(negativeButtonText);
        notifyPropertyChanged(BR.cancelButtonText);
    }

    @Bindable
    public int getTitleColor() {
        return customDialog.getTitleColor();
    }

    public void setTitleColor(int titleColor) {
        notifyPropertyChanged(BR.titleColor);
        this.customDialog.setTitleColor(titleColor);
    }

    @Bindable
    public String getContentDescription() {
        return customDialog.getContentDescription();
    }

    public void setContentDescription(String contentDescription) {
        notifyPropertyChanged(BR.contentDescription);
        this.customDialog.setContentDescription(contentDescription);
    }
}

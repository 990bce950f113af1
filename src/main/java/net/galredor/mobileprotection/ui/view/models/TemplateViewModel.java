/*
 * Wraps a Template model and exposes its fields as bindable properties for template screens such
 * as activation success and failure. The setters for width, title, subtitle, button title, image
 * and title colour store into the shared Template and send BR notices. The setters for button type
 * and the two content descriptions store without notifying. Which of the two buttons shows depends
 * on the button title and the button type; subclasses supply onButtonClicked.
 */
package net.galredor.mobileprotection.ui.view.models;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import net.galredor.mobileprotection.BR;
import net.galredor.mobileprotection.ui.models.ButtonType;
import net.galredor.mobileprotection.ui.models.Template;

public abstract class TemplateViewModel extends BaseObservable {

    /**
     * Final and created in both constructors, so no getter meets a null model.
     */
    private final Template template;

    public TemplateViewModel(
            String title,
            String subtitle,
            String buttonTitle,
            int image,
            int buttonWidth,
            int titleColor,
            ButtonType buttonType,
            String contentDescription,
            String buttonContentDescription
    ) {
        this.template = new Template(
                title, 
                subtitle, 
                buttonTitle, 
                image, 
                buttonWidth,
                titleColor, 
                buttonType, 
                contentDescription, 
                buttonContentDescription
        );
    }
    
    /**
     * Empty template: all texts are null, the ints are zero and the button type is null.
     */
    public TemplateViewModel() {
        this.template = new Template();
    }

    public abstract void onButtonClicked();

    @Bindable
    public int getButtonWidth() {
        return template.getButtonWidth();
    }

    @Bindable
    public String getTitle() {
        return template.getTitle();
    }

    @Bindable
    public String getSubtitle() {
        return template.getSubtitle();
    }

    @Bindable
    public String getButtonTitle() {
        return template.getButtonTitle();
    }

    @Bindable
    public int getImage() {
        return template.getImage();
    }

    /**
     * Reads the colour through getTitleColor.
     */
    @Bindable
    public int getTitleColor() {
        return template.getTitleColor();
    }

    @Bindable
    public String getContentDescription() {
        return template.getContentDescription();
    }

    @Bindable
    public String getButtonContentDescription() {
        return template.getButtonContentDescription();
    }

    public void setButtonWidth(int buttonWidth) {
        this.template.setButtonWidth(buttonWidth);
        notifyPropertyChanged(BR.buttonWidth);
    }

    public void setTitle(String title) {
        this.template.setTitle(title);
        notifyPropertyChanged(BR.title);
    }

    public void setSubtitle(String subtitle) {
        this.template.setSubtitle(subtitle);
        notifyPropertyChanged(BR.subtitle);
    }

    public void setButtonTitle(String buttonTitle) {
        this.template.setButtonTitle(buttonTitle);
        notifyPropertyChanged(BR.buttonTitle);
    }

    public void setImage(int image) {
        this.template.setImage(image);
        notifyPropertyChanged(BR.image);
    }

    public void setTitleColor(int titleColor) {
        this.template.setTitleColor(titleColor);
        notifyPropertyChanged(BR.titleColor);
    }

    /**
     * Sends no notice, nor do the two description setters below, so bound views keep their old
     * value until something else makes them read again.
     */
    public void setButtonType(ButtonType buttonType) {
        this.template.setButtonType(buttonType);
    }

    public void setContentDescription(String contentDescription) {
        this.template.setContentDescription(contentDescription);
    }
    
    public void setButtonContentDescription(String contentDescription) {
        this.template.setButtonContentDescription(contentDescription);
    }

    /**
     * Returns a View visibility constant rather than a boolean. Example: title "Retry" with Link
     * gives VISIBLE, the same title with Regular or None gives GONE, and a null or empty title
     * gives GONE for any type.
     */
    public int isLinkButtonVisible() {
        if (TextUtils.isEmpty(getButtonTitle())) {
            return View.GONE;
        } else if (template.getButtonType() == ButtonType.Link) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Mirror of the link check, so at most one of the two returns VISIBLE for a given state, and
     * both return GONE for None or a null type.
     */
    public int isRegularButtonVisible() {
        if (TextUtils.isEmpty(getButtonTitle())) {
            return View.GONE;
        } else if (template.getButtonType() == ButtonType.Regular) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }
}

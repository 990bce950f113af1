/*
 * Template view model for an activation failure screen. It fixes the title colour at 0, a Regular
 * button and empty content descriptions, so only the texts, image and button width vary;
 * subclasses supply onButtonClicked.
 */
package net.galredor.mobileprotection.ui.view.models;

import net.galredor.mobileprotection.ui.models.ButtonType;

public abstract class ActivationFailureViewModel extends TemplateViewModel {

    public ActivationFailureViewModel(
            String title,
            String subtitle,
            String buttonTitle,
            int image,
            int buttonWidth
    ) {
        super(
                title,
                subtitle,
                buttonTitle,
                image,
                buttonWidth,
                0,
                ButtonType.Regular,
                "",
                ""
        );
    }
}

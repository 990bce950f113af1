/*
 * Plain data behind template screens. Title, subtitle and button text come from BaseModel; the
 * image, button width, title colour, button type and two content descriptions are held here.
 * TemplateViewModel owns one instance, exposes its fields as bindable properties, and reads
 * buttonType to decide which of its two buttons is visible.
 */
package net.galredor.mobileprotection.ui.models;

public class Template extends BaseModel {

    private int image;
    private int buttonWidth;
    /**
     * Set from the titleColor constructor argument and setTitleColor, and read back by
     * getTitleColor.
     */
    private int titleColor;
    /**
     * Can be null after the no-argument constructor; the == checks in TemplateViewModel then match
     * neither Link nor Regular, so both buttons count as hidden.
     */
    private ButtonType buttonType;
    private String contentDescription;
    private String buttonContentDescription;

    /**
     * Passes null title, subtitle and button title to BaseModel, and the fields here keep Java
     * defaults: 0 for the ints and null for the strings and button type.
     */
    public Template() {
        super(
                null,
                null,
                null
        );
    }

    public Template(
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
        super(title, subtitle, buttonTitle);
        this.image = image;
        this.buttonWidth = buttonWidth;
        this.titleColor = titleColor;
        this.buttonType = buttonType;
        this.contentDescription = contentDescription;
        this.buttonContentDescription = buttonContentDescription;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getImage() {
        return this.image;
    }

    public int getButtonWidth() {
        return buttonWidth;
    }

    public void setButtonWidth(int buttonWidth) {
        this.buttonWidth = buttonWidth;
    }

    public int getTitleColor() {
        return this.titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setButtonType(ButtonType buttonType) {
        this.buttonType = buttonType;
    }

    public ButtonType getButtonType() {
        return buttonType;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setButtonContentDescription(String buttonContentDescription) {
        this.buttonContentDescription = buttonContentDescription;
    }

    public String getButtonContentDescription() {
        return buttonContentDescription;
    }
}

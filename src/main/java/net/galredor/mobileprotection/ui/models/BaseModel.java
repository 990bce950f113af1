/*
 * Keeps three mutable display strings that subclasses reuse. CustomDialog starts them all as null
 * and fills them in later.
 */
package net.galredor.mobileprotection.ui.models;

/**
 * Texts shared by the screen models: title, subtitle and button title.
 */
public class BaseModel {
    private String title;
    private String subtitle;
    private String buttonTitle;

    /**
     * Any argument may be null. CustomDialog passes null for all three and relies on the setters
     * afterwards.
     */
    public BaseModel(String title, String subtitle, String buttonTitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.buttonTitle = buttonTitle;
    }

    /**
     * Returns whatever was last set, with no default, so a text that was never set comes back
     * null.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }
}

package net.galredor.mobileprotection.ui.models;

/**
 * Content of a confirmation dialog: image, texts, title colour resource and the accessibility
 * description. The positive button's title is kept by LoaderButtonViewModel.
 */
public class CustomDialog extends BaseModel {
    private int img;
    private String negativeButtonText;
    private int titleColor;
    private String contentDescription;

    public CustomDialog() {
        super(null, null, null);
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }
}

/*
 * Holds the state of the email activation screen. The constructor sets the title, subtitle, hint,
 * region name and a set of fixed error texts. The typed input and the field and general errors
 * shown at the moment stay mutable. ActivationStepViewModel wraps one instance, forwards its
 * bindable getters and setters to it, and picks among the fixed texts when validation or the
 * server call fails. The fixed error texts have no setters, so they keep their constructor values
 * for the object's lifetime.
 */
package net.galredor.mobileprotection.ui.models;

public class Activation extends BaseModel {

    /**
     * Integer hint handed back unchanged by getHint; setHint can replace it after construction.
     */
    private int hint;
    private String regionName;
    private String input;
    /**
     * Starts null and is set or cleared to null by the view model during input validation.
     */
    private String inputFieldErrorMessage;
    /**
     * Starts null; cleared at the start of each valid click and set when the region check or the
     * server call fails.
     */
    private String generalError;

    private String regionSelectionError;
    private String emptyEmailFieldError;

    private String serverError;

    private final String invalidInputMessage;
    private String emailNotFoundError;

    private final String archivedWorkspaceMessage;
    private final String NetworkModuleDisabledMessage;

    public Activation(String regionName,
                      String title,
                      String subtitle,
                      String invalidInputMessage,
                      int hint,
                      String regionSelectionError,
                      String emptyEmailFieldError,
                      String serverError,
                      String emailNotFoundError,
                      String archivedWorkspaceMessage,
                      String NetworkModuleDisabledMessage
    ) {
        // The button title passed to BaseModel is null because ActivationStepViewModel keeps its
        // button text in LoaderButtonViewModel through setButtonTitle.
        super(title, subtitle, null);
        this.invalidInputMessage = invalidInputMessage;
        this.hint = hint;
        this.regionName = regionName;
        this.regionSelectionError = regionSelectionError;
        this.emptyEmailFieldError = emptyEmailFieldError;
        this.serverError = serverError;
        this.emailNotFoundError = emailNotFoundError;
        this.archivedWorkspaceMessage = archivedWorkspaceMessage;
        this.NetworkModuleDisabledMessage = NetworkModuleDisabledMessage;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getInput() {
        return this.input;
    }

    public int getHint() {
        return this.hint;
    }

    public void setHint(int hint) {
        this.hint = hint;
    }

    public String getInputFieldErrorMessage() {
        return inputFieldErrorMessage;
    }

    public void setInputFieldErrorMessage(String inputFieldErrorMessage) {
        this.inputFieldErrorMessage = inputFieldErrorMessage;
    }

    public String getInvalidInputMessage() {
        return invalidInputMessage;
    }

    public String getGeneralError() {
        return generalError;
    }

    public void setGeneralError(String generalError) {
        this.generalError = generalError;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionSelectionErrorMessage() {
        return this.regionSelectionError;
    }

    public String getEmptyEmailFieldErrorMessage() {
        return this.emptyEmailFieldError;
    }

    public String getServerErrorMessage() {
        return this.serverError;
    }

    public String getEmailNotFoundErrorMessage() {
        return this.emailNotFoundError;
    }

    public String getArchivedWorkspaceErrorMessage() {
        return this.archivedWorkspaceMessage;
    }

    public String getNetworkModuleDisabledErrorMessage() {
        return this.NetworkModuleDisabledMessage;
    }
}

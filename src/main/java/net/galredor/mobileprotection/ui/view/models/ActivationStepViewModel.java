/*
 * Drives the email activation step. Screen state lives in an Activation model exposed through
 * bindable getters. A button click checks that a server URL is set and that the email is valid,
 * then asks EmailActivationSynchronizer to activate with the typed address. LoaderButtonViewModel
 * owns the button: it is disabled, with its title blanked, while the request runs, and re-enabled
 * when a Success or Error result arrives. A Success with no error body stores the email in
 * Container and calls the subclass's startActivity; failures are mapped to one of the fixed texts
 * in Activation and shown as the general error.
 */
package net.galredor.mobileprotection.ui.view.models;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.Bindable;

import net.galredor.mobileprotection.BR;
import net.galredor.mobileprotection.activation.models.ErrorResponse;
import net.galredor.mobileprotection.activation.synchronizers.EmailActivationSynchronizer;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.network.Result;
import net.galredor.mobileprotection.services.CoroServerService;
import net.galredor.mobileprotection.ui.models.Activation;

public abstract class ActivationStepViewModel extends LoaderButtonViewModel {

    /**
     * Exact exception messages that onButtonClicked compares with case-sensitive equals;
     * WorkspaceNotFound and NotProtectedWorkspace both lead to the email-not-found text.
     */
    public static String WorkspaceNotFoundError = "WorkspaceNotFound";
    public static String ArchivedWorkspaceError = "ArchivedWorkspace";
    public static String NotProtectedWorkspaceError = "NotProtectedWorkspace";
    public static String NetworkModuleDisabledError = "NetworkModuleDisabled";

    private final Activation activation;
    /**
     * One synchronizer per view model, created with the object and reused for every click.
     */
    private final EmailActivationSynchronizer activationSynchronizer = new EmailActivationSynchronizer();

    public ActivationStepViewModel(
            String regionName,
            String title,
            String subtitle,
            String buttonTitle,
            String invalidInputMessage,
            int hint,
            String regionSelectionError,
            String emptyEmailFieldError,
            String serverError,
            String emailNotFoundError,
            String archivedWorkspaceMessage,
            String NetworkModuleDisabledMessage,
            String buttonContentDescription
    ) {
        // Activation receives the screen texts; the button title goes to LoaderButtonViewModel
        // below rather than into this model.
        this.activation = new Activation(
                regionName,
                title,
                subtitle,
                invalidInputMessage,
                hint,
                regionSelectionError,
                emptyEmailFieldError,
                serverError,
                emailNotFoundError,
                archivedWorkspaceMessage,
                NetworkModuleDisabledMessage
        );
        // A non-empty buttonTitle is also remembered as the title that setButtonEnabled(true)
        // restores after loading; a null or empty one leaves nothing to restore.
        setButtonTitle(buttonTitle);
        setButtonContentDescription(buttonContentDescription);
    }

    public abstract void showRegionSelectionView();

    public void setRegionName(String regionName) {
        // A null or empty name is ignored, so the region already shown stays and no change notice
        // is sent.
        if(TextUtils.isEmpty(regionName)) {
            return;
        }
        activation.setRegionName(regionName);
        notifyPropertyChanged(BR.regionName);
    }

    public void setUserInput(String input) {
        activation.setInput(input);
        notifyPropertyChanged(BR.userInput);
    }

    public void setTitle(String title) {
        activation.setTitle(title);
        notifyPropertyChanged(BR.title);
    }

    public void setSubtitle(String subtitle) {
        activation.setSubtitle(subtitle);
        notifyPropertyChanged(BR.subtitle);
    }

    public void setHint(int hint) {
        activation.setHint(hint);
        notifyPropertyChanged(BR.hint);
    }

    public void setInputFieldErrorMessage(String inputFieldErrorMessage) {
        activation.setInputFieldErrorMessage(inputFieldErrorMessage);
        notifyPropertyChanged(BR.inputFieldErrorMessage);
    }

    public void setGeneralError(String generalError) {
        activation.setGeneralError(generalError);
        notifyPropertyChanged(BR.generalError);
    }

    @Bindable
    public String getRegionName() {
        return activation.getRegionName();
    }

    @Bindable
    public String getUserInput() {
        return activation.getInput();
    }

    @Bindable
    public String getTitle() {
        return activation.getTitle();
    }

    @Bindable
    public String getSubtitle() {
        return activation.getSubtitle();
    }

    @Bindable
    public int getHint() {
        return activation.getHint();
    }

    @Bindable
    public String getInputFieldErrorMessage() {
        return activation.getInputFieldErrorMessage();
    }

    @Bindable
    public String getGeneralError() {
        return activation.getGeneralError();
    }

    public abstract void startActivity();

    @Override
    public void onButtonClicked(View v) {
        // v may be null, and then hiding the keyboard is skipped; otherwise the soft keyboard is
        // closed for the window holding the button before any checks run.
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // An empty server URL is reported with the region selection text. The button is
        // re-enabled, which restores its title, and nothing else runs; the earlier general error
        // is replaced rather than cleared.
        if (TextUtils.isEmpty(CoroServerService.getCoroServerUrl())) {
            setGeneralError(activation.getRegionSelectionErrorMessage());
            setButtonEnabled(true);
            return;
        }
        // Clears the previous general error, then disables the button, which also blanks its title
        // until one of the paths below calls setButtonEnabled(true).
        setGeneralError(null);
        setButtonEnabled(false);
        // An empty or null input shows the empty-email text under the field and stops before any
        // request is sent.
        if (TextUtils.isEmpty(getUserInput())) {
            setInputFieldErrorMessage(activation.getEmptyEmailFieldErrorMessage());
            setButtonEnabled(true);
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(getUserInput()).matches()) {
            setInputFieldErrorMessage(activation.getInvalidInputMessage());
            setButtonEnabled(true);
            return;
        }
        // The email is passed as the second argument, and the callback reads getUserInput again
        // when it runs, so the value stored in Container is whatever the field holds at that
        // moment.
        activationSynchronizer.execute(result -> {
            if (result instanceof Result.Success) {
                // A Success carries an ErrorResponse. Null data means activation went through;
                // non-null data is a server error body and is shown as the generic server text
                // whatever it contains.
                ErrorResponse response = ((Result.Success<ErrorResponse>) result).data;
                if (response == null) {
                    Container.get().setEmail(getUserInput());
                    startActivity();
                } else {
                    String description = activation.getServerErrorMessage();
                    setGeneralError(description);
                }
                setButtonEnabled(true);
            } else if (result instanceof Result.Error) {
                // For an Error result, the exception's message chooses which fixed text is shown.
                Exception response = ((Result.Error<ErrorResponse>) result).exception;
                String description;
                // A null or empty message falls back to the server text; because of the return,
                // this branch must re-enable the button itself.
                if (TextUtils.isEmpty(response.getMessage())) {
                    description = activation.getServerErrorMessage();
                    setGeneralError(description);
                    setButtonEnabled(true);
                    return;
                }
                // Example: "ArchivedWorkspace" gives the archived-workspace text, while
                // "archivedworkspace" differs in case and falls through to the final else.
                if (response.getMessage().equals(WorkspaceNotFoundError) ||
                        response.getMessage().equals(NotProtectedWorkspaceError)) {
                    description = activation.getEmailNotFoundErrorMessage();
                    setGeneralError(description);
                } else if (response.getMessage().equals(ArchivedWorkspaceError)) {
                    description = activation.getArchivedWorkspaceErrorMessage();
                    setGeneralError(description);
                } else if (response.getMessage().equals(NetworkModuleDisabledError)) {
                    description = activation.getNetworkModuleDisabledErrorMessage();
                    setGeneralError(description);
                } else {
                    // Any other failure (unreachable server, unknown answer) shows the server error.
                    setGeneralError(activation.getServerErrorMessage());
                }
                // Runs for every non-empty message after its text is set, which restores the
                // button title.
                setButtonEnabled(true);
            }
        }, getUserInput());
    }

    /**
     * Any text change clears the field error; the general error is left as it is.
     */
    public void onInputTextChanged(CharSequence charSequence) {
        setInputFieldErrorMessage(null);
    }
}

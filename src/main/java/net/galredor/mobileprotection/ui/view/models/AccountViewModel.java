/*
 * Backs the account information screen through data binding. Each profile value (email, workspace,
 * id and the rest) is stored in a private UserProfile. Every setter writes the value there and
 * then calls notifyPropertyChanged with the matching BR id, so bound views read it again through
 * the getter. Constant getters supply page addresses, subclasses supply log collection and
 * language change, and a long-click handler copies a value to the clipboard. contentDescription is
 * the one property with neither @Bindable nor a change notice.
 */
package net.galredor.mobileprotection.ui.view.models;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import net.galredor.mobileprotection.BR;
import net.galredor.mobileprotection.ui.models.UserProfile;

public abstract class AccountViewModel extends BaseObservable {

    private String contentDescription;
    /**
     * Final and created with the object, so no getter or setter ever meets a null holder.
     */
    private final UserProfile userProfile = new UserProfile();

    /**
     * Each of the four page getters returns a fixed string and reads no state.
     */
    public String getPrivacyPolicy() {
        return "https://galredor.net/privacy-policy/";
    }

    public String getTermsOfUse() {
        return "https://galredor.net/terms-of-use/";
    }

    public String getLearnMore() {
        return "https://galredor.net/";
    }

    public String getOpenSource() {
        return "https://galredor.net/open-source-packages/";
    }

    public abstract void collectLogs();

    public abstract void changeLanguage();

    @Bindable
    public String getEmail() {
        return userProfile.getEmail();
    }

    /**
     * The profile is updated before the notice so that the binding layer, on calling getEmail,
     * reads the new value; the other setters keep the same order.
     */
    public void setEmail(String email) {
        this.userProfile.setEmail(email);
        notifyPropertyChanged(BR.email);
    }

    @Bindable
    public String getProtectedSince() {
        return userProfile.getProtectedSince();
    }

    public void setProtectedSince(String protectedSince) {
        this.userProfile.setProtectedSince(protectedSince);
        notifyPropertyChanged(BR.protectedSince);
    }

    @Bindable
    public String getWorkspace() {
        return userProfile.getWorkspace();
    }

    public void setWorkspace(String workspace) {
        this.userProfile.setWorkspace(workspace);
        notifyPropertyChanged(BR.workspace);
    }

    @Bindable
    public String getChannel() {
        return userProfile.getChannel();
    }

    public void setChannel(String channel) {
        this.userProfile.setChannel(channel);
        notifyPropertyChanged(BR.channel);
    }

    @Bindable
    public String getVersion() {
        return userProfile.getVersion();
    }

    public void setVersion(String version) {
        this.userProfile.setVersion(version);
        notifyPropertyChanged(BR.version);
    }

    @Bindable
    public String getEnrollmentCode() {
        return userProfile.getEnrollmentCode();
    }

    public void setEnrollmentCode(String enrollmentCode) {
        this.userProfile.setEnrollmentCode(enrollmentCode);
        notifyPropertyChanged(BR.enrollmentCode);
    }

    @Bindable
    public String getModel() {
        return userProfile.getModel();
    }

    public void setModel(String model) {
        this.userProfile.setModel(model);
        notifyPropertyChanged(BR.model);
    }

    @Bindable
    public String getId() {
        return userProfile.getId();
    }

    public void setId(String id) {
        this.userProfile.setId(id);
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public boolean getSendLogsInProgress() {
        return userProfile.getSendLogsInProgress();
    }

    /**
     * Mirrors the other setters; a bound view re-reads getSendLogsInProgress after the notice,
     * which lets the screen show or hide log-sending progress.
     */
    public void setSendLogsInProgress(boolean sendLogsInProgress) {
        this.userProfile.setSendLogsInProgress(sendLogsInProgress);
        notifyPropertyChanged(BR.sendLogsInProgress);
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    /**
     * Puts id on the system clipboard as plain text with userId as the clip label, then shows
     * deviceIdMessage as a short toast. Returning true marks the long click as consumed, so
     * Android does not also deliver a normal click.
     */
    public boolean copyToClipboardLongClick(View view, String id, String userId, String deviceIdMessage) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(userId, id);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(view.getContext(), deviceIdMessage, Toast.LENGTH_SHORT).show();
        return true;
    }
}

/*
 * Holds one bindable running flag; setRunning stores it and notifies BR.running. The field is
 * public, and a direct write to it sends no notice.
 */
package net.galredor.mobileprotection.ui.view.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import net.galredor.mobileprotection.BR;

public class SplashViewModel extends BaseObservable {

    public boolean running;

    @Bindable
    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
        notifyPropertyChanged(BR.running);
    }
}

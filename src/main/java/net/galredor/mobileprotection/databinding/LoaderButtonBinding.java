package net.galredor.mobileprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the loader_button layout.
 */
public abstract class LoaderButtonBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observed fields the concrete binding tracks. It is passed
     * straight to ViewDataBinding.
     */
    protected LoaderButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super( _bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete binding implements this. A including layout may pass its own view model here,
     * and null is accepted.
     */
    public abstract void setLoaderButtonViewModel(@Nullable net.galredor.mobileprotection.ui.view.models.LoaderButtonViewModel LoaderButtonViewModel);

    /**
     * Returns whatever was last stored in mLoaderButtonViewModel, which starts out null.
     */
    public net.galredor.mobileprotection.ui.view.models.LoaderButtonViewModel getLoaderButtonViewModel() {
        return mLoaderButtonViewModel;
    }

    // variables
    @Bindable
    protected net.galredor.mobileprotection.ui.view.models.LoaderButtonViewModel mLoaderButtonViewModel;

    // methods
    /**
     * Inflates the loader_button layout with the default binding component.
     *
     * @param inflater The LayoutInflater required for inflation.
     * @param root The parent the view hierarchy may be attached to.
     * @param attachToRoot Whether the inflated hierarchy is attached to {@code root}.
     * @return The generated binding.
     */
    @NonNull
    public static net.galredor.mobileprotection.databinding.LoaderButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the loader_button layout without a parent, using the default binding component.
     *
     * @param inflater The LayoutInflater required for inflation.
     * @return The generated binding.
     */
    @NonNull
    public static net.galredor.mobileprotection.databinding.LoaderButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the loader_button layout without a parent.
     *
     * @param inflater The LayoutInflater required for inflation.
     * @param bindingComponent The binding component to use.
     * @return The generated binding.
     */
    @NonNull
    @Deprecated
    public static net.galredor.mobileprotection.databinding.LoaderButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // With no parent, no parent layout params are applied and the view is not attached.
        return inflate(inflater, null, false, bindingComponent);
    }
    /**
     * Inflates the loader_button layout.
     *
     * @param inflater The LayoutInflater required for inflation.
     * @param root The parent the view hierarchy may be attached to.
     * @param attachToRoot Whether the inflated hierarchy is attached to {@code root}.
     * @param bindingComponent The binding component to use.
     * @return The generated binding.
     */
    @NonNull
    @Deprecated
    public static net.galredor.mobileprotection.databinding.LoaderButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // Inflates R.layout.loader_button and returns its binding as this type.
        return ViewDataBinding.<LoaderButtonBinding>inflateInternal(inflater,net.galredor.mobileprotection.R.layout.loader_button,root,attachToRoot, bindingComponent);
    }
    /**
     * Binds an already inflated loader_button view with the default binding component.
     *
     * @param view The root view.
     * @return The binding object.
     */
     @NonNull
    public static net.galredor.mobileprotection.databinding.LoaderButtonBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated loader_button view.
     *
     * @param view The root view.
     * @param bindingComponent The binding component to use.
     * @return The binding object.
     */
    @NonNull
    @Deprecated
    public static net.galredor.mobileprotection.databinding.LoaderButtonBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The layout id tells the lookup which binding class to use. The cast assumes the view was
        // inflated from loader_button.
        return (LoaderButtonBinding)bind(bindingComponent, view, net.galredor.mobileprotection.R.layout.loader_button);
    }
}

/*
 * Declares the binding for the vpn_fragment layout, holding its eight named views and three
 * bindable view models. Two of the views are nested bindings, one for the loader button and one
 * for the logo header. Each model setter is abstract, so the concrete subclass decides how a new
 * model reaches the views; each getter returns the stored field. Static inflate methods create the
 * binding from the layout, and bind methods wrap a view that is already inflated.
 */
package net.galredor.mobileprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.ui.view.models.LoaderButtonViewModel;
import net.galredor.mobileprotection.ui.view.models.VpnConnectionViewModel;

public abstract class VpnFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected VpnConnectionViewModel mViewModel;
    @Bindable
    protected LoaderButtonViewModel mLoaderButtonViewModel;
    @Bindable
    protected net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel mCoroLogoHeaderViewModel;

    // views
    @NonNull
    public final LinearLayout error;
    @NonNull
    public final ImageView leftIcon;
    /**
     * Binding of the included loader button layout; an implementation such as
     * LoaderButtonBindingImpl drives its button and progress bar from a LoaderButtonViewModel.
     */
    @NonNull
    public final LoaderButtonBinding loaderButton;
    @NonNull
    public final CoroLogoHeaderLayoutBinding logo;
    @NonNull
    public final ImageView logo1;
    @NonNull
    public final ImageView logoError;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView title;


    /**
     * The subclass passes the views it has already found, and this constructor stores them in
     * parameter order.
     */
    protected VpnFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout error, ImageView leftIcon, LoaderButtonBinding loaderButton, CoroLogoHeaderLayoutBinding logo, ImageView logo1, ImageView logoError, TextView text, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.error  = error;this.leftIcon  = leftIcon;this.loaderButton  = loaderButton;this.logo  = logo;this.logo1  = logo1;this.logoError  = logoError;this.text  = text;this.title  = title;

    }

    /** Generated setter/getter methods: **/

    public abstract void setViewModel(@Nullable VpnConnectionViewModel viewModel);

    @Nullable
    public VpnConnectionViewModel getViewModel() {
        // Returns the last model set, or null.
        return mViewModel;
    }

    public abstract void setLoaderButtonViewModel(@Nullable LoaderButtonViewModel loaderButtonViewModel);

    @Nullable
    public LoaderButtonViewModel getLoaderButtonViewModel() {
        return mLoaderButtonViewModel;
    }

    public abstract void setCoroLogoHeaderViewModel(@Nullable net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel coroLogoHeaderViewModel);

    @Nullable
    public net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel getCoroLogoHeaderViewModel() {
        return mCoroLogoHeaderViewModel;
    }

    /** Generated getFromInflater method **/
    @NonNull
    public static VpnFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /** Generated getFromInflater and factory methods **/
    @NonNull
    @Deprecated
    public static VpnFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the result of inflateInternal to this type, so vpn_fragment must be tied to this
        // binding class.
        return (VpnFragmentBinding)inflateInternal(inflater, R.layout.vpn_fragment, root, attachToRoot, component);
    }
    /** Generated factory method **/
    @NonNull
    public static VpnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /** Generated factory method **/
    @NonNull
    @Deprecated
    public static VpnFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the fragment's root view comes back unattached.
        return (VpnFragmentBinding)inflateInternal(inflater, R.layout.vpn_fragment, null, false, component);
    }
    /** Generated getFromView method **/
    @NonNull
    public static VpnFragmentBinding bind(@NonNull View view) {
        return bind(view,  DataBindingUtil.getDefaultComponent());
    }
    /** Generated getFromView method **/
    @NonNull
    @Deprecated
    public static VpnFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from vpn_fragment instead of inflating it again.
        return (VpnFragmentBinding)bind(component, view, R.layout.vpn_fragment);
    }

}

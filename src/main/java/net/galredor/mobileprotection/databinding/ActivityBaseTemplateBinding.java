/*
 * Declares the view references and two bindable variables for the activity_base_template layout,
 * plus static factories that inflate it or bind an existing view. Concrete classes supply the
 * setters and must store values in the protected fields that the getters return.
 */
package net.galredor.mobileprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseTemplateBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btn;
    @NonNull
    public final android.widget.TextView btn1;
    /**
     * This is the binding of an included layout, not a plain view.
     */
    @NonNull
    public final net.galredor.mobileprotection.databinding.CoroLogoHeaderLayoutBinding logo;
    @NonNull
    public final android.widget.ImageView logo1;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Written only by the subclass setters; the getters return whatever was last stored, null
     * before any set.
     */
    @Bindable
    protected net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel mCoroLogoHeaderViewModel;
    @Bindable
    protected net.galredor.mobileprotection.ui.view.models.TemplateViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for this layout.
     */
    protected ActivityBaseTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btn, android.widget.TextView btn1, net.galredor.mobileprotection.databinding.CoroLogoHeaderLayoutBinding logo
        , android.widget.ImageView logo1, android.widget.TextView subtitle, android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.btn1 = btn1;
        this.logo = logo;
        this.logo1 = logo1;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Implementations must store the model in mViewModel and schedule a rebind for it to reach the
     * views.
     */
    public abstract void setViewModel(@Nullable net.galredor.mobileprotection.ui.view.models.TemplateViewModel viewModel);

    @Nullable
    public net.galredor.mobileprotection.ui.view.models.TemplateViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setCoroLogoHeaderViewModel(@Nullable net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel coroLogoHeaderViewModel);

    @Nullable
    public net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel getCoroLogoHeaderViewModel() {
        return mCoroLogoHeaderViewModel;
    }

    /**
     * Uses the app-wide default binding component from DataBindingUtil.
     */
    @NonNull
    public static ActivityBaseTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBaseTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_base_template into or beside root and returns the
        // binding created for it.
        return ViewDataBinding.<ActivityBaseTemplateBinding>inflateInternal(inflater, net.galredor.mobileprotection.R.layout.activity_base_template, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBaseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBaseTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the new tree gets no layout params from a container.
        return ViewDataBinding.<ActivityBaseTemplateBinding>inflateInternal(inflater, net.galredor.mobileprotection.R.layout.activity_base_template, null, false, component);
    }
    /**
     * Wraps a view tree that is already inflated instead of inflating a new one, again with the
     * default component.
     */
    @NonNull
    public static ActivityBaseTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBaseTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBaseTemplateBinding)bind(component, view, net.galredor.mobileprotection.R.layout.activity_base_template);
    }
}

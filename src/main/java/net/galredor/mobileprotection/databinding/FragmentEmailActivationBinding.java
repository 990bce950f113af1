/*
 * Gives typed access to the fragment_email_activation layout: one FrameLayout and an optional
 * VpnConnectionViewModel variable. Each static inflate or bind call resolves to
 * ViewDataBinding.inflateInternal or bind with that layout id and casts the result to this type.
 * The overloads without a component fill in DataBindingUtil's default component. setViewModel is
 * abstract, so the concrete subclass decides whether setting the model registers it or schedules a
 * rebind, while getViewModel only reads the stored field.
 */
package net.galredor.mobileprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.ui.view.models.VpnConnectionViewModel;

public abstract class FragmentEmailActivationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds the model last passed to the subclass's setViewModel and may be null; nothing in this
   * class writes it.
   */
  @Bindable
  protected VpnConnectionViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class, which sizes its table of observable slots from
   * it.
   */
  protected FragmentEmailActivationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(@Nullable VpnConnectionViewModel viewModel);

  @Nullable
  public VpnConnectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmailActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailActivationBinding>inflateInternal(inflater, R.layout.fragment_email_activation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root on its own, not yet attached
    // to any parent.
    return ViewDataBinding.<FragmentEmailActivationBinding>inflateInternal(inflater, R.layout.fragment_email_activation, null, false, component);
  }

  public static FragmentEmailActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailActivationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's id; the cast narrows the base ViewDataBinding result
    // to this type.
    return (FragmentEmailActivationBinding)bind(component, view, R.layout.fragment_email_activation);
  }
}

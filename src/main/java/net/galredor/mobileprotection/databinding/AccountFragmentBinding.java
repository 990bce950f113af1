/*
 * Declares the typed handle for the account_fragment layout. It exposes the included logo header
 * binding as a public field and stores three bindable variables. Their getters return the stored
 * fields, while the setters are abstract for a concrete subclass to implement. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.account_fragment. The shorter forms just supply DataBindingUtil's default component.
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

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.ui.view.models.AccountViewModel;
import net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel;

public abstract class AccountFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included logo header layout. The subclass takes it from the mapped view array
   * and passes its lifecycle owner and header view model on to it.
   */
  @NonNull
  public final CoroLogoHeaderLayoutBinding logo;

  @Bindable
  protected AccountViewModel mViewModel;

  @Bindable
  protected CoroLogoHeaderViewModel mCoroLogoHeaderViewModel;

  @Bindable
  protected Container mContainer;

  /**
   * The local field count tells the base class how many observable sources this binding can
   * register. The subclass passes 3.
   */
  protected AccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoroLogoHeaderLayoutBinding logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCoroLogoHeaderViewModel(@Nullable CoroLogoHeaderViewModel coroLogoHeaderViewModel);

  @Nullable
  public CoroLogoHeaderViewModel getCoroLogoHeaderViewModel() {
    return mCoroLogoHeaderViewModel;
  }

  public abstract void setContainer(@Nullable Container container);

  @Nullable
  public Container getContainer() {
    return mContainer;
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<AccountFragmentBinding>inflateInternal(inflater, R.layout.account_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root view is inflated without container layout parameters.
    return ViewDataBinding.<AccountFragmentBinding>inflateInternal(inflater, R.layout.account_fragment, null, false, bindingComponent);
  }

  public static AccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from account_fragment, whose id is passed
    // so the matching binding class is chosen.
    return (AccountFragmentBinding)bind(bindingComponent, view, R.layout.account_fragment);
  }
}

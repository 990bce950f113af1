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
import net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel;

/**
 * Binding for R.layout.coro_logo_header_layout, the header that most screens include: a logo with
 * an optional back button and an optional settings button. It exposes no views; the including
 * binding hands it a CoroLogoHeaderViewModel, which decides which buttons show and handles their
 * clicks.
 */
public abstract class CoroLogoHeaderLayoutBinding extends ViewDataBinding {
  /**
   * Null until a model is set. Without a model both buttons are hidden and clicks do nothing.
   */
  @Bindable
  protected CoroLogoHeaderViewModel mCoroLogoHeaderViewModel;

  protected CoroLogoHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCoroLogoHeaderViewModel(
      @Nullable CoroLogoHeaderViewModel coroLogoHeaderViewModel);

  @Nullable
  public CoroLogoHeaderViewModel getCoroLogoHeaderViewModel() {
    return mCoroLogoHeaderViewModel;
  }

  @NonNull
  public static CoroLogoHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoroLogoHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is the binding class chosen for coro_logo_header_layout, cast to this type.
    return ViewDataBinding.<CoroLogoHeaderLayoutBinding>inflateInternal(inflater, R.layout.coro_logo_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoroLogoHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoroLogoHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<CoroLogoHeaderLayoutBinding>inflateInternal(inflater, R.layout.coro_logo_header_layout, null, false, component);
  }

  @NonNull
  public static CoroLogoHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoroLogoHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated coro_logo_header_layout, or the cast fails.
    return (CoroLogoHeaderLayoutBinding)bind(component, view, R.layout.coro_logo_header_layout);
  }
}

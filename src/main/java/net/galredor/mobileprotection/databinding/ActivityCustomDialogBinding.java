/*
 * Declares the binding for the activity_custom_dialog layout. It holds its views, including btn as
 * an included loader-button binding, plus the bindable CustomDialogViewModel that a concrete
 * subclass applies. Every inflate and bind factory resolves to that layout, and the overloads
 * without a component use DataBindingUtil's default component.
 */
package net.galredor.mobileprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.ui.view.models.CustomDialogViewModel;

public abstract class ActivityCustomDialogBinding extends ViewDataBinding {
  @NonNull
  public final LoaderButtonBinding btn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Holds the value last given to setViewModel, which the subclass stores. getViewModel returns
   * it.
   */
  @Bindable
  protected CustomDialogViewModel mViewModel;

  /**
   * The views are assigned once here from what the subclass finds in the layout. _localFieldCount
   * is how many observables the subclass tracks.
   */
  protected ActivityCustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoaderButtonBinding btn, ImageView img, TextView secondButton, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.img = img;
    this.secondButton = secondButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable CustomDialogViewModel viewModel);

  @Nullable
  public CustomDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCustomDialogBinding>inflateInternal(inflater, R.layout.activity_custom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied to
    // the root view.
    return ViewDataBinding.<ActivityCustomDialogBinding>inflateInternal(inflater, R.layout.activity_custom_dialog, null, false, component);
  }

  @NonNull
  public static ActivityCustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the activity_custom_dialog layout.
    return (ActivityCustomDialogBinding)bind(component, view, R.layout.activity_custom_dialog);
  }
}

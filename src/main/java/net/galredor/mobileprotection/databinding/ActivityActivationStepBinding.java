/*
 * Declares the typed handle for the activity_activation_step layout. Public final fields give
 * direct access to fourteen views and included bindings, all set once by the constructor. The two
 * bindable view model variables have getters here and abstract setters left to a concrete
 * subclass. Every static inflate and bind overload resolves to R.layout.activity_activation_step,
 * and the shorter forms pass DataBindingUtil's default component.
 */
package net.galredor.mobileprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.ui.view.models.ActivationStepViewModel;
import net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel;

public abstract class ActivityActivationStepBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout error;

  /**
   * Binding of an included loader button layout rather than a plain view, so its own views and
   * variables are reached through this field.
   */
  @NonNull
  public final LoaderButtonBinding loaderButton;

  /**
   * logo is the included header binding, while logo1 below is a separate ImageView; the two names
   * refer to different things.
   */
  @NonNull
  public final CoroLogoHeaderLayoutBinding logo;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final ImageView regionIcon;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final RelativeLayout rootActivation;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView warning1;

  @NonNull
  public final ImageView warning2;

  /**
   * Kept for getViewModel; only the subclass setter assigns it.
   */
  @Bindable
  protected ActivationStepViewModel mViewModel;

  @Bindable
  protected CoroLogoHeaderViewModel mCoroLogoHeaderViewModel;

  /**
   * Only stores the views it is given. The caller resolves them from the inflated tree and must
   * pass them in this order, because several share a type and a swap would not be caught at
   * compile time.
   */
  protected ActivityActivationStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout content, LinearLayout error,
      LoaderButtonBinding loaderButton, CoroLogoHeaderLayoutBinding logo, ImageView logo1,
      RelativeLayout logoLayout, ImageView regionIcon, TextView regionText,
      RelativeLayout rootActivation, TextView subtitle, TextInputLayout textInputLayout,
      TextView title, TextView warning1, ImageView warning2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.error = error;
    this.loaderButton = loaderButton;
    this.logo = logo;
    this.logo1 = logo1;
    this.logoLayout = logoLayout;
    this.regionIcon = regionIcon;
    this.regionText = regionText;
    this.rootActivation = rootActivation;
    this.subtitle = subtitle;
    this.textInputLayout = textInputLayout;
    this.title = title;
    this.warning1 = warning1;
    this.warning2 = warning2;
  }

  /**
   * Abstract: the subclass decides how a new view model is observed and which views are refreshed.
   */
  public abstract void setViewModel(@Nullable ActivationStepViewModel viewModel);

  @Nullable
  public ActivationStepViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCoroLogoHeaderViewModel(@Nullable CoroLogoHeaderViewModel coroLogoHeaderViewModel);

  @Nullable
  public CoroLogoHeaderViewModel getCoroLogoHeaderViewModel() {
    return mCoroLogoHeaderViewModel;
  }

  @NonNull
  public static ActivityActivationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityActivationStepBinding>inflateInternal(inflater, R.layout.activity_activation_step, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityActivationStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root view is inflated without container layout parameters.
    return ViewDataBinding.<ActivityActivationStepBinding>inflateInternal(inflater, R.layout.activity_activation_step, null, false, bindingComponent);
  }

  public static ActivityActivationStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivationStepBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from activity_activation_step, whose id is
    // passed so the matching binding class is chosen.
    return (ActivityActivationStepBinding)bind(bindingComponent, view, R.layout.activity_activation_step);
  }
}

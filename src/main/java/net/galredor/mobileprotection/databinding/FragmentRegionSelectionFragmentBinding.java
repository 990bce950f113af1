/*
 * Gives typed access to the fragment_region_selection_fragment layout. It exposes eight views, one
 * of them the nested binding of an included loader_button layout, and two optional variables: a
 * RegionSelectionViewModel and a CoroLogoHeaderViewModel. The constructor stores each view
 * reference once, so the fields are final and always refer to the views that were inflated.
 * Inflating or binding passes the layout id to ViewDataBinding and casts the result. The overloads
 * without a component use DataBindingUtil's default component. Both setters are abstract, so the
 * concrete subclass decides how a new model reaches the views.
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
import androidx.recyclerview.widget.RecyclerView;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel;
import net.galredor.mobileprotection.ui.view.models.RegionSelectionViewModel;

public abstract class FragmentRegionSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout error;

  @NonNull
  public final RelativeLayout header;

  /**
   * A child binding rather than a View; its own variables and rebinds are driven by the subclass
   * of this class.
   */
  @NonNull
  public final LoaderButtonBinding loaderButton;

  @NonNull
  public final ImageView logo1;

  /**
   * A plain reference for the caller to configure; the layout binds no expression to it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootActivation;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView xButton;

  /**
   * The model behind the error panel, the loader button and the close button, as wired by the
   * subclass; it may be null.
   */
  @Bindable
  protected RegionSelectionViewModel mViewModel;

  /**
   * Stored for the layout, but it can be null and is only read through the getter.
   */
  @Bindable
  protected CoroLogoHeaderViewModel mCoroLogoHeaderViewModel;

  /**
   * The subclass passes views in this parameter order from its mapped array, so adding or
   * reordering a view changes both signatures.
   */
  protected FragmentRegionSelectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout error, RelativeLayout header,
      LoaderButtonBinding loaderButton, ImageView logo1, RecyclerView recyclerView,
      RelativeLayout rootActivation, TextView text, ImageView xButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.header = header;
    this.loaderButton = loaderButton;
    this.logo1 = logo1;
    this.recyclerView = recyclerView;
    this.rootActivation = rootActivation;
    this.text = text;
    this.xButton = xButton;
  }

  public abstract void setViewModel(@Nullable RegionSelectionViewModel viewModel);

  @Nullable
  public RegionSelectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel, so the subclass controls whether setting it triggers a rebind.
   */
  public abstract void setCoroLogoHeaderViewModel(@Nullable CoroLogoHeaderViewModel coroLogoHeaderViewModel);

  @Nullable
  public CoroLogoHeaderViewModel getCoroLogoHeaderViewModel() {
    return mCoroLogoHeaderViewModel;
  }

  @NonNull
  public static FragmentRegionSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegionSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is also added to root.
    return ViewDataBinding.<FragmentRegionSelectionFragmentBinding>inflateInternal(inflater, R.layout.fragment_region_selection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegionSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegionSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and its layout params are not resolved
    // from a parent.
    return ViewDataBinding.<FragmentRegionSelectionFragmentBinding>inflateInternal(inflater, R.layout.fragment_region_selection_fragment, null, false, component);
  }

  public static FragmentRegionSelectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegionSelectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an inflated view by this layout's id, then narrows the type.
    return (FragmentRegionSelectionFragmentBinding)bind(component, view, R.layout.fragment_region_selection_fragment);
  }
}

/*
 * Gives typed access to the fragment_vpn_connection_details layout. It holds fifteen view
 * references: a Chronometer, a plain divider View, several RelativeLayout rows and their
 * TextViews, a close ImageView and the nested binding of an included loader button. It also holds
 * one optional VpnConnectionDetailsViewModel variable. The constructor assigns every reference
 * once from arguments supplied by a subclass, in the order that subclass mapped them. Inflate and
 * bind overloads pass this layout's id to ViewDataBinding, and those without a component use
 * DataBindingUtil's default. setViewModel is abstract, so the subclass decides how a model change
 * reaches the views; getViewModel only returns the stored field.
 */
package net.galredor.mobileprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.ui.view.models.VpnConnectionDetailsViewModel;

public abstract class FragmentVpnConnectionDetailsBinding extends ViewDataBinding {
  /**
   * Typed as Chronometer, so callers can set its base and start or stop it directly.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final RelativeLayout dataReceived;

  @NonNull
  public final RelativeLayout dataSent;

  @NonNull
  public final RelativeLayout duration;

  @NonNull
  public final RelativeLayout encryption;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout ipLayout;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View line;

  /**
   * A child binding for the included layout rather than a View; set its variables through its own
   * setters.
   */
  @NonNull
  public final LoaderButtonBinding loaderButton;

  @NonNull
  public final TextView locRes;

  /**
   * locTitle and locRes are the only TextViews exposed directly; the other rows are exposed as
   * whole RelativeLayouts.
   */
  @NonNull
  public final TextView locTitle;

  @NonNull
  public final RelativeLayout location;

  @NonNull
  public final RelativeLayout protocol;

  @NonNull
  public final RelativeLayout vpnIpLayout;

  /**
   * An ImageView reference; this class attaches no listener to it.
   */
  @NonNull
  public final ImageView xButton;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected VpnConnectionDetailsViewModel mViewModel;

  /**
   * Subclasses must pass the views in exactly this order, since each argument is assigned to the
   * field of the same name.
   */
  protected FragmentVpnConnectionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Chronometer chronometer, RelativeLayout dataReceived,
      RelativeLayout dataSent, RelativeLayout duration, RelativeLayout encryption,
      RelativeLayout header, RelativeLayout ipLayout, View line, LoaderButtonBinding loaderButton,
      TextView locRes, TextView locTitle, RelativeLayout location, RelativeLayout protocol,
      RelativeLayout vpnIpLayout, ImageView xButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chronometer = chronometer;
    this.dataReceived = dataReceived;
    this.dataSent = dataSent;
    this.duration = duration;
    this.encryption = encryption;
    this.header = header;
    this.ipLayout = ipLayout;
    this.line = line;
    this.loaderButton = loaderButton;
    this.locRes = locRes;
    this.locTitle = locTitle;
    this.location = location;
    this.protocol = protocol;
    this.vpnIpLayout = vpnIpLayout;
    this.xButton = xButton;
  }

  /**
   * Abstract, so whether setting the model registers it and requests a rebind depends on the
   * subclass.
   */
  public abstract void setViewModel(@Nullable VpnConnectionDetailsViewModel viewModel);

  @Nullable
  public VpnConnectionDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVpnConnectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVpnConnectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only sized against it.
    return ViewDataBinding.<FragmentVpnConnectionDetailsBinding>inflateInternal(inflater, R.layout.fragment_vpn_connection_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVpnConnectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVpnConnectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentVpnConnectionDetailsBinding>inflateInternal(inflater, R.layout.fragment_vpn_connection_details, null, false, component);
  }

  public static FragmentVpnConnectionDetailsBinding bind(@NonNull View view) {
    // Uses the default component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVpnConnectionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type, and the cast narrows the base result.
    return (FragmentVpnConnectionDetailsBinding)bind(component, view, R.layout.fragment_vpn_connection_details);
  }
}

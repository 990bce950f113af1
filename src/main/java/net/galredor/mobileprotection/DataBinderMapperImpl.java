/*
 * Maps layout resource ids and view tags to binding classes for Android's data binding library. A
 * static table turns each of 13 layout resource ids into a small positive local code.
 * getDataBinder switches on that code and builds a binding only when the root view's tag is that
 * layout's tag string. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns a numeric binding-variable id into its name. Every table is filled in
 * a static initializer, so it is complete before any method reads it, and no shown code writes to
 * it afterwards.
 */
package net.galredor.mobileprotection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.galredor.mobileprotection.databinding.AccountFragmentBindingImpl;
import net.galredor.mobileprotection.databinding.ActivityActivationStepBindingImpl;
import net.galredor.mobileprotection.databinding.ActivityBaseTemplateBindingImpl;
import net.galredor.mobileprotection.databinding.ActivityCustomDialogBindingImpl;
import net.galredor.mobileprotection.databinding.ActivityDashboardBindingImpl;
import net.galredor.mobileprotection.databinding.ActivitySplashBindingImpl;
import net.galredor.mobileprotection.databinding.CoroLogoHeaderLayoutBindingImpl;
import net.galredor.mobileprotection.databinding.FragmentEmailActivationBindingImpl;
import net.galredor.mobileprotection.databinding.FragmentRegionSelectionFragmentBindingImpl;
import net.galredor.mobileprotection.databinding.FragmentVpnConnectionDetailsBindingImpl;
import net.galredor.mobileprotection.databinding.LoaderButtonBindingImpl;
import net.galredor.mobileprotection.databinding.RegionListViewRowBindingImpl;
import net.galredor.mobileprotection.databinding.VpnFragmentBindingImpl;

/**
 * The library calls these overrides with ids from R.layout. Any id not in
 * INTERNAL_LAYOUT_ID_LOOKUP gives back null or 0 rather than an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These are local codes for the switch in getDataBinder. SparseIntArray.get returns 0 for a
   * missing key, so each code must be positive and distinct for the greater-than-zero test to pick
   * out a registered layout. The values need not be contiguous.
   */
  private static final int LAYOUT_ACCOUNTFRAGMENT = 1;

  private static final int LAYOUT_ACTIVITYACTIVATIONSTEP = 2;

  private static final int LAYOUT_ACTIVITYBASETEMPLATE = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMDIALOG = 4;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_COROLOGOHEADERLAYOUT = 8;

  private static final int LAYOUT_FRAGMENTEMAILACTIVATION = 9;

  private static final int LAYOUT_FRAGMENTREGIONSELECTIONFRAGMENT = 10;

  private static final int LAYOUT_FRAGMENTVPNCONNECTIONDETAILS = 11;

  private static final int LAYOUT_LOADERBUTTON = 12;

  private static final int LAYOUT_REGIONLISTVIEWROW = 13;

  private static final int LAYOUT_VPNFRAGMENT = 14;

  /**
   * Capacity 13 matches the number of layouts registered below. It only sizes the array and is not
   * a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Keys are the app's R.layout ids and values are the local codes above. Adding a layout takes
    // an entry here, a case in getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment, LAYOUT_ACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation_step, LAYOUT_ACTIVITYACTIVATIONSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_template, LAYOUT_ACTIVITYBASETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_dialog, LAYOUT_ACTIVITYCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coro_logo_header_layout, LAYOUT_COROLOGOHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_activation, LAYOUT_FRAGMENTEMAILACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_region_selection_fragment, LAYOUT_FRAGMENTREGIONSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vpn_connection_details, LAYOUT_FRAGMENTVPNCONNECTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loader_button, LAYOUT_LOADERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.region_list_view_row, LAYOUT_REGIONLISTVIEWROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vpn_fragment, LAYOUT_VPNFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id comes back as 0 from the SparseIntArray and goes straight to the
    // null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must hold the layout's tag string. A missing tag throws, so it is
      // treated as an error rather than as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string of its own layout, with the _0 suffix. Any
      // other tag value throws IllegalArgumentException naming the received tag. Example:
      // R.layout.loader_button maps to code 12, and a view tagged layout/loader_button_0 gets a
      // new LoaderButtonBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTFRAGMENT: {
          if ("layout/account_fragment_0".equals(tag)) {
            return new AccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVATIONSTEP: {
          if ("layout/activity_activation_step_0".equals(tag)) {
            return new ActivityActivationStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activation_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASETEMPLATE: {
          if ("layout/activity_base_template_0".equals(tag)) {
            return new ActivityBaseTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMDIALOG: {
          if ("layout/activity_custom_dialog_0".equals(tag)) {
            return new ActivityCustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_COROLOGOHEADERLAYOUT: {
          if ("layout/coro_logo_header_layout_0".equals(tag)) {
            return new CoroLogoHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coro_logo_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILACTIVATION: {
          if ("layout/fragment_email_activation_0".equals(tag)) {
            return new FragmentEmailActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGIONSELECTIONFRAGMENT: {
          if ("layout/fragment_region_selection_fragment_0".equals(tag)) {
            return new FragmentRegionSelectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_region_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVPNCONNECTIONDETAILS: {
          if ("layout/fragment_vpn_connection_details_0".equals(tag)) {
            return new FragmentVpnConnectionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vpn_connection_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADERBUTTON: {
          if ("layout/loader_button_0".equals(tag)) {
            return new LoaderButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loader_button is invalid. Received: " + tag);
        }
        case  LAYOUT_REGIONLISTVIEWROW: {
          if ("layout/region_list_view_row_0".equals(tag)) {
            return new RegionListViewRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for region_list_view_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VPNFRAGMENT: {
          if ("layout/vpn_fragment_0".equals(tag)) {
            return new VpnFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vpn_fragment is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids absent from the lookup table, because every registered
    // code has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a registered layout only the first view's tag is checked, and only for presence. No case
    // builds a binding from an array of root views, so after that check the method returns null
    // for every layout id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from InnerLayoutIdLookup both give 0, never an exception.
    // Example: layout/vpn_fragment_0 gives R.layout.vpn_fragment, while layout/vpn_fragment_1
    // gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked before it is unboxed, because unboxing the null from a missing key
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 44, so an unknown id comes back as
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds one mapper, the data binding library's base-adapters mapper. It is handed
    // back so the caller can consult it alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested class, it is initialized only when sKeys is first touched, which is the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Binding-variable ids 0 to 44 map to their names, 45 entries with no gaps. Id 0 is _all, and
     * the remaining names are listed in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(45);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "buttonContentDescription");
      sKeys.put(2, "buttonEnabled");
      sKeys.put(3, "buttonTitle");
      sKeys.put(4, "buttonVisible");
      sKeys.put(5, "buttonWidth");
      sKeys.put(6, "cancelButtonText");
      sKeys.put(7, "channel");
      sKeys.put(8, "connectionDetailsVisible");
      sKeys.put(9, "container");
      sKeys.put(10, "contentDescription");
      sKeys.put(11, "coroLogoHeaderViewModel");
      sKeys.put(12, "dataReceived");
      sKeys.put(13, "dataSent");
      sKeys.put(14, "duration");
      sKeys.put(15, "email");
      sKeys.put(16, "encryption");
      sKeys.put(17, "enrollmentCode");
      sKeys.put(18, "error");
      sKeys.put(19, "errorMessage");
      sKeys.put(20, "generalError");
      sKeys.put(21, "hint");
      sKeys.put(22, "id");
      sKeys.put(23, "image");
      sKeys.put(24, "img");
      sKeys.put(25, "inputFieldErrorMessage");
      sKeys.put(26, "ipAddress");
      sKeys.put(27, "loaderButtonViewModel");
      sKeys.put(28, "location");
      sKeys.put(29, "model");
      sKeys.put(30, "primary");
      sKeys.put(31, "protectedSince");
      sKeys.put(32, "regionName");
      sKeys.put(33, "regionSelection");
      sKeys.put(34, "running");
      sKeys.put(35, "sendLogsInProgress");
      sKeys.put(36, "subtitle");
      sKeys.put(37, "title");
      sKeys.put(38, "titleColor");
      sKeys.put(39, "userInput");
      sKeys.put(40, "version");
      sKeys.put(41, "viewModel");
      sKeys.put(42, "vpnIpAddress");
      sKeys.put(43, "vpnProtocol");
      sKeys.put(44, "workspace");
    }
  }

  /**
   * As a nested class, its map is built only on first access, which is the first getLayoutId call
   * with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Tag strings mapped to layout resource ids, the reverse of the tag checks in getDataBinder.
     * Both must list the same 13 layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/account_fragment_0", R.layout.account_fragment);
      sKeys.put("layout/activity_activation_step_0", R.layout.activity_activation_step);
      sKeys.put("layout/activity_base_template_0", R.layout.activity_base_template);
      sKeys.put("layout/activity_custom_dialog_0", R.layout.activity_custom_dialog);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/coro_logo_header_layout_0", R.layout.coro_logo_header_layout);
      sKeys.put("layout/fragment_email_activation_0", R.layout.fragment_email_activation);
      sKeys.put("layout/fragment_region_selection_fragment_0", R.layout.fragment_region_selection_fragment);
      sKeys.put("layout/fragment_vpn_connection_details_0", R.layout.fragment_vpn_connection_details);
      sKeys.put("layout/loader_button_0", R.layout.loader_button);
      sKeys.put("layout/region_list_view_row_0", R.layout.region_list_view_row);
      sKeys.put("layout/vpn_fragment_0", R.layout.vpn_fragment);
    }
  }
}

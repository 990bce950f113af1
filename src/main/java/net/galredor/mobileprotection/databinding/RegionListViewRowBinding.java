/*
 * Declares the binding for a region list row, exposing its icon and text views and a bindable
 * RegionSelection. Static methods either inflate region_list_view_row or bind a view already
 * inflated from it. The setter is abstract so the concrete subclass decides how a new selection
 * refreshes the row, while the getter just returns the stored field.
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
import net.galredor.mobileprotection.ui.models.RegionSelection;

public abstract class RegionListViewRowBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected RegionSelection mRegionSelection;

    // views
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView text;


    /**
     * The subclass passes the observed-field count and the views it has already located; this
     * constructor only stores them.
     */
    protected RegionListViewRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon  = leftIcon;this.text  = text;

    }

    /** Generated setter/getter methods: **/

    public abstract void setRegionSelection(@Nullable RegionSelection RegionSelection);

    @Nullable
    public RegionSelection getRegionSelection() {
        // Returns the value last passed to setRegionSelection, or null before any call.
        return mRegionSelection;
    }

    /** Generated getFromInflater method **/
    @NonNull
    public static RegionListViewRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The component overloads cast the result of
        // inflateInternal, so a layout tied to another binding class fails with a
        // ClassCastException.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /** Generated getFromInflater and factory methods **/
    @NonNull
    @Deprecated
    public static RegionListViewRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RegionListViewRowBinding)inflateInternal(inflater, R.layout.region_list_view_row, root, attachToRoot, component);
    }
    /** Generated factory method **/
    @NonNull
    public static RegionListViewRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /** Generated factory method **/
    @NonNull
    @Deprecated
    public static RegionListViewRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the row's root view comes back unattached.
        return (RegionListViewRowBinding)inflateInternal(inflater, R.layout.region_list_view_row, null, false, component);
    }
    /** Generated getFromView method **/
    @NonNull
    public static RegionListViewRowBinding bind(@NonNull View view) {
        return bind(view,  DataBindingUtil.getDefaultComponent());
    }
    /** Generated getFromView method **/
    @NonNull
    @Deprecated
    public static RegionListViewRowBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from region_list_view_row instead of inflating a new
        // one.
        return (RegionListViewRowBinding)bind(component, view, R.layout.region_list_view_row);
    }

}

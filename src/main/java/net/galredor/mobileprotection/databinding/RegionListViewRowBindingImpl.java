/*
 * Fills a region list row from a RegionSelection. The region name goes in the text view, the image
 * at slot 2 shows only when selected, and the view at slot 3 shows only when showDivider is set.
 * The row's content description is regionServer followed by the region_cell string.
 * setRegionSelection sets bit 0x1 and requests a rebind, after which executeBindings reads all
 * four properties and writes all four views under one shared mask. The selection is never
 * observed, so a change inside it shows only after setRegionSelection or invalidateAll runs again.
 */
package net.galredor.mobileprotection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.galredor.mobileprotection.BR;
import net.galredor.mobileprotection.R;

public class RegionListViewRowBindingImpl extends RegionListViewRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a new RegionSelection and 0x2 a full refresh; -1 leaves both pending for the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // left_icon has an id but no expression, so it is found by id and placed in slot 4, which
        // the constructor passes on as leftIcon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_icon, 4);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public RegionListViewRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 root layout, 1 text, 2 image, 3 divider view, 4 left icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RegionListViewRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: no object is watched for property changes.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so it forces the single read and write block to run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.regionSelection == variableId) {
            setRegionSelection((net.galredor.mobileprotection.ui.models.RegionSelection) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRegionSelection(@Nullable net.galredor.mobileprotection.ui.models.RegionSelection RegionSelection) {
        // No updateRegistration call, so only this setter or invalidateAll refreshes the row.
        this.mRegionSelection = RegionSelection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.regionSelection);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observed fields, so every notification returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // regionSelection
        net.galredor.mobileprotection.ui.models.RegionSelection regionSelection = mRegionSelection;
        // regionSelection.showDivider ? View.VISIBLE : View.GONE
        int regionSelectionShowDividerViewVISIBLEViewGONE = 0;
        // regionSelection.regionServer + @string/region_cell
        java.lang.String regionSelectionRegionServerStringRegionCell = null;
        // regionSelection.selected
        boolean regionSelectionSelected = false;
        // regionSelection.showDivider
        boolean regionSelectionShowDivider = false;
        // regionSelection.regionName
        java.lang.String regionSelectionRegionName = null;
        // regionSelection != null
        boolean regionSelectionJavaLangObjectNull = false;
        // regionSelection.regionServer
        java.lang.String regionSelectionRegionServer = null;
        // regionSelection.selected ? View.VISIBLE : View.GONE
        int regionSelectionSelectedViewVISIBLEViewGONE = 0;

        // 0x3 covers both bits, and every derived value and view write in this pass depends on
        // both.
        if ((dirtyFlags & 0x3L) != 0) {



                // read regionSelection != null
                regionSelectionJavaLangObjectNull = (regionSelection) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if(regionSelectionJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(regionSelectionJavaLangObjectNull) {

                            dirtyFlags |= 0x20L;
                    }
                    else {

                            dirtyFlags |= 0x10L;
                    }
            }
                // With a null selection every read is skipped: the name is null and both views
                // become GONE. The description becomes the text "null" followed by the region_cell
                // string, because Java string concatenation turns a null reference into "null".
                if (regionSelectionJavaLangObjectNull) {
                    // read regionSelection.regionServer
                    regionSelectionRegionServer = regionSelection.getRegionServer();
                    // read regionSelection.showDivider
                    regionSelectionShowDivider = regionSelection.isShowDivider();
                    // read regionSelection.selected
                    regionSelectionSelected = regionSelection.isSelected();
                    // read regionSelection.regionName
                    regionSelectionRegionName = regionSelection.getRegionName();
                }

                    // read regionSelection.regionServer + @string/region_cell
                    regionSelectionRegionServerStringRegionCell = regionSelectionRegionServer + (mboundView0.getResources().getString(R.string.region_cell));

                    // read regionSelection.showDivider ? View.VISIBLE : View.GONE
                    regionSelectionShowDividerViewVISIBLEViewGONE = ((regionSelectionShowDivider) ? (View.VISIBLE) : (View.GONE));

                    // read regionSelection.selected ? View.VISIBLE : View.GONE
                    regionSelectionSelectedViewVISIBLEViewGONE = ((regionSelectionSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // The content description is applied only when the build SDK is 4 or higher; the three
        // other views are always set.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(regionSelectionRegionServerStringRegionCell);
            }
            this.mboundView2.setVisibility(regionSelectionSelectedViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(regionSelectionShowDividerViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, regionSelectionRegionName);
        }
    }
}

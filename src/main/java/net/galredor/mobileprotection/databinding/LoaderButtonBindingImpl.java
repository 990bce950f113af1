/*
 * Keeps a RelativeLayout holding a button and a progress bar in step with a LoaderButtonViewModel.
 * When a model property changes, onFieldChange sets one bit per property in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under the lock and rewrites only
 * the views whose inputs changed. Text changes on the button flow back into the model through the
 * inverse listener, and clicks reach the model through mCallback5 and _internalCallbackOnClick.
 * The constructor must end with invalidateAll so the first pass writes every view and attaches
 * both listeners.
 */
package net.galredor.mobileprotection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import net.galredor.mobileprotection.BR;
import net.galredor.mobileprotection.R;

public class LoaderButtonBindingImpl extends LoaderButtonBinding implements net.galredor.mobileprotection.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Attached as the button's after-change text watcher in executeBindings; it copies the
     * button's current text into the model's buttonTitle, and the change is dropped when no model
     * is bound.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.buttonTitle
            //         is viewModel.setButtonTitle((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            net.galredor.mobileprotection.ui.view.models.LoaderButtonViewModel viewModel = mLoaderButtonViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setButtonTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bits: 0x1 new model or all its fields, 0x2 primary, 0x4 buttonEnabled, 0x8 buttonTitle, 0x10
     * buttonVisible, 0x20 buttonContentDescription, 0x40 full refresh from invalidateAll; starting
     * at -1 leaves every bit pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // With no included layouts and no id-only views, mapBindings finds the three bound views
        // by their tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback5;

    public LoaderButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots, 0 the root layout, 1 the button, 2 the progress bar, and the
        // private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LoaderButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the view model, registered in
        // setLoaderButtonViewModel and dispatched in onFieldChange.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new net.galredor.mobileprotection.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x40, the only bit that makes executeBindings attach the click listener and the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x40 is in every mask
                // executeBindings tests (0x43, 0x45, 0x49, 0x51, 0x61), so every view is
                // rewritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter, onFieldChange or invalidateAll has not yet been
            // taken by executeBindings, which resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the loaderButtonViewModel id is accepted; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.loaderButtonViewModel == variableId) {
            setLoaderButtonViewModel((net.galredor.mobileprotection.ui.view.models.LoaderButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoaderButtonViewModel(@Nullable net.galredor.mobileprotection.ui.view.models.LoaderButtonViewModel LoaderButtonViewModel) {
        // Slot 0 now observes this model so its property notifications reach onFieldChange. A null
        // model is allowed: the next pass yields null text, a GONE button, a disabled button with
        // a VISIBLE progress bar and secondary styling.
        updateRegistration(0, LoaderButtonViewModel);
        this.mLoaderButtonViewModel = LoaderButtonViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so a new model refreshes every model-driven view but
            // does not reattach the listeners, which need 0x40.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loaderButtonViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoaderButtonViewModel((net.galredor.mobileprotection.ui.view.models.LoaderButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoaderButtonViewModel(net.galredor.mobileprotection.ui.view.models.LoaderButtonViewModel LoaderButtonViewModel, int fieldId) {
        // BR._all maps to 0x1, which every view mask includes; returning true makes the caller
        // schedule a rebind, and an unknown fieldId returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.primary) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.buttonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.buttonTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.buttonVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.buttonContentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // buttonContentDescription
        java.lang.String buttonContentDescription = null;
        // buttonTitle
        java.lang.String buttonTitle = null;
        // isButtonVisible
        boolean isButtonVisible = false;
        // buttonEnabled==false
        boolean buttonEnabledFalse = false;
        // loaderButtonViewModel
        net.galredor.mobileprotection.ui.view.models.LoaderButtonViewModel loaderButtonViewModel = mLoaderButtonViewModel;
        // loaderButtonViewModel.buttonEnabled
        boolean loaderButtonViewModelButtonEnabled = false;
        // isPrimary ? @color/coro_primary_button_color : @color/coro_secondary_button_color
        int isPrimaryButtonTextColor = 0;
        // isPrimary ? @drawable/rounded_corner : @drawable/rounded_corner_secondary
        android.graphics.drawable.Drawable isPrimaryButtonBackground = null;
        // loaderButtonViewModel.isPrimary
        boolean loaderButtonViewModelIsPrimary = false;
        // isButtonVisible ? View.VISIBLE : View.GONE
        int isButtonVisibleViewVISIBLEViewGone = 0;
        // buttonEnabled==false ? View.VISIBLE : View.GONE
        int buttonEnabledFalseViewVISIBLEViewGONE = 0;

        // 0x7f is the union of bits 0x1 through 0x40; if none is set, nothing is read from the
        // model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 is model (0x1), buttonVisible (0x10) and refresh (0x40); with a null model
            // isButtonVisible stays false, so the button becomes GONE.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (loaderButtonViewModel != null) {
                        // read loaderButtonViewModel.isButtonVisible
                        isButtonVisible = loaderButtonViewModel.isButtonVisible();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(isButtonVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read isButtonVisible ? View.VISIBLE : View.GONE
                    isButtonVisibleViewVISIBLEViewGone = ((isButtonVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x45 is model, buttonEnabled and refresh. The progress bar shows exactly when the
            // button is disabled: enabled true gives progress GONE, enabled false or a null model
            // gives progress VISIBLE.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (loaderButtonViewModel != null) {
                        // read loaderButtonViewModel.buttonEnabled
                        loaderButtonViewModelButtonEnabled = loaderButtonViewModel.getButtonEnabled();
                    }


                    // read loaderButtonViewModel.buttonEnabled==false
                    buttonEnabledFalse = (loaderButtonViewModelButtonEnabled) == (false);
                if((dirtyFlags & 0x45L) != 0) {
                    if(buttonEnabledFalse) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read loaderButtonViewModel.buttonEnabled==false ? View.VISIBLE : View.GONE
                    buttonEnabledFalseViewVISIBLEViewGONE = ((buttonEnabledFalse) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x49 is model, buttonTitle and refresh; a null model gives null text.
            if ((dirtyFlags & 0x49L) != 0) {

                    // read loaderButtonViewModel != null ? loaderButtonViewModel.buttonTitle : null
                    buttonTitle = ((loaderButtonViewModel != null) ? (loaderButtonViewModel.getButtonTitle()) : (null));
            }
            // 0x61 is model, buttonContentDescription and refresh; a null model gives a null
            // description.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read loaderButtonViewModel != null ? loaderButtonViewModel.buttonContentDescription : null
                    buttonContentDescription = ((loaderButtonViewModel != null) ? (loaderButtonViewModel.getButtonContentDescription()) : (null));
            }
            // 0x43 is model, primary and refresh. True picks the primary button color and the
            // rounded_corner background, while false or a null model picks the secondary color and
            // rounded_corner_secondary.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (loaderButtonViewModel != null) {
                        // read loaderButtonViewModel.isPrimary
                        loaderButtonViewModelIsPrimary = loaderButtonViewModel.isPrimary();
                    }
                if((dirtyFlags & 0x43L) != 0) {
                    if(loaderButtonViewModelIsPrimary) {
                            dirtyFlags |= 0x1100L;
                    }
                    else {
                            dirtyFlags |= 0x880L;
                    }
                }


                    // read loaderButtonViewModel.isPrimary ? @color/coro_primary_button_color : @color/coro_secondary_button_color
                    isPrimaryButtonTextColor = ((loaderButtonViewModelIsPrimary) ? (getColorFromResource(mboundView1, R.color.coro_primary_button_color)) : (getColorFromResource(mboundView1, R.color.coro_secondary_button_color)));
                    // read loaderButtonViewModel.isPrimary ? @drawable/rounded_corner : @drawable/rounded_corner_secondary
                    isPrimaryButtonBackground = ((loaderButtonViewModelIsPrimary) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.rounded_corner)) : (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.rounded_corner_secondary)));
            }
        }
        // All reads finish before any view is written, so each view is set once per pass from the
        // same snapshot of model values.
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, isPrimaryButtonBackground);
            this.mboundView1.setTextColor(isPrimaryButtonTextColor);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.mboundView1.setEnabled(loaderButtonViewModelButtonEnabled);
            this.mboundView2.setVisibility(buttonEnabledFalseViewVISIBLEViewGONE);
        }
        // The listeners are attached only when bit 0x40 is set, that is after invalidateAll, and
        // not on each model change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(mCallback5);
            // Only the after-change hook is given, so each text change on the button reaches the
            // inverse listener above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, buttonTitle);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView1.setVisibility(isButtonVisibleViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(buttonContentDescription);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.galredor.mobileprotection.ui.view.models.LoaderButtonViewModel viewModel = mLoaderButtonViewModel;



        // The field is read once into a local so a model swapped mid-call cannot be dereferenced
        // as null; clicks with no model bound are ignored, and sourceId is not checked because 1
        // is the only id.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.onButtonClicked(callbackArg_0);
        }
    }
}

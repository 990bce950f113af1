/*
 * Binds the VPN screen's layout to three view models: a VpnConnectionViewModel that drives the
 * title, title color, logo image, error message and a connection-details row, plus two view models
 * handed on to the included header and loader-button layouts. Setters and property-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, recomputes only the values whose bits are set, pushes them to the views, and
 * then runs the included bindings. Local field ids 0–4 tie updateRegistration calls to the
 * matching cases of onFieldChange. Clicks on the connection-details row come back through
 * OnClickListener to _internalCallbackOnClick, which calls the current view model.
 */
package net.galredor.mobileprotection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import net.galredor.mobileprotection.BR;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.generated.callback.OnClickListener;
import net.galredor.mobileprotection.ui.Adapters;
import net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel;
import net.galredor.mobileprotection.ui.view.models.LoaderButtonViewModel;
import net.galredor.mobileprotection.ui.view.models.VpnConnectionViewModel;

public class VpnFragmentBindingImpl extends VpnFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has twelve slots: 0–6 are views with bound values, 7–8 hold the two include
        // bindings, and 9–11 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The root view (slot 0) includes the header layout, whose binding lands in slot 7; the
        // LinearLayout at slot 3 includes the loader button, whose binding lands in slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"coro_logo_header_layout"},
            new int[] {7},
            new int[] {R.layout.coro_logo_header_layout});
        sIncludes.setIncludes(3, 
            new String[] {"loader_button"},
            new int[] {8},
            new int[] {R.layout.loader_button});
        // These views have ids but no bound expressions; mapBindings places them in slots 9–11 so
        // the base class can expose them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_error, 9);
        sViewsWithIds.put(R.id.left_icon, 10);
        sViewsWithIds.put(R.id.text, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * The connection-details row; both its visibility and its click handler are bound.
     */
    @NonNull
    private final RelativeLayout mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback12;
    // dirty flag
    private long mDirtyFlags = -1L;

    public VpnFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array by slot; the private
        // constructor then casts each slot to its known view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VpnFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local field ids (0–4) observed through updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[10]
            , (LoaderButtonBinding) bindings[8]
            , (CoroLogoHeaderLayoutBinding) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.error.setTag(null);
        // Marks the include bindings as belonging to this one.
        setContainedBinding(this.loaderButton);
        setContainedBinding(this.logo);
        this.logo1.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        // Replaces the initial -1 flags with the full-rebind bit, so the first executeBindings
        // pushes every value.
        invalidateAll();
    }

    /**
     * Sets only 0x400, the full-rebind bit; every mask tested in executeBindings includes it, so
     * all values are recomputed. The included bindings are invalidated as well so they redraw too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        logo.invalidateAll();
        loaderButton.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if this binding or either include still has unprocessed dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (logo.hasPendingBindings()) {
            return true;
        }
        if (loaderButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an unknown id so the caller can tell the variable is not in this layout; a
     * value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loaderButtonViewModel == variableId) {
            setLoaderButtonViewModel((LoaderButtonViewModel) variable);
        }
        else if (BR.coroLogoHeaderViewModel == variableId) {
            setCoroLogoHeaderViewModel((CoroLogoHeaderViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VpnConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter swaps the observed object under its local field id, stores it, sets its dirty
     * bit and schedules a rebind; views change only later, in executeBindings.
     */
    @Override
    public void setLoaderButtonViewModel(@Nullable LoaderButtonViewModel LoaderButtonViewModel) {
        // Field id 2 matches case 2 in onFieldChange, and registering replaces whatever object was
        // observed under that id before.
        updateRegistration(2, LoaderButtonViewModel);
        this.mLoaderButtonViewModel = LoaderButtonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loaderButtonViewModel);
        super.requestRebind();
    }
    @Override
    public void setCoroLogoHeaderViewModel(@Nullable CoroLogoHeaderViewModel CoroLogoHeaderViewModel) {
        updateRegistration(3, CoroLogoHeaderViewModel);
        this.mCoroLogoHeaderViewModel = CoroLogoHeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.coroLogoHeaderViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable VpnConnectionViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        logo.setLifecycleOwner(lifecycleOwner);
        loaderButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Turns a property change on an observed object into dirty bits; returning true means a rebind
     * is needed, false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogo((CoroLogoHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLoaderButton((LoaderButtonBinding) object, fieldId);
            case 2 :
                return onChangeLoaderButtonViewModel((LoaderButtonViewModel) object, fieldId);
            case 3 :
                return onChangeCoroLogoHeaderViewModel((CoroLogoHeaderViewModel) object, fieldId);
            case 4 :
                return onChangeViewModel((VpnConnectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogo(CoroLogoHeaderLayoutBinding Logo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderButton(LoaderButtonBinding LoaderButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderButtonViewModel(LoaderButtonViewModel LoaderButtonViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoroLogoHeaderViewModel(CoroLogoHeaderViewModel CoroLogoHeaderViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property of the VPN view model has its own bit (errorMessage 0x20, image 0x40, title
     * 0x80, titleColor 0x100, connectionDetailsVisible 0x200), so executeBindings refreshes only
     * the views it affects; BR._all sets 0x10, which every view-model mask includes.
     */
    private boolean onChangeViewModel(VpnConnectionViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.titleColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.connectionDetailsVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Other properties do not affect this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so changes that arrive while views are
        // being updated set new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent set of view models for the whole pass.
        LoaderButtonViewModel loaderButtonViewModel = mLoaderButtonViewModel;
        CoroLogoHeaderViewModel coroLogoHeaderViewModel = mCoroLogoHeaderViewModel;
        VpnConnectionViewModel viewModel = mViewModel;
        int errorVisibility = 0;
        java.lang.String viewModelErrorMessage = null;
        int titleVisibility = 0;
        int titleColor = 0;
        int connectionDetailsVisibility = 0;
        int viewModelImage = 0;
        java.lang.String viewModelTitle = null;

        // 0x7f0 covers the full-rebind bit, the view-model bit and all five property bits; each
        // inner mask is 0x400|0x10 plus one property bit. For example, a title change sets 0x80,
        // so 0x490 matches and the title text and visibility are refreshed, while 0x510 does not
        // match and the color is left alone.
        if ((dirtyFlags & 0x7f0L) != 0) {
                if ((dirtyFlags & 0x510L) != 0) {
                        int viewModelTitleColor = 0;
                        if (viewModel != null) {
                            viewModelTitleColor = viewModel.getTitleColor();
                        }
                        // the view model supplies a color resource id
                        titleColor = ContextCompat.getColor(getRoot().getContext(), viewModelTitleColor);
                }
                if ((dirtyFlags & 0x450L) != 0) {
                        if (viewModel != null) {
                            // With no view model the image value stays 0.
                            viewModelImage = viewModel.getImage();
                        }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                        boolean viewModelConnectionDetailsVisible = false;
                        if (viewModel != null) {
                            viewModelConnectionDetailsVisible = viewModel.getConnectionDetailsVisible();
                        }
                    if((dirtyFlags & 0x610L) != 0) {
                        if(viewModelConnectionDetailsVisible) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                        // 0 is View.VISIBLE; a hidden row is GONE so it takes no layout space.
                        connectionDetailsVisibility = ((viewModelConnectionDetailsVisible) ? (0) : (View.GONE));
                }
                if ((dirtyFlags & 0x490L) != 0) {
                        if (viewModel != null) {
                            viewModelTitle = viewModel.getTitle();
                        }
                        // A null title hides the title view entirely rather than showing empty
                        // text.
                        boolean viewModelTitleNotNull = (viewModelTitle) != (null);
                    if((dirtyFlags & 0x490L) != 0) {
                        if(viewModelTitleNotNull) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                        titleVisibility = ((viewModelTitleNotNull) ? (0) : (View.GONE));
                }
                if ((dirtyFlags & 0x430L) != 0) {
                        if (viewModel != null) {
                            viewModelErrorMessage = viewModel.getErrorMessage();
                        }
                        boolean viewModelErrorMessageNotNull = (viewModelErrorMessage) != (null);
                    if((dirtyFlags & 0x430L) != 0) {
                        if(viewModelErrorMessageNotNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                        // The error container is shown only while a message is present; with no
                        // view model the message is null, so the container is hidden.
                        errorVisibility = ((viewModelErrorMessageNotNull) ? (0) : (View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x430L) != 0) {
            this.error.setVisibility(errorVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelErrorMessage);
        }
        // The view models are passed to the includes, whose own bindings update the views inside
        // them.
        if ((dirtyFlags & 0x404L) != 0) {
            this.loaderButton.setLoaderButtonViewModel(loaderButtonViewModel);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.logo.setCoroLogoHeaderViewModel(coroLogoHeaderViewModel);
        }
        if ((dirtyFlags & 0x450L) != 0) {
            Adapters.setImageViewResource(this.logo1, viewModelImage);
        }
        // Attached only on a full rebind because the listener never changes; it reads mViewModel
        // when clicked, so swapping view models needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView6.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.mboundView6.setVisibility(connectionDetailsVisibility);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
            this.title.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            this.title.setTextColor(titleColor);
        }
        // The includes run after they receive their view models, so they bind the values just set.
        executeBindingsOn(logo);
        executeBindingsOn(loaderButton);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        VpnConnectionViewModel viewModel = mViewModel;
        // sourceId is ignored because this binding has a single click callback; with no view model
        // set, the click does nothing.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onConnectionDetailsClicked();
        }
    }
}

/*
 * Binds a template screen's views to a TemplateViewModel and hands a CoroLogoHeaderViewModel to an
 * included header binding. Setters and observable change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits, reads only the getters
 * the bits call for, writes the views, and finally runs the header's own bindings. Clicks on
 * either button go through _internalCallbackOnClick. Text changes on btn1 flow back into the view
 * model through setButtonTitle.
 */
package net.galredor.mobileprotection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.galredor.mobileprotection.BR;

public class ActivityBaseTemplateBindingImpl extends ActivityBaseTemplateBinding implements net.galredor.mobileprotection.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the seven binding slots given to mapBindings. The header layout is
        // included under view index 0, the root, and lands in slot 6, which the constructor casts
        // to CoroLogoHeaderLayoutBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"coro_logo_header_layout"},
            new int[] {6},
            new int[] {net.galredor.mobileprotection.R.layout.coro_logo_header_layout});
        // Null means no view is looked up by id alone, so mapBindings relies only on binding tags
        // and the include table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click listener for btn1, created with source id 2; mCallback2 serves btn with id 1.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener btn1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when btn1's text changes. It reads the text as a String and stores it through
        // setButtonTitle, and does nothing while no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.setButtonTitle( btn1.getText() )
            //         is viewModel.setButtonTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(btn1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            net.galredor.mobileprotection.ui.view.models.TemplateViewModel viewModel = mViewModel;



            // The check and the call both use the local copy, so a concurrent setViewModel cannot
            // swap the reference between them.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setButtonTitle(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivityBaseTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills seven slots: 0 the root RelativeLayout, 1 logo1, 2
        // title, 3 subtitle, 4 btn, 5 btn1, 6 the header binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBaseTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 the header binding, 1 the header view
        // model, 2 the template view model, matching the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (net.galredor.mobileprotection.databinding.CoroLogoHeaderLayoutBinding) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag that mapBindings used to find each view.
        this.btn.setTag(null);
        this.btn1.setTag(null);
        // Registers the included header so its changes arrive here as local field 0.
        setContainedBinding(this.logo);
        this.logo1.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new net.galredor.mobileprotection.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the cases in _internalCallbackOnClick.
        mCallback3 = new net.galredor.mobileprotection.generated.callback.OnClickListener(this, 2);
        // Queues the first full bind, so every view gets its values and listeners before the first
        // frame that shows them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-rebind bit, and every mask tested in executeBindings includes
                // it, so one full pass refreshes all views. It is assigned rather than ORed, which
                // replaces any partial bits already pending.
                mDirtyFlags = 0x400L;
        }
        // Invalidates the header binding too, so it also rebinds fully when
        // executeBindingsOn(logo) runs.
        logo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any own bit is set or if the included header still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (logo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false, so a caller can tell the id is not part of this
        // layout.
        boolean variableSet = true;
        // coroLogoHeaderViewModel
        if (BR.coroLogoHeaderViewModel == variableId) {
            setCoroLogoHeaderViewModel((net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel) variable);
        }
        // viewModel
        else if (BR.viewModel == variableId) {
            setViewModel((net.galredor.mobileprotection.ui.view.models.TemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoroLogoHeaderViewModel(@Nullable net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel CoroLogoHeaderViewModel) {
        // Observes the new header view model as local field 1 in place of the old one. Bit 0x2
        // makes the next pass hand it to logo through mask 0x402.
        updateRegistration(1, CoroLogoHeaderViewModel);
        this.mCoroLogoHeaderViewModel = CoroLogoHeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coroLogoHeaderViewModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.galredor.mobileprotection.ui.view.models.TemplateViewModel viewModel) {
        // Observes the view model as local field 2. Bit 0x4 is in every view-model mask, so
        // replacing the view model refreshes all views that depend on it.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.logo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id; any other id reports no change. A true result lets the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLogo((net.galredor.mobileprotection.databinding.CoroLogoHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCoroLogoHeaderViewModel((net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((net.galredor.mobileprotection.ui.view.models.TemplateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogo(net.galredor.mobileprotection.databinding.CoroLogoHeaderLayoutBinding Logo, int fieldId) {
        // Only a whole-object change of the header binding is recorded; its individual fields are
        // left to the header's own binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoroLogoHeaderViewModel(net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel CoroLogoHeaderViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each observable property gets its own bit: contentDescription 0x8, image 0x10, title 0x20,
     * subtitle 0x40, buttonWidth 0x80, buttonTitle 0x100, buttonContentDescription 0x200.
     * isLinkButtonVisible and isRegularButtonVisible have no bit, so they are reread only under
     * 0x4 or 0x400.
     */
    private boolean onChangeViewModel(net.galredor.mobileprotection.ui.view.models.TemplateViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.contentDescription
        else if (fieldId == BR.contentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.image
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // viewModel.subtitle
        else if (fieldId == BR.subtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // viewModel.buttonWidth
        else if (fieldId == BR.buttonWidth) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // viewModel.buttonTitle
        else if (fieldId == BR.buttonTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // viewModel.buttonContentDescription
        else if (fieldId == BR.buttonContentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel CoroLogoHeaderViewModel = mCoroLogoHeaderViewModel;
        net.galredor.mobileprotection.ui.view.models.TemplateViewModel viewModel = mViewModel;
        java.lang.String viewModelSubtitle = null;
        int viewModelImage = 0;
        int viewModelIsLinkButtonVisible = 0;
        int viewModelSubtitleVisibility = 0;
        int viewModelIsRegularButtonVisible = 0;
        java.lang.String viewModelButtonContentDescription = null;
        java.lang.String viewModelContentDescription = null;
        java.lang.String viewModelButtonTitle = null;
        java.lang.String viewModelTitle = null;
        int viewModelButtonWidth = 0;

        // 0x7fc covers the view model bit, its property bits and the full-rebind bit. When none is
        // set, no getter is called and only the header can change.
        if ((dirtyFlags & 0x7fcL) != 0) {

            // For example, if only image changed, dirtyFlags is 0x10. Then 0x10 & 0x414 is nonzero
            // and getImage runs, while 0x10 & 0x424 is zero and title is left alone.
            if ((dirtyFlags & 0x414L) != 0) {

                    // With no view model the defaults stay: 0 for ints and null for strings, and
                    // these are written to the views below.
                    if (viewModel != null) {
                        // read viewModel.getImage()
                        viewModelImage = viewModel.getImage();
                    }
            }
            if ((dirtyFlags & 0x404L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLinkButtonVisible()
                        viewModelIsLinkButtonVisible = viewModel.isLinkButtonVisible();
                        // read viewModel.isRegularButtonVisible()
                        viewModelIsRegularButtonVisible = viewModel.isRegularButtonVisible();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonContentDescription()
                        viewModelButtonContentDescription = viewModel.getButtonContentDescription();
                    }
            }
            if ((dirtyFlags & 0x40cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContentDescription()
                        viewModelContentDescription = viewModel.getContentDescription();
                    }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonTitle()
                        viewModelButtonTitle = viewModel.getButtonTitle();
                    }
            }
            if ((dirtyFlags & 0x424L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x484L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonWidth()
                        viewModelButtonWidth = viewModel.getButtonWidth();
                    }
            }
            if ((dirtyFlags & 0x444L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubtitle()
                        viewModelSubtitle = viewModel.getSubtitle();
                    }


                    // Null is the only test here, so an empty subtitle still counts as present and
                    // stays visible.
                    boolean viewModelSubtitleNotNull = viewModelSubtitle != null;
                // These branch bits go only into the local copy, so they end with this pass and
                // never reach mDirtyFlags.
                if((dirtyFlags & 0x444L) != 0) {
                    if(viewModelSubtitleNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // the subtitle is hidden while there is none
                    viewModelSubtitleVisibility = viewModelSubtitleNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x484L) != 0) {

            // Applies getButtonWidth to btn through the app's setLayoutWidth adapter, only when
            // buttonWidth, the view model or everything changed.
            net.galredor.mobileprotection.ui.Adapters.setLayoutWidth(this.btn, viewModelButtonWidth);
        }
        // Click listeners and the text watcher are attached only on a full rebind, once after
        // construction or invalidateAll, not on every property change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btn.setOnClickListener(mCallback2);
            this.btn1.setOnClickListener(mCallback3);
            // Only the after-change slot is given, so every edit of btn1's text reaches
            // btn1androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.btn1, null, null, null, btn1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btn, viewModelButtonTitle);
            // Both buttons show the same buttonTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btn1, viewModelButtonTitle);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            // The two visibility getters return ints that are used directly as View visibility
            // values.
            this.btn.setVisibility(viewModelIsRegularButtonVisible);
            this.btn1.setVisibility(viewModelIsLinkButtonVisible);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // API level 4 is where setContentDescription became available; the same guard appears
            // at every content-description write.
            if (getBuildSdkInt() >= 4) {
                this.btn.setContentDescription(viewModelButtonContentDescription);
            }
        }
        if ((dirtyFlags & 0x402L) != 0) {

            // The header view model is handed on only when it is replaced or on a full rebind
            // (mask 0x402).
            this.logo.setCoroLogoHeaderViewModel(CoroLogoHeaderViewModel);
        }
        if ((dirtyFlags & 0x414L) != 0) {

            // Resource id from getImage, 0 when there is no view model.
            net.galredor.mobileprotection.ui.Adapters.setImageViewResource(this.logo1, viewModelImage);
        }
        if ((dirtyFlags & 0x40cL) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(viewModelContentDescription);
            }
        }
        if ((dirtyFlags & 0x444L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
            this.subtitle.setVisibility(viewModelSubtitleVisibility);
        }
        if ((dirtyFlags & 0x424L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Runs after this binding's own writes, so the header binds with the view model just
        // passed in.
        executeBindingsOn(logo);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.galredor.mobileprotection.ui.view.models.TemplateViewModel viewModel = mViewModel;



        // Both source ids call the same onButtonClicked. Clicks while no view model is set are
        // ignored, and any other id does nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onButtonClicked();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

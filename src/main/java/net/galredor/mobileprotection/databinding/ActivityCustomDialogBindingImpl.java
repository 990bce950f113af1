/*
 * Binds the custom dialog's views to a CustomDialogViewModel and passes the same view model to the
 * included loader-button binding. setViewModel and property change callbacks set bits in
 * mDirtyFlags. executeBindings snapshots and clears those bits, reads only the needed getters,
 * writes the views, then runs the button binding. Edits to title, subtitle and secondButton flow
 * back into the view model through three inverse listeners, which are attached during the first
 * full bind.
 */
package net.galredor.mobileprotection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.galredor.mobileprotection.BR;

public class ActivityCustomDialogBindingImpl extends ActivityCustomDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; the loader_button layout is included inside view index 1, the
        // RelativeLayout, and lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"loader_button"},
            new int[] {6},
            new int[] {net.galredor.mobileprotection.R.layout.loader_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener titleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes title's current text back through setTitle, only while a view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.setTitle( title.getText() )
            //         is viewModel.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(title);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            net.galredor.mobileprotection.ui.view.models.CustomDialogViewModel viewModel = mViewModel;



            // The check and the call use the same local reference, so a concurrent setViewModel
            // cannot change it between them.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setTitle(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener subtitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes subtitle's current text back through setSubtitle when a view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.setSubtitle( subtitle.getText() )
            //         is viewModel.setSubtitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(subtitle);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            net.galredor.mobileprotection.ui.view.models.CustomDialogViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setSubtitle(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener secondButtonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes secondButton's current text back through setCancelButtonText when a view model is
        // set.
        @Override
        public void onChange() {
            // Inverse of viewModel.setCancelButtonText( secondButton.getText() )
            //         is viewModel.setCancelButtonText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondButton);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            net.galredor.mobileprotection.ui.view.models.CustomDialogViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCancelButtonText(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivityCustomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots filled by mapBindings: 0 the root LinearLayout, 1 the RelativeLayout, 2 img, 3
        // title, 4 subtitle, 5 secondButton, 6 the loader-button binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCustomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 the button binding and 1 the view model, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (net.galredor.mobileprotection.databinding.LoaderButtonBinding) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the included button binding so its changes arrive as local field 0.
        setContainedBinding(this.btn);
        this.img.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.secondButton.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit and is part of every mask in executeBindings, so it
                // refreshes everything and attaches the listeners. Assigning it replaces any
                // partial bits.
                mDirtyFlags = 0x100L;
        }
        // The included button binding is invalidated as well, so it rebinds fully when
        // executeBindingsOn(btn) runs.
        btn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (BR.viewModel == variableId) {
            setViewModel((net.galredor.mobileprotection.ui.view.models.CustomDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.galredor.mobileprotection.ui.view.models.CustomDialogViewModel viewModel) {
        // Observes the view model as local field 1. Bit 0x2 is in every view-model mask, including
        // 0x102, which passes it to btn.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.btn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBtn((net.galredor.mobileprotection.databinding.LoaderButtonBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((net.galredor.mobileprotection.ui.view.models.CustomDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtn(net.galredor.mobileprotection.databinding.LoaderButtonBinding Btn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property bits: contentDescription 0x4, img 0x8, title 0x10, titleColor 0x20, subtitle 0x40,
     * cancelButtonText 0x80. Any other id returns false and nothing rebinds.
     */
    private boolean onChangeViewModel(net.galredor.mobileprotection.ui.view.models.CustomDialogViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.contentDescription
        else if (fieldId == BR.contentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.img
        else if (fieldId == BR.img) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.titleColor
        else if (fieldId == BR.titleColor) {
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
        // viewModel.cancelButtonText
        else if (fieldId == BR.cancelButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during this pass set new bits
            // and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.galredor.mobileprotection.ui.view.models.CustomDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelCancelButtonText = null;
        java.lang.String viewModelContentDescription = null;
        java.lang.String viewModelTitle = null;
        int viewModelTitleColor = 0;
        int viewModelTitleColorInt = 0;
        boolean viewModelSubtitleNotEmpty = false;
        java.lang.String viewModelSubtitle = null;
        int viewModelSubtitleVisibility = 0;
        int viewModelImg = 0;

        if ((dirtyFlags & 0x1feL) != 0) {

            // titleColor holds a color resource id. It is resolved to a color value against the
            // root view's context. For example, a titleColor change alone sets 0x20, which hits
            // 0x122, so both the read and the resolve run, and setTextColor below uses the result.
            if ((dirtyFlags & 0x122L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleColor
                        viewModelTitleColor = viewModel.getTitleColor();
                    }


                    // read androidx.core.content.ContextCompat.getColor(root.getContext(), viewModel.titleColor)
                    viewModelTitleColorInt = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelTitleColor);
            }
            // For example, an img change alone sets 0x8. 0x8 & 0x10a is nonzero, while 0x8 & 0x112
            // is zero, so only the image is reread.
            if ((dirtyFlags & 0x10aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.img
                        viewModelImg = viewModel.getImg();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancelButtonText
                        viewModelCancelButtonText = viewModel.getCancelButtonText();
                    }
            }
            if ((dirtyFlags & 0x106L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContentDescription()
                        viewModelContentDescription = viewModel.getContentDescription();
                    }
            }
            if ((dirtyFlags & 0x112L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubtitle()
                        viewModelSubtitle = viewModel.getSubtitle();
                    }


                    // read !android.text.TextUtils.isEmpty(viewModelSubtitle)
                    viewModelSubtitleNotEmpty = !android.text.TextUtils.isEmpty(viewModelSubtitle);
                // These branch bits live only in the local copy and are dropped when the pass
                // ends.
                if((dirtyFlags & 0x142L) != 0) {
                    if(viewModelSubtitleNotEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read !android.text.TextUtils.isEmpty(viewModelSubtitle) ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelSubtitleVisibility = ((viewModelSubtitleNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x102L) != 0) {

            // The loader button receives the whole dialog view model, but only when it is replaced
            // or on a full rebind (mask 0x102).
            this.btn.setLoaderButtonViewModel(viewModel);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            // Resource id from getImg, 0 when there is no view model.
            net.galredor.mobileprotection.ui.Adapters.setImageViewResource(this.img, viewModelImg);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            // Guarded on API level 4, where setContentDescription was introduced.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(viewModelContentDescription);
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, viewModelCancelButtonText);
        }
        // Runs once per full rebind. The app's cancelButtonOnClick adapter is applied to
        // secondButton with a null argument, and the three text watchers are attached.
        if ((dirtyFlags & 0x100L) != 0) {

            net.galredor.mobileprotection.ui.Adapters.cancelButtonOnClick(this.secondButton, null);
            // Only the after-change slot is set, so every text change reaches the matching inverse
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondButton, null, null, null, secondButtonandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subtitle, null, null, null, subtitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.title, null, null, null, titleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
            // Text and visibility are written together, so the view never shows a subtitle while
            // it is marked GONE or the reverse.
            this.subtitle.setVisibility(viewModelSubtitleVisibility);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // Applies the color value resolved above, not the resource id.
            this.title.setTextColor(viewModelTitleColorInt);
        }
        // The button binding runs after this binding's writes, so it sees the view model just
        // given to setLoaderButtonViewModel.
        executeBindingsOn(btn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

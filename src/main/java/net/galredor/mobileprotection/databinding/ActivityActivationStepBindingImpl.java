/*
 * Binds the activation-step screen's views to an ActivationStepViewModel, and binds the included
 * logo header and loader button layouts to their own models, keeping view text and view-model
 * properties in sync in both directions. Setters and change handlers only OR bits into mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits and refreshes just the
 * views whose masks match. Edits in the title, subtitle, region and input views flow back through
 * inverse listeners into view-model setters. Logo-area clicks and input keystrokes reach the view
 * model through the two callback methods, and every path into the view model is skipped while it
 * is null.
 */
package net.galredor.mobileprotection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import net.galredor.mobileprotection.BR;
import net.galredor.mobileprotection.ui.Adapters;
import net.galredor.mobileprotection.ui.fragments.InputEmailActivationFragment;

/**
 * Implements both callback listener interfaces so the click and text-changed objects built in the
 * constructor can call back into this binding.
 */
public class ActivityActivationStepBindingImpl extends ActivityActivationStepBinding implements net.galredor.mobileprotection.generated.callback.OnClickListener.Listener, net.galredor.mobileprotection.generated.callback.OnTextChanged.Listener {

    /**
     * Root slot 0 includes the logo header layout at binding slot 9 and the loader button layout
     * at slot 10. The 16 passed here is the same slot count that mapBindings uses.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are looked up by id but carry no bound expressions, mapped to slots 11 to 15 of
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Unnamed view at slot 2 that shows the generalError text; it is kept here because the base
     * class has no field for it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Input field at slot 8, bound two-way to userInput.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView8;
    /**
     * Single click listener for logoLayout, attached only during a full rebind.
     */
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Keystroke callback for the input field; it forwards each change to
     * _internalCallbackOnTextChanged.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback14;
    /**
     * Back path of the two-way input binding: on every text change the field's current text goes
     * to viewModel.setUserInput, and the edit is dropped while no view model is set. Reading
     * mViewModel into a local keeps the null check and the call on the same object even if the
     * model is swapped meanwhile.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userInput
            //         is viewModel.setUserInput((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            net.galredor.mobileprotection.ui.view.models.ActivationStepViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setUserInput(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same back path for the subtitle view, feeding setSubtitle.
     */
    private InverseBindingListener subtitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.subtitle
            //         is viewModel.setSubtitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(subtitle);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            net.galredor.mobileprotection.ui.view.models.ActivationStepViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setSubtitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same back path for the title view, feeding setTitle.
     */
    private InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            //         is viewModel.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(title);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            net.galredor.mobileprotection.ui.view.models.ActivationStepViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * warning1's text is written back as the region name, which matches executeBindings showing
     * regionName in warning1.
     */
    private InverseBindingListener warning1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.regionName
            //         is viewModel.setRegionName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(warning1);
            // localize variables for thread safety
            // viewModel
            net.galredor.mobileprotection.ui.view.models.ActivationStepViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setRegionName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit map of pending work: 0x1 logo binding, 0x2 loader button binding, 0x4
     * coroLogoHeaderViewModel, 0x8 viewModel replaced or wholly changed. 0x10 through 0x800 are
     * single properties in the order generalError, title, subtitle, regionName, buttonEnabled,
     * hint, inputFieldErrorMessage and userInput, and 0x1000 means full invalidation. Every access
     * is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"coro_logo_header_layout", "loader_button"}, new int[]{9, 10}, new int[]{net.galredor.mobileprotection.R.layout.coro_logo_header_layout, net.galredor.mobileprotection.R.layout.loader_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.logo1, 11);
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.content, 12);
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.region_icon, 13);
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.region_text, 14);
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.warning2, 15);
    }


    /**
     * Walks the inflated view tree into a 16-slot array using the include and id tables, then
     * hands the array to the private constructor.
     */
    public ActivityActivationStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityActivationStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3 as used by updateRegistration and
        // onFieldChange. Each cast fixes a slot to a view type, so these indices must agree with
        // sIncludes and sViewsWithIds.
        super(bindingComponent, root, 4
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[1]
                , (net.galredor.mobileprotection.databinding.LoaderButtonBinding) bindings[10]
                , (net.galredor.mobileprotection.databinding.CoroLogoHeaderLayoutBinding) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[15]
                );
        // The tags on bound views served only to find them during mapBindings; clearing them
        // leaves each view's tag free afterwards.
        this.error.setTag(null);
        // Links the included bindings to this one so their rebind requests are forwarded here.
        setContainedBinding(this.loaderButton);
        setContainedBinding(this.logo);
        this.logoLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.rootActivation.setTag(null);
        this.subtitle.setTag(null);
        this.textInputLayout.setTag(null);
        this.title.setTag(null);
        this.warning1.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback13 = new net.galredor.mobileprotection.generated.callback.OnClickListener(this, 1);
        mCallback14 = new net.galredor.mobileprotection.generated.callback.OnTextChanged(this, 2);
        // Ends construction by scheduling the first full bind.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than OR-ing them, with 0x1000, which every update mask in
     * executeBindings includes. The next pass therefore re-reads every property and re-attaches
     * listeners. The included bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        logo.invalidateAll();
        loaderButton.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has dirty bits or either included binding still has work pending.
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
     * Dispatches by BR id and returns false for any id this layout does not declare, so callers
     * can tell the value was ignored. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // coroLogoHeaderViewModel
        if (BR.coroLogoHeaderViewModel == variableId) {
            setCoroLogoHeaderViewModel((net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel) variable);
        }
        // viewModel
        else if (BR.viewModel == variableId) {
            setViewModel((net.galredor.mobileprotection.ui.view.models.ActivationStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers observation of the header model under local field id 2, replacing any earlier
     * registration. It then marks 0x4 so the next pass hands the model to the logo include.
     */
    @Override
    public void setCoroLogoHeaderViewModel(@Nullable net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel CoroLogoHeaderViewModel) {
        updateRegistration(2, CoroLogoHeaderViewModel);
        this.mCoroLogoHeaderViewModel = CoroLogoHeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.coroLogoHeaderViewModel);
        super.requestRebind();
    }
    /**
     * Observes the model as local field 3 and marks 0x8. Because 0x8 is in every view-model mask,
     * a new model refreshes every view that reads from it.
     */
    @Override
    public void setViewModel(@Nullable net.galredor.mobileprotection.ui.view.models.ActivationStepViewModel viewModel) {
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner down so the included layouts observe under it too.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        logo.setLifecycleOwner(lifecycleOwner);
        loaderButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change by local field id: 0 logo, 1 loader button, 2 header model, 3 view model.
     * Returning true requests a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogo((net.galredor.mobileprotection.databinding.CoroLogoHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLoaderButton((net.galredor.mobileprotection.databinding.LoaderButtonBinding) object, fieldId);
            case 2 :
                return onChangeCoroLogoHeaderViewModel((net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((net.galredor.mobileprotection.ui.view.models.ActivationStepViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Included bindings count only a whole-object change (BR._all); any other field id returns
     * false and triggers no rebind.
     */
    private boolean onChangeLogo(net.galredor.mobileprotection.databinding.CoroLogoHeaderLayoutBinding LogoBinding, int fieldId) {
        if (fieldId == net.galredor.mobileprotection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoaderButton(net.galredor.mobileprotection.databinding.LoaderButtonBinding LoaderButtonBinding, int fieldId) {
        if (fieldId == net.galredor.mobileprotection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoroLogoHeaderViewModel(net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel CoroLogoHeaderViewModel, int fieldId) {
        if (fieldId == net.galredor.mobileprotection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view-model property to its own dirty bit. BR._all sets 0x8, which refreshes every
     * view driven by the model. Property ids not listed return false, so they cause no rebind.
     */
    private boolean onChangeViewModel(net.galredor.mobileprotection.ui.view.models.ActivationStepViewModel viewModel, int fieldId) {
        if (fieldId == net.galredor.mobileprotection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // generalError
        else if (fieldId == BR.generalError) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // subtitle
        else if (fieldId == BR.subtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // regionName
        else if (fieldId == BR.regionName) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // buttonEnabled
        else if (fieldId == BR.buttonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // hint
        else if (fieldId == BR.hint) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // inputFieldErrorMessage
        else if (fieldId == BR.inputFieldErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // userInput
        else if (fieldId == BR.userInput) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock. Changes arriving during the pass then set fresh
     * bits and schedule another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once so the whole pass works on one pair of models.
        net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel coroLogoHeaderViewModel = mCoroLogoHeaderViewModel;
        net.galredor.mobileprotection.ui.view.models.ActivationStepViewModel viewModel = mViewModel;
        // These defaults are what the views receive when viewModel is null: false, 0 and null
        // strings.
        boolean viewModelButtonEnabled = false;
        int viewModelGeneralErrorVisibility = 0;
        int viewModelHint = 0;
        java.lang.String viewModelGeneralError = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelInputFieldErrorMessage = null;
        java.lang.String viewModelRegionName = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelUserInput = null;

        // 0x1ff8 covers bits 0x8 to 0x800 plus 0x1000. If only 0x1, 0x2 or 0x4 are set, no
        // view-model getter is called.
        if ((dirtyFlags & 0x1ff8L) != 0) {

            // Each mask is the property's own bit plus 0x8 and 0x1000. For example, 0x1208 is
            // 0x1000 | 0x200 | 0x8, so hint is re-read after full invalidation, a new model or a
            // hint change, but not after a title change (0x20).
            if ((dirtyFlags & 0x1208L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
            }
            // generalError drives two outputs: its text, and the error view's visibility, which is
            // VISIBLE for any non-null message and GONE for null.
            if ((dirtyFlags & 0x1018L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.generalError
                        viewModelGeneralError = viewModel.getGeneralError();
                    }

                // read viewModel.generalError != null
                boolean viewModelGeneralErrorJavaLangObjectNull = (viewModelGeneralError) != (null);
                if ((dirtyFlags & 0x1018L) != 0) {
                    if (viewModelGeneralErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read viewModel.generalError != null ? View.VISIBLE : View.GONE
                viewModelGeneralErrorVisibility = ((viewModelGeneralErrorJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1108L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled = viewModel.getButtonEnabled();
                    }
            }
            if ((dirtyFlags & 0x1028L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x1408L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputFieldErrorMessage
                        viewModelInputFieldErrorMessage = viewModel.getInputFieldErrorMessage();
                    }
            }
            if ((dirtyFlags & 0x1088L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.regionName
                        viewModelRegionName = viewModel.getRegionName();
                    }
            }
            if ((dirtyFlags & 0x1048L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userInput
                        viewModelUserInput = viewModel.getUserInput();
                    }
            }
        }
        // Each apply step reuses the mask of its read step, so a view is written only when its
        // value was just read.
        if ((dirtyFlags & 0x1018L) != 0) {
            this.error.setVisibility(viewModelGeneralErrorVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGeneralError);
        }
        // The same ActivationStepViewModel is handed to the loader button include as its view
        // model whenever 0x8 is set.
        if ((dirtyFlags & 0x1008L) != 0) {
            this.loaderButton.setLoaderButtonViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            this.logo.setCoroLogoHeaderViewModel(coroLogoHeaderViewModel);
        }
        // Listeners depend on no data, so they are attached only when 0x1000 is set: on the first
        // pass and after invalidateAll.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.logoLayout.setOnClickListener(mCallback13);
            // Only the input field gets the keystroke callback as well as its inverse listener.
            // Subtitle, title and warning1 get only their inverse listeners.
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback14, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.subtitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, subtitleandroidTextAttrChanged);
            // Applied to the title view with a null argument on each full pass, alongside the
            // listener setup.
            InputEmailActivationFragment.onCoroTitleClicked(this.title, null);
            TextViewBindingAdapter.setTextWatcher(this.title, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.warning1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, warning1androidTextAttrChanged);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text already matches, so a
        // value just written back by the inverse listener does not reset the field.
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelUserInput);
        }
        if ((dirtyFlags & 0x1048L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
        }
        // The input layout's enabled state follows buttonEnabled, and is false while no view model
        // is set.
        if ((dirtyFlags & 0x1108L) != 0) {
            this.textInputLayout.setEnabled(viewModelButtonEnabled);
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            // The int from getHint is passed to setHint unchanged, and is 0 when the model is
            // null.
            this.textInputLayout.setHint(viewModelHint);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            // The project adapter receives null when the model is null or has no message.
            Adapters.setErrorMessage(this.textInputLayout, viewModelInputFieldErrorMessage);
        }
        if ((dirtyFlags & 0x1028L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x1088L) != 0) {
            TextViewBindingAdapter.setText(this.warning1, viewModelRegionName);
        }
        // Runs the included bindings' own passes after their variables were set above.
        executeBindingsOn(logo);
        executeBindingsOn(loaderButton);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        net.galredor.mobileprotection.ui.view.models.ActivationStepViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // logoLayout is the only click source (id 1), so sourceId is not examined. A click asks
        // the model to show region selection.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.showRegionSelectionView();
        }
    }
    /**
     * The input field is the only text-changed source (id 2). Only the new text is passed on; the
     * start, before and count arguments are ignored.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        net.galredor.mobileprotection.ui.view.models.ActivationStepViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onInputTextChanged(callbackArg_0);
        }
    }
}

/*
 * Binds the account screen's views to an AccountViewModel through a bit set of dirty flags.
 * Setters and property-change callbacks set bits, requestRebind schedules a pass, and
 * executeBindings takes and clears the bits under the object lock, refreshing only the views whose
 * bits are set. Bit 0x2000 marks a full refresh and is the only trigger for the
 * activation-dependent visibilities and the listeners; these read Container.get() directly rather
 * than the container variable. Four callback objects route view events back by source id to the
 * current view model. The included logo header binding is kept in step through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and a final executeBindingsOn call.
 */
package net.galredor.mobileprotection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.galredor.mobileprotection.BR;
import net.galredor.mobileprotection.R;

public class AccountFragmentBindingImpl extends AccountFragmentBinding implements net.galredor.mobileprotection.generated.callback.OnClickListener.Listener, net.galredor.mobileprotection.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 25 binding slots for the views of account_fragment. Index 0 holds the include
        // of coro_logo_header_layout, whose binding lands in slot 24; the private constructor
        // casts that slot into the logo field.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"coro_logo_header_layout"},
            new int[] {24},
            new int[] {R.layout.coro_logo_header_layout});
        // No view needs an id-only mapping, so every slot is filled from the tagged views and the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.ProgressBar mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Click callback with source id 4, attached to mboundView20 and dispatched to collectLogs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Long-click callback with source id 1, attached to mboundView8; it copies the enrollment
     * code.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback8;
    /**
     * Click callback with source id 3, attached to mboundView15; it calls changeLanguage.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Long-click callback with source id 2, attached to mboundView12; it copies the device id.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback9;

    public AccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 25-element array indexed as laid out in
        // sIncludes. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, matching the registration ids handled in
        // onFieldChange: 0 for logo, 1 for the header view model and 2 for the account view model.
        super(bindingComponent, root, 3
            , (net.galredor.mobileprotection.databinding.CoroLogoHeaderLayoutBinding) bindings[24]
            );
        setContainedBinding(this.logo);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each captured view has its tag cleared right after the cast, which leaves the tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ProgressBar) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        // Tags the root with this binding so later bind and lookup calls on the same view find it.
        setRootTag(root);
        // listeners
        mCallback11 = new net.galredor.mobileprotection.generated.callback.OnClickListener(this, 4);
        // Each callback holds this binding and a fixed source id. Ids 1 to 4 must stay in step
        // with the case labels of the two _internalCallback methods, or events reach the wrong
        // action or none at all.
        mCallback8 = new net.galredor.mobileprotection.generated.callback.OnLongClickListener(this, 1);
        mCallback10 = new net.galredor.mobileprotection.generated.callback.OnClickListener(this, 3);
        mCallback9 = new net.galredor.mobileprotection.generated.callback.OnLongClickListener(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-refresh bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x2000 is in every mask tested by
                // executeBindings, so older partial bits would add nothing.
                mDirtyFlags = 0x2000L;
        }
        // The header is invalidated too, so its own views refresh in the same pass.
        logo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the next executeBindings would change something. The logo's own
            // pending state counts as well.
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
        // Dispatches on the BR id. Ids other than the three variables return false, so the caller
        // can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.container == variableId) {
            setContainer((net.galredor.mobileprotection.container.Container) variable);
        }
        else if (BR.coroLogoHeaderViewModel == variableId) {
            setCoroLogoHeaderViewModel((net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.galredor.mobileprotection.ui.view.models.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContainer(@Nullable net.galredor.mobileprotection.container.Container Container) {
        // Only stores the reference. No dirty bit, observer registration or rebind follows, and
        // executeBindings reaches the container through Container.get() instead of this field.
        mContainer = Container;
    }

    public void setCoroLogoHeaderViewModel(@Nullable net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel CoroLogoHeaderViewModel) {
        // Moves observer registration slot 1 to the new header view model, so its change events
        // reach onFieldChange with local id 1.
        updateRegistration(1, CoroLogoHeaderViewModel);
        this.mCoroLogoHeaderViewModel = CoroLogoHeaderViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass hand the new header view model to the logo binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coroLogoHeaderViewModel);
        // notifyPropertyChanged tells observers of this binding that the variable changed;
        // requestRebind then schedules executeBindings.
        super.requestRebind();
    }

    public void setViewModel(@Nullable net.galredor.mobileprotection.ui.view.models.AccountViewModel ViewModel) {
        // Observes the new account view model under local id 2, so its property changes arrive in
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every view model mask, so replacing the view model refreshes each
            // dependent view. For example, 0x4 & 0x2014 is nonzero, so the email text is rebound.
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
        // Routes a change to the handler for the local id it was registered under. True means a
        // dirty bit was set and a rebind is worthwhile; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLogo((net.galredor.mobileprotection.databinding.CoroLogoHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCoroLogoHeaderViewModel((net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((net.galredor.mobileprotection.ui.view.models.AccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogo(net.galredor.mobileprotection.databinding.CoroLogoHeaderLayoutBinding Logo, int fieldId) {
        // Only a change reported for all properties of the header binding is tracked; other field
        // ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoroLogoHeaderViewModel(net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel CoroLogoHeaderViewModel, int fieldId) {
        // Any change to the header view model must arrive as BR._all. It sets bit 0x2, which
        // resends the view model to the logo binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // Maps each observed view model property to the dirty flag of the views bound to it.
    private boolean onChangeViewModel(net.galredor.mobileprotection.ui.view.models.AccountViewModel ViewModel, int fieldId) {
        // BR._all means every property may have changed, so it sets 0x4, the bit shared by all
        // view model masks. Single-property ids below set just their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.protectedSince) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.workspace) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.channel) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.enrollmentCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.version) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.model) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.id) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.sendLogsInProgress) {
            // sendLogsInProgress gets bit 0x1000, which drives the send logs button state, text
            // colour and progress bar together.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Unrelated property ids leave the flags alone and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep this pass working on one pair of variables even if a setter replaces a
        // field meanwhile.
        net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel coroLogoHeaderViewModel = mCoroLogoHeaderViewModel;
        net.galredor.mobileprotection.ui.view.models.AccountViewModel viewModel = mViewModel;
        // Every value starts as null, 0 or false. So with no view model, texts are cleared, the
        // channel is hidden, and send logs stays enabled with coro_primary and no progress bar.
        java.lang.String privacyPolicy = null;
        java.lang.String contentDescription = null;
        java.lang.String openSource = null;
        java.lang.String termsOfUse = null;
        java.lang.String learnMore = null;
        java.lang.String id = null;
        java.lang.String protectedSince = null;
        java.lang.String channel = null;
        int channelVisibility = 0;
        java.lang.String enrollmentCode = null;
        java.lang.String model = null;
        java.lang.String version = null;
        java.lang.String workspace = null;
        java.lang.String email = null;
        boolean sendLogsEnabled = false;
        int sendLogsTextColor = 0;
        int sendLogsProgressVisibility = 0;

        if ((dirtyFlags & 0x2000L) != 0) {
            if (net.galredor.mobileprotection.container.Container.get().getActivationService().IsActivated()) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            if (!net.galredor.mobileprotection.container.Container.get().getActivationService().IsActivated()) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        // 0x3ff4 is the union of the view model bits (0x4 and 0x10 through 0x1000) with the
        // full-refresh bit, so the view model is read only when one of them is set.
        if ((dirtyFlags & 0x3ff4L) != 0) {


            // Link and description strings have no property bit of their own. They are reread only
            // when the whole view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x2004L) != 0) {
                if (viewModel != null) {
                    privacyPolicy = viewModel.getPrivacyPolicy();
                    contentDescription = viewModel.getContentDescription();
                    openSource = viewModel.getOpenSource();
                    termsOfUse = viewModel.getTermsOfUse();
                    learnMore = viewModel.getLearnMore();
                }
            }
            if ((dirtyFlags & 0x2804L) != 0) {
                if (viewModel != null) {
                    id = viewModel.getId();
                }
            }
            if ((dirtyFlags & 0x2024L) != 0) {
                if (viewModel != null) {
                    protectedSince = viewModel.getProtectedSince();
                }
            }
            if ((dirtyFlags & 0x2084L) != 0) {
                if (viewModel != null) {
                    channel = viewModel.getChannel();
                }
                // A null channel, whether returned as null or because no view model is set, hides
                // the channel view with GONE so it takes no space.
                boolean hasChannel = (channel) != (null);
                if (hasChannel) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                channelVisibility = ((hasChannel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2104L) != 0) {
                if (viewModel != null) {
                    enrollmentCode = viewModel.getEnrollmentCode();
                }
            }
            if ((dirtyFlags & 0x2404L) != 0) {
                if (viewModel != null) {
                    model = viewModel.getModel();
                }
            }
            if ((dirtyFlags & 0x2204L) != 0) {
                if (viewModel != null) {
                    version = viewModel.getVersion();
                }
            }
            if ((dirtyFlags & 0x2044L) != 0) {
                if (viewModel != null) {
                    workspace = viewModel.getWorkspace();
                }
            }
            if ((dirtyFlags & 0x2014L) != 0) {
                if (viewModel != null) {
                    email = viewModel.getEmail();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                boolean sendLogsInProgress = false;
                if (viewModel != null) {
                    sendLogsInProgress = viewModel.getSendLogsInProgress();
                }
                // While logs are being sent, the button is disabled, drawn in
                // coro_primary_with_opacity and the progress bar is shown. Otherwise the button is
                // enabled in coro_primary and the bar is GONE.
                sendLogsEnabled = !sendLogsInProgress;
                if (sendLogsInProgress) {
                        dirtyFlags |= 0x220000L;
                }
                else {
                        dirtyFlags |= 0x110000L;
                }
                sendLogsTextColor = getColorFromResource(this.mboundView20, ((sendLogsInProgress) ? (R.color.coro_primary_with_opacity) : (R.color.coro_primary)));
                sendLogsProgressVisibility = ((sendLogsInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The logo binding gets the header view model only when it is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0x2002L) != 0) {

            this.logo.setCoroLogoHeaderViewModel(coroLogoHeaderViewModel);
        }
        if ((dirtyFlags & 0x2004L) != 0) {

            // Guards setContentDescription by build SDK level 4, the API level where it became
            // available. The root and the scroll view both get the same description.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(contentDescription);
                this.mboundView1.setContentDescription(contentDescription);
            }
            // AccountFragment.setOnClick receives each link string together with its text view;
            // what a click does is decided there.
            net.galredor.mobileprotection.ui.fragments.AccountFragment.setOnClick(this.mboundView16, privacyPolicy);
            net.galredor.mobileprotection.ui.fragments.AccountFragment.setOnClick(this.mboundView17, termsOfUse);
            net.galredor.mobileprotection.ui.fragments.AccountFragment.setOnClick(this.mboundView18, learnMore);
            net.galredor.mobileprotection.ui.fragments.AccountFragment.setOnClick(this.mboundView19, openSource);
        }
        // Activation state, listeners and sign out are bound only on a full refresh, so a change
        // in activation shows on screen only after invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {

            // When not activated, mboundView10 and mboundView13 are shown; when activated,
            // mboundView2, mboundView22 and mboundView3 are shown instead. Each group is GONE in
            // the other state, and IsActivated is queried once per view.
            this.mboundView10.setVisibility(((!net.galredor.mobileprotection.container.Container.get().getActivationService().IsActivated()) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView12.setOnLongClickListener(mCallback9);
            this.mboundView13.setVisibility(((!net.galredor.mobileprotection.container.Container.get().getActivationService().IsActivated()) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView15.setOnClickListener(mCallback10);
            this.mboundView2.setVisibility(((net.galredor.mobileprotection.container.Container.get().getActivationService().IsActivated()) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView20.setOnClickListener(mCallback11);
            this.mboundView22.setVisibility(((net.galredor.mobileprotection.container.Container.get().getActivationService().IsActivated()) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // signOutClick is called with a null second argument each time this block runs.
            net.galredor.mobileprotection.ui.fragments.AccountFragment.signOutClick(this.mboundView23, null);
            this.mboundView3.setVisibility(((net.galredor.mobileprotection.container.Container.get().getActivationService().IsActivated()) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView8.setOnLongClickListener(mCallback8);
        }
        // Each text below is set only when its own property bit, the view model bit or the
        // full-refresh bit is set. For example, model uses 0x400 within 0x2404.
        if ((dirtyFlags & 0x2404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, model);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, id);
        }
        if ((dirtyFlags & 0x2204L) != 0) {

            // Version is shown in two views, both driven by bit 0x200.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, version);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, version);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.mboundView20.setEnabled(sendLogsEnabled);
            this.mboundView20.setTextColor(sendLogsTextColor);
            this.mboundView21.setVisibility(sendLogsProgressVisibility);
        }
        if ((dirtyFlags & 0x2014L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, email);
        }
        if ((dirtyFlags & 0x2024L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, protectedSince);
        }
        if ((dirtyFlags & 0x2044L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, workspace);
        }
        if ((dirtyFlags & 0x2084L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, channel);
            // Text and visibility change together, so a cleared channel also hides its view.
            this.mboundView7.setVisibility(channelVisibility);
        }
        if ((dirtyFlags & 0x2104L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, enrollmentCode);
        }
        // Runs the logo binding's pending work after this pass has handed it the header view
        // model.
        executeBindingsOn(this.logo);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the callback objects built in the constructor: 3 from mboundView15
        // and 4 from mboundView20.
        switch(sourceId) {
            case 3: {
                net.galredor.mobileprotection.ui.view.models.AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelReferent = false;



                // A click with no view model set does nothing.
                viewModelReferent = (viewModel) != (null);
                if (viewModelReferent) {
                    viewModel.changeLanguage();
                }
                break;
            }
            case 4: {
                net.galredor.mobileprotection.ui.view.models.AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelReferent = false;



                viewModelReferent = (viewModel) != (null);
                if (viewModelReferent) {
                    viewModel.collectLogs();
                }
                break;
            }
        }
    }
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                net.galredor.mobileprotection.ui.view.models.AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelReferent = false;



                viewModelReferent = (viewModel) != (null);
                if (viewModelReferent) {
                    // Id 1 belongs to mboundView8 and copies the enrollment code read at click
                    // time, labelled with the coro_device_id string. The returned flag decides
                    // whether the long click is consumed.
                    return viewModel.copyToClipboardLongClick(callbackArg_0, viewModel.getEnrollmentCode(), mboundView8.getResources().getString(R.string.coro_device_id), mboundView8.getResources().getString(R.string.copy_to_clipboard_message));
                }
                break;
            }
            case 2: {
                net.galredor.mobileprotection.ui.view.models.AccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelReferent = false;



                viewModelReferent = (viewModel) != (null);
                if (viewModelReferent) {
                    // Id 2 belongs to mboundView12 and copies the device id, labelled with the
                    // device_id string.
                    return viewModel.copyToClipboardLongClick(callbackArg_0, viewModel.getId(), mboundView12.getResources().getString(R.string.device_id), mboundView12.getResources().getString(R.string.copy_to_clipboard_message));
                }
                break;
            }
        }
        // With no view model or an unknown id, the long click is reported as not consumed.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the VPN connection details screen and a VpnConnectionDetailsViewModel in sync in both
 * directions: model getters fill seven text views, and edits to those views are written back to
 * the model through inverse listeners. Observed changes arrive in onFieldChange, which ORs one bit
 * per property into mDirtyFlags. executeBindings later takes a snapshot of those bits, clears them
 * and updates only the views whose masks match. invalidateAll sets the full-rebind bit 0x200,
 * which is part of every mask, so the first pass after construction reads every property and
 * attaches the text watchers and the close-button click listener. The same model object is handed
 * to the included loader_button binding, whose invalidation, rebinds and lifecycle owner are
 * driven from here.
 */
package net.galredor.mobileprotection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.galredor.mobileprotection.BR;

/**
 * Implements the click Listener so that this binding can be the target of mCallback1, which leads
 * into _internalCallbackOnClick.
 */
public class FragmentVpnConnectionDetailsBindingImpl extends FragmentVpnConnectionDetailsBinding implements net.galredor.mobileprotection.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include in this layout, shared by every instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the binding slots the private constructor reads, shared by every instance.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor, or slot indexes below would fall out of range.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Index 0 is the root view that holds the include; the loader_button binding lands in slot
        // 9, which the private constructor casts to LoaderButtonBinding.
        sIncludes.setIncludes(0, 
            new String[] {"loader_button"},
            new int[] {9},
            new int[] {net.galredor.mobileprotection.R.layout.loader_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 21 are views reached only by id; for example, header in slot 10 is passed to
        // the superclass as a RelativeLayout and protocol in slot 21 likewise.
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.header, 10);
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.ip_layout, 11);
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.vpn_ip_layout, 12);
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.duration, 13);
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.chronometer, 14);
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.location, 15);
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.loc_title, 16);
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.data_sent, 17);
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.data_received, 18);
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.line, 19);
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.encryption, 20);
        sViewsWithIds.put(net.galredor.mobileprotection.R.id.protocol, 21);
    }
    /**
     * Views in slots 0, 2, 3 and 5 to 8 are held only by this class; each text view among them
     * pairs with one inverse listener below.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Click handler for xButton, attached in executeBindings only when the full-rebind bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener locResandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.location
            java.lang.String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locRes);
            // mViewModel is read once into a local, so the null check and the setter see the same
            // object even if setViewModel runs meanwhile; with no model the edit is dropped.
            net.galredor.mobileprotection.ui.view.models.VpnConnectionDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // If setLocation notifies BR.location, onChangeViewModel sets bit 0x10, and the
                // next pass sets locRes from getLocation again.
                viewModel.setLocation(textValue);
            }
        }
    };
    /**
     * Same pattern for the IP address view in slot 2; its watcher is installed only on a full
     * rebind.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.ipAddress
            java.lang.String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            net.galredor.mobileprotection.ui.view.models.VpnConnectionDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // If the setter notifies BR.ipAddress, bit 0x4 is set and mboundView2 is refreshed
                // on the next pass.
                viewModel.setIpAddress(textValue);
            }
        }
    };
    /**
     * Same pattern for the text view in slot 3, feeding setVpnIpAddress.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.vpnIpAddress
            java.lang.String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            net.galredor.mobileprotection.ui.view.models.VpnConnectionDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setVpnIpAddress(textValue);
            }
        }
    };
    /**
     * Same pattern for slot 5 (dataSent); slots 6, 7 and 8 below follow it for dataReceived,
     * encryption and vpnProtocol.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.dataSent
            java.lang.String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            net.galredor.mobileprotection.ui.view.models.VpnConnectionDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setDataSent(textValue);
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.dataReceived
            java.lang.String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            net.galredor.mobileprotection.ui.view.models.VpnConnectionDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setDataReceived(textValue);
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.encryption
            java.lang.String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            net.galredor.mobileprotection.ui.view.models.VpnConnectionDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEncryption(textValue);
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.vpnProtocol
            java.lang.String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            net.galredor.mobileprotection.ui.view.models.VpnConnectionDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setVpnProtocol(textValue);
            }
        }
    };

    public FragmentVpnConnectionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 22-entry array using sIncludes
        // and sViewsWithIds; the private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentVpnConnectionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 for loaderButton and id 1 for the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Chronometer) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[19]
            , (net.galredor.mobileprotection.databinding.LoaderButtonBinding) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            );
        // Bound views have their layout tags cleared once they are located, so no marker tag stays
        // on them.
        this.locRes.setTag(null);
        // Registers the include as a child of this binding.
        setContainedBinding(this.loaderButton);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.xButton.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on that root finds
        // it.
        setRootTag(root);
        // listeners
        mCallback1 = new net.galredor.mobileprotection.generated.callback.OnClickListener(this, 1);
        // Must come last: it sets the full-rebind bit and schedules the first executeBindings, by
        // which time every view, listener and callback above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending single-property bits are discarded, because 0x200
                // alone already matches every mask in executeBindings.
                mDirtyFlags = 0x200L;
        }
        // The include keeps its own flags, so it is invalidated separately.
        loaderButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if either this binding or the include has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 41: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((net.galredor.mobileprotection.ui.view.models.VpnConnectionDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.galredor.mobileprotection.ui.view.models.VpnConnectionDetailsViewModel ViewModel) {
        // Local field id 1 routes the model's property notifications to onChangeViewModel; passing
        // null drops the old registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every per-property mask, so replacing the model refreshes all seven
            // texts and the include's model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls can share one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include observes with the same lifecycle owner as this binding.
        loaderButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the one given to updateRegistration; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoaderButton((net.galredor.mobileprotection.databinding.LoaderButtonBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((net.galredor.mobileprotection.ui.view.models.VpnConnectionDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoaderButton(net.galredor.mobileprotection.databinding.LoaderButtonBinding LoaderButton, int fieldId) {
        // 0: whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(net.galredor.mobileprotection.ui.view.models.VpnConnectionDetailsViewModel ViewModel, int fieldId) {
        // whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // ipAddress
        else if (fieldId == BR.ipAddress) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // vpnIpAddress
        else if (fieldId == BR.vpnIpAddress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // location
        else if (fieldId == BR.location) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // dataSent
        else if (fieldId == BR.dataSent) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // dataReceived
        else if (fieldId == BR.dataReceived) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // encryption
        else if (fieldId == BR.encryption) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // vpnProtocol
        else if (fieldId == BR.vpnProtocol) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataReceived = null;
        java.lang.String viewModelLocation = null;
        java.lang.String viewModelEncryption = null;
        java.lang.String viewModelDataSent = null;
        java.lang.String viewModelVpnIpAddress = null;
        java.lang.String viewModelIpAddress = null;
        java.lang.String viewModelVpnProtocol = null;
        // Local copy of mViewModel; with a null model every string stays null and is still passed
        // to setText.
        net.galredor.mobileprotection.ui.view.models.VpnConnectionDetailsViewModel viewModel = mViewModel;

        // 0x3fe covers bits 0x2 through 0x200, which is everything except the include's 0x1, so no
        // getter runs for 0x1 alone.
        if ((dirtyFlags & 0x3feL) != 0) {

            // Each mask is its property bit plus 0x2 (new model) plus 0x200 (full rebind); for
            // example, 0x206 = 0x200 | 0x4 | 0x2, and 0x302 = 0x200 | 0x100 | 0x2.
            if ((dirtyFlags & 0x206L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ipAddress
                    viewModelIpAddress = viewModel.getIpAddress();
                }
            }
            if ((dirtyFlags & 0x20aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.vpnIpAddress
                    viewModelVpnIpAddress = viewModel.getVpnIpAddress();
                }
            }
            if ((dirtyFlags & 0x222L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dataSent
                    viewModelDataSent = viewModel.getDataSent();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.vpnProtocol
                    viewModelVpnProtocol = viewModel.getVpnProtocol();
                }
            }
            if ((dirtyFlags & 0x242L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dataReceived
                    viewModelDataReceived = viewModel.getDataReceived();
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                if (viewModel != null) {
                    // read viewModel.encryption
                    viewModelEncryption = viewModel.getEncryption();
                }
            }
            if ((dirtyFlags & 0x212L) != 0) {
                if (viewModel != null) {
                    // read viewModel.location
                    viewModelLocation = viewModel.getLocation();
                }
            }
        }
        if ((dirtyFlags & 0x202L) != 0) {

            // Runs only for a new model or a full rebind, passing this model to the include, whose
            // setter takes a LoaderButtonViewModel.
            this.loaderButton.setLoaderButtonViewModel(viewModel);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locRes, viewModelLocation);
        }
        // Watchers and the click listener are attached only on a full rebind, so they are
        // installed once per invalidateAll and not on each property change.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locRes, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locResandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            this.xButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelIpAddress);
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVpnIpAddress);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDataSent);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDataReceived);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelEncryption);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelVpnProtocol);
        }
        // Runs the include's own pending bindings within this same pass, after this layout's views
        // are set.
        executeBindingsOn(loaderButton);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.galredor.mobileprotection.ui.view.models.VpnConnectionDetailsViewModel viewModel = mViewModel;



        // The model is read once into a local; with no model the click does nothing. Both sourceId
        // and the clicked view are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onDismissDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: loaderButton
        0x2L: viewModel
        0x4L: viewModel.ipAddress
        0x8L: viewModel.vpnIpAddress
        0x10L: viewModel.location
        0x20L: viewModel.dataSent
        0x40L: viewModel.dataReceived
        0x80L: viewModel.encryption
        0x100L: viewModel.vpnProtocol
        0x200L: full rebind
    */
}

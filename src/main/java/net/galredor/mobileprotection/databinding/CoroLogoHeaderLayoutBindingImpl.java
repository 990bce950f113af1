package net.galredor.mobileprotection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galredor.mobileprotection.BR;
import net.galredor.mobileprotection.generated.callback.OnClickListener;
import net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel;

/**
 * Binds a CoroLogoHeaderViewModel to the header layout: the back button (mboundView1) and the
 * settings button (mboundView2) are VISIBLE or GONE as the model says, and their clicks go to
 * onBackButtonClick and onSettingsButtonClick. The bits in mDirtyFlags are: 0x1 model replaced (or
 * notified as a whole), 0x2 full rebind.
 */
public class CoroLogoHeaderLayoutBindingImpl extends CoroLogoHeaderLayoutBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final Button mboundView1;
  @NonNull
  private final Button mboundView2;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback6;
  @Nullable
  private final View.OnClickListener mCallback7;

  public CoroLogoHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 the root, 1 the back button, 2 the settings button. The logo image has
    // neither an expression nor an id, so it takes no slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CoroLogoHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field: the header view model, under local field id 0.
    super(bindingComponent, root, 1);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (Button) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (Button) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners: source id 1 is the back button, 2 the settings button
    mCallback6 = new OnClickListener(this, 1);
    mCallback7 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is part of every mask in executeBindings, so this one bit rebinds everything.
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
    if (BR.coroLogoHeaderViewModel == variableId) {
      setCoroLogoHeaderViewModel((CoroLogoHeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCoroLogoHeaderViewModel(@Nullable CoroLogoHeaderViewModel CoroLogoHeaderViewModel) {
    // Local field 0 observes the new model; passing null only unregisters. The model's own setters
    // send no notifications, so the buttons follow it when it is (re)set or invalidated.
    updateRegistration(0, CoroLogoHeaderViewModel);
    this.mCoroLogoHeaderViewModel = CoroLogoHeaderViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.coroLogoHeaderViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCoroLogoHeaderViewModel((CoroLogoHeaderViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCoroLogoHeaderViewModel(CoroLogoHeaderViewModel CoroLogoHeaderViewModel,
      int fieldId) {
    // The visibility getters are not bindable, so only a whole-object change (BR._all) counts.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are snapshotted and cleared under the lock. A change that arrives during the pass sets
    // fresh flags for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CoroLogoHeaderViewModel coroLogoHeaderViewModel = mCoroLogoHeaderViewModel;
    boolean coroLogoHeaderViewModelBackButtonVisible = false;
    boolean coroLogoHeaderViewModelSettingsButtonVisible = false;
    int coroLogoHeaderViewModelBackButtonVisibleViewVISIBLEViewGONE = 0;
    int coroLogoHeaderViewModelSettingsButtonVisibleViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        // With no model both flags stay false, so both buttons are hidden.
        if (coroLogoHeaderViewModel != null) {
            // read coroLogoHeaderViewModel.backButtonVisible
            coroLogoHeaderViewModelBackButtonVisible = coroLogoHeaderViewModel.isBackButtonVisible();
            // read coroLogoHeaderViewModel.settingsButtonVisible
            coroLogoHeaderViewModelSettingsButtonVisible = coroLogoHeaderViewModel.isSettingsButtonVisible();
        }
        // 0x4 to 0x20 only mark the branches taken in the local copy. They are never stored in
        // mDirtyFlags.
        if((dirtyFlags & 0x3L) != 0) {
            if(coroLogoHeaderViewModelBackButtonVisible) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(coroLogoHeaderViewModelSettingsButtonVisible) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // read coroLogoHeaderViewModel.backButtonVisible ? View.VISIBLE : View.GONE
        coroLogoHeaderViewModelBackButtonVisibleViewVISIBLEViewGONE = ((coroLogoHeaderViewModelBackButtonVisible) ? (View.VISIBLE) : (View.GONE));
        // read coroLogoHeaderViewModel.settingsButtonVisible ? View.VISIBLE : View.GONE
        coroLogoHeaderViewModelSettingsButtonVisibleViewVISIBLEViewGONE = ((coroLogoHeaderViewModelSettingsButtonVisible) ? (View.VISIBLE) : (View.GONE));
    }
    // batch finished
    // The click listeners never change, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {

        this.mboundView1.setOnClickListener(mCallback6);
        this.mboundView2.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView1.setVisibility(coroLogoHeaderViewModelBackButtonVisibleViewVISIBLEViewGONE);
        this.mboundView2.setVisibility(coroLogoHeaderViewModelSettingsButtonVisibleViewVISIBLEViewGONE);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The model is read at click time. A click while none is set does nothing.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            CoroLogoHeaderViewModel coroLogoHeaderViewModel = mCoroLogoHeaderViewModel;
            // coroLogoHeaderViewModel != null
            boolean coroLogoHeaderViewModelJavaLangObjectNull = false;

            coroLogoHeaderViewModelJavaLangObjectNull = (coroLogoHeaderViewModel) != (null);
            if (coroLogoHeaderViewModelJavaLangObjectNull) {

                coroLogoHeaderViewModel.onBackButtonClick(callbackArg_0);
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            CoroLogoHeaderViewModel coroLogoHeaderViewModel = mCoroLogoHeaderViewModel;
            // coroLogoHeaderViewModel != null
            boolean coroLogoHeaderViewModelJavaLangObjectNull = false;

            coroLogoHeaderViewModelJavaLangObjectNull = (coroLogoHeaderViewModel) != (null);
            if (coroLogoHeaderViewModelJavaLangObjectNull) {

                coroLogoHeaderViewModel.onSettingsButtonClick(callbackArg_0);
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): coroLogoHeaderViewModel
      flag 1 (0x2L): null
      flag 2 (0x4L): coroLogoHeaderViewModel.backButtonVisible ? View.VISIBLE : View.GONE
      flag 3 (0x8L): coroLogoHeaderViewModel.backButtonVisible ? View.VISIBLE : View.GONE
      flag 4 (0x10L): coroLogoHeaderViewModel.settingsButtonVisible ? View.VISIBLE : View.GONE
      flag 5 (0x20L): coroLogoHeaderViewModel.settingsButtonVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}

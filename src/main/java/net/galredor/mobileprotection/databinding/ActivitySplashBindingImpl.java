package net.galredor.mobileprotection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galredor.mobileprotection.BR;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.ui.view.models.SplashViewModel;

/**
 * Binds a SplashViewModel to the splash layout: the progress indicator (mboundView1) is VISIBLE
 * while viewModel.running is true and GONE otherwise. The bits in mDirtyFlags are: 0x1 viewModel
 * replaced, 0x2 viewModel.running, 0x4 full rebind.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The logo has an id and no expression, so it is found by id and fills slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coro_icon, 2);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ProgressBar mboundView1;

  public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 the root, 1 the progress indicator (by tag), 2 the logo (by id).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field: the view model, under local field id 0.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is part of every mask in executeBindings, so this one bit rebinds everything.
        mDirtyFlags = 0x4L;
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
    if (BR.viewModel == variableId) {
      // Throws ClassCastException if the variable is not a SplashViewModel.
      setViewModel((SplashViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SplashViewModel ViewModel) {
    // Local field 0 now observes the new model, so its setRunning notifications reach
    // onFieldChange. Passing null only unregisters.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((SplashViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(SplashViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // viewModel.running
    else if (fieldId == BR.running) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    SplashViewModel viewModel = mViewModel;
    boolean viewModelRunning = false;
    int viewModelRunningViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x7L) != 0) {

        // With no model, running stays false and the indicator is hidden.
        if (viewModel != null) {
            // read viewModel.running
            viewModelRunning = viewModel.isRunning();
        }
        // 0x10 (running) and 0x8 (not running) only mark the branch taken in the local copy.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelRunning) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // read viewModel.running ? View.VISIBLE : View.GONE
        viewModelRunningViewVISIBLEViewGONE = ((viewModelRunning) ? (View.VISIBLE) : (View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

        this.mboundView1.setVisibility(viewModelRunningViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.running
      flag 2 (0x4L): null
      flag 3 (0x8L): viewModel.running ? View.VISIBLE : View.GONE
      flag 4 (0x10L): viewModel.running ? View.VISIBLE : View.GONE
    flag mapping end*/
}

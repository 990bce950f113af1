/*
 * Binds the region selection layout with three observable slots: 0 for the included loader button
 * binding, 1 for the header model and 2 for the region model. When the region model is set or its
 * error changes, dirty bits are raised and a rebind is requested. executeBindings then copies the
 * flags out under the lock and updates only the views those bits cover. Clicks on the close button
 * go through mCallback4 to _internalCallbackOnClick, which reads the current model at click time.
 * invalidateAll and setLifecycleOwner are forwarded to the nested loader button so both bindings
 * stay in step.
 */
package net.galredor.mobileprotection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import net.galredor.mobileprotection.BR;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.ui.view.models.CoroLogoHeaderViewModel;
import net.galredor.mobileprotection.ui.view.models.RegionSelectionViewModel;

public class FragmentRegionSelectionFragmentBindingImpl extends FragmentRegionSelectionFragmentBinding implements net.galredor.mobileprotection.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: 0 root, 1 close button, 2 error panel, 3 error text, 4 the included loader
    // button, 5 to 8 views captured by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The include under root slot 0 named loader_button is placed at slot 4 using
    // R.layout.loader_button.
    sIncludes.setIncludes(0, 
            new String[] {"loader_button"},
            new int[] {4},
            new int[] {R.layout.loader_button});
    sViewsWithIds = new SparseIntArray();
    // These four views have ids but no expressions, so they only need to be found, not updated.
    sViewsWithIds.put(R.id.header, 5);
    sViewsWithIds.put(R.id.text, 6);
    sViewsWithIds.put(R.id.logo1, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
  }

  @NonNull
  private final android.widget.TextView mboundView3;

  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  public FragmentRegionSelectionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills the nine-element array the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentRegionSelectionFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 3 is the observable slot count; the casts follow the slot numbering in the static block.
    super(bindingComponent, root, 3
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[5]
        , (net.galredor.mobileprotection.databinding.LoaderButtonBinding) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        );
    this.error.setTag(null);
    // Makes the loader button a child of this binding so its rebinds run during this one.
    setContainedBinding(this.loaderButton);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.rootActivation.setTag(null);
    this.xButton.setTag(null);
    setRootTag(root);
    // Source id 1 is the value _internalCallbackOnClick later receives for this listener.
    mCallback4 = new net.galredor.mobileprotection.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the "null" flag; together with the checks in executeBindings it makes a full
        // rebind also cover the model-driven views, since 0x1c and 0x14 both contain 0x10.
        mDirtyFlags = 0x10L;
    }
    // The child has its own flags, so it must be invalidated separately to be redrawn.
    loaderButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child can have pending work even when this binding's own flags are 0.
    if (loaderButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.coroLogoHeaderViewModel == variableId) {
      setCoroLogoHeaderViewModel((CoroLogoHeaderViewModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((RegionSelectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCoroLogoHeaderViewModel(@Nullable CoroLogoHeaderViewModel CoroLogoHeaderViewModel) {
    // Stored without a rebind; no expression in executeBindings reads the header model.
    this.mCoroLogoHeaderViewModel = CoroLogoHeaderViewModel;
  }
  @Override
  public void setViewModel(@Nullable RegionSelectionViewModel ViewModel) {
    // Registering slot 2 routes the model's property changes into onFieldChange case 2, and moves
    // the listener off any previous model.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Notifies observers of this binding itself before the views are scheduled to refresh.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down lets the nested binding observe lifecycle-aware data on the same
    // lifecycle.
    loaderButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoaderButton((net.galredor.mobileprotection.databinding.LoaderButtonBinding) object, fieldId);
      case 1 :
        return onChangeCoroLogoHeaderViewModel((CoroLogoHeaderViewModel) object, fieldId);
      case 2 :
        return onChangeViewModel((RegionSelectionViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoaderButton(net.galredor.mobileprotection.databinding.LoaderButtonBinding LoaderButton, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCoroLogoHeaderViewModel(CoroLogoHeaderViewModel CoroLogoHeaderViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(RegionSelectionViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.error) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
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
    java.lang.String viewModelError = null;
    net.galredor.mobileprotection.ui.view.models.RegionSelectionViewModel viewModel = mViewModel;
    int viewModelErrorViewGONEViewVISIBLE = 0;
    boolean viewModelErrorNonNull = false;

    // 0x1c is 0x4 | 0x8 | 0x10: a new model, an error change or a full invalidate. For example, an
    // error change alone gives 0x8, and 0x8 & 0x1c = 0x8, so this block runs.
    if ((dirtyFlags & 0x1cL) != 0) {

            // A null model leaves the error null, which hides the panel and clears the text.
            if (viewModel != null) {
                // read viewModel.error
                viewModelError = viewModel.getError();
            }

        // read viewModel.error != null
        viewModelErrorNonNull = (viewModelError) != (null);
        if((dirtyFlags & 0x1cL) != 0) {
            if(viewModelErrorNonNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // read viewModel.error != null ? View.VISIBLE : View.GONE
        viewModelErrorViewGONEViewVISIBLE = ((viewModelErrorNonNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        this.error.setVisibility(viewModelErrorViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelError);
    }
    // 0x14 is 0x4 | 0x10, so an error-only change (0x8) skips resetting the loader button's model.
    if ((dirtyFlags & 0x14L) != 0) {

        this.loaderButton.setLoaderButtonViewModel(viewModel);
    }
    // The listener does not depend on the model, so it is set only on a full invalidate.
    if ((dirtyFlags & 0x10L) != 0) {

        this.xButton.setOnClickListener(mCallback4);
    }
    // Runs the child's pending bindings after this binding has handed it the current model.
    executeBindingsOn(loaderButton);
  }
  /**
   * sourceId is not checked because 1, from mCallback4, is the only callback id created here.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    net.galredor.mobileprotection.ui.view.models.RegionSelectionViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // A click with no model set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        viewModel.onDismissDialog();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loaderButton
      flag 1 (0x2L): coroLogoHeaderViewModel
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): viewModel.error
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModel.error != null ? View.VISIBLE : View.GONE
      flag 6 (0x40L): viewModel.error != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Binds the email activation layout with one observable slot and no views other than the root
 * frame. The constructor maps the root into a one-element array, clears its tag and calls
 * invalidateAll, which marks bit 0x2 and requests a rebind. executeBindings only clears the dirty
 * flags, because no view here reads the model. setViewModel stores the reference without
 * registering it or requesting a rebind. onFieldChange turns a whole-object change in slot 0 into
 * bit 0x1.
 */
package net.galredor.mobileprotection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.galredor.mobileprotection.BR;
import net.galredor.mobileprotection.ui.view.models.VpnConnectionViewModel;

public class FragmentEmailActivationBindingImpl extends FragmentEmailActivationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static  {
    // Both are null because the layout has no include tags and no views captured by id alone.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FragmentEmailActivationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 1 means the mapped array holds only the root, at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentEmailActivationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
        );
    // Clears the tag that mapBindings used to locate the view.
    this.fragmentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the "null" flag in the mapping below; it carries no expression and only makes the
        // first executeBindings run.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, from invalidateAll or a slot change, counts as pending.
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
      setViewModel((VpnConnectionViewModel) variable);
    }
    else {
      // Unknown ids return false, so the caller can see the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable VpnConnectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((VpnConnectionViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(VpnConnectionViewModel ViewModel, int fieldId) {
    // Only BR._all is tracked for slot 0; other property ids return false and mark nothing dirty.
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
    // Clearing the flags under the lock ends the pending state that hasPendingBindings reports.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binding with no variables for a layout whose root is an ItemOnboardingAvailableView. The
 * constructor maps that one view, passes it to the base class and requests a first pass. That pass
 * only clears the dirty flags; nothing is observed and no values are bound by this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.hotel.onboarding.ItemOnboardingAvailableView;

@SuppressWarnings("unchecked")
public class ItemOnboardingAvailableBinding extends OnboardingAvailableBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemOnboardingAvailableBinding(DataBindingComponent bindingComponent, View root) {
    // 1 is the view count: the root alone, at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to bind; clearing the flags stops hasPendingBindings from returning
        // true.
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every id without storing anything.
    return true;
  }

  private ItemOnboardingAvailableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ItemOnboardingAvailableView) bindings[0]
        );
    // Clears the root's tag, then tags the root with this binding.
    this.mItemView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

}

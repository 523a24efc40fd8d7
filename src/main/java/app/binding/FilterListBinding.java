/*
 * Binds a RecyclerView to the adapter held by a RestTypeSection model. setFilterOptionModel stores
 * the model, sets dirty bit 1 and requests a rebind; executeBindings then reads the model's
 * adapter and passes it to setupRecyclerView. The model is not registered as an observed field,
 * and onFieldChange always returns false. A change inside the model is therefore picked up only
 * when a model is set again or invalidateAll runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CardItems;
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.RestTypeSection;

public class FilterListBinding extends FilterOptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final RecyclerView mboundView1;
  /**
   * Bit 1 means a new model and bit 2 a full refresh. The value -1 keeps everything pending until
   * the constructor's invalidateAll sets it to 2.
   */
  private long mDirtyFlags = -1L;

  public FilterListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    RestTypeSection filterOptionModel = mFilterOptionModel;
    // Mask 3 covers both bits, so a new model and a full refresh take the same path.
    long dirtyOrGoneFlagMask = dirtyFlags & 3L;
    CardItems filterOptionModelAdapter = null;
    if (dirtyOrGoneFlagMask != 0L) {

      // With a null model the adapter stays null, and null is still passed to setupRecyclerView.
      if (filterOptionModel != null) {
        // read filterOptionModel.adapter
        filterOptionModelAdapter = filterOptionModel.getAdapter();
      }
    }
    if ((dirtyFlags & 3L) != 0L) {

      level.travel.presentation.BindingAdaptersKt
          .setupRecyclerView(this.mboundView1, filterOptionModelAdapter, true,
              false, null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 235 is accepted; any other id returns false.
    if (235 == variableId) {
      setFilterOptionModel((RestTypeSection) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFilterOptionModel(@Nullable RestTypeSection FilterOptionModel) {
    this.mFilterOptionModel = FilterOptionModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
    return false;
  }

  private FilterListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Zero observed local fields, which matches onFieldChange handling none.
    super(bindingComponent, root, 0);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RecyclerView) bindings[1];
    // Clears the tags mapBindings used to find the root and the RecyclerView.
    this.mboundView1.setTag(null);

    setRootTag(root);
    // rebind dirty objects
    invalidateAll();
  }
}

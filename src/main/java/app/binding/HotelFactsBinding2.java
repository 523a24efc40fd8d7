/*
 * Binds a HotelFactsViewModel to the HotelFactsView at the layout root by reading the model's
 * facts list and passing it to setFacts. setViewModel sets dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings takes and clears the flags under the lock, then pushes the list when either
 * bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import level.travel.model.dto.HotelFactDto;
import level.travel.presentation.components.features.hotel.facts.HotelFactsView;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelFactsViewModel;

public class HotelFactsBinding2 extends HotelFactsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // General
  private long mDirtyFlags = -1L;

  public HotelFactsBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot with no includes or ID-mapped views; bindings[0] is the facts view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private HotelFactsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (HotelFactsView) bindings[0]
    );
    this.factsView.setTag(null);
    this.setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so changes inside the view model reach the view only when
    // setViewModel or invalidateAll runs again.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 235 is the id of the model variable
    if (235 == variableId) {
      setViewModel((HotelFactsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HotelFactsViewModel Model) {
    this.mViewModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(235);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
           // Stays null when the model is null, so setFacts then receives null rather than a list.
           List<HotelFactDto> viewModelFacts = null;
    // localize variables for thread safety
    final HotelFactsViewModel Model = this.mViewModel;

           // The same 0x3 test guards both the read and the push, so getFacts is called only on
           // passes that apply its result.
           if ((dirtyFlags & 0x3L) != 0) {
               if (Model != null) {
                   viewModelFacts = Model.getFacts();
               }
           }
    if ((dirtyFlags & 0x3L) != 0) {
            factsView.setFacts(viewModelFacts);
    }
  }
}

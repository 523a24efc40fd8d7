/*
 * Binds a FlightsCheckoutCallbacks object to the FlightsPairView at the root of the layout by
 * handing it to the view's setViewModel. setCallbacks sets dirty bit 0x1 and invalidateAll sets
 * 0x2; each requests a rebind, and executeBindings applies the callbacks when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.checkout.flights.FlightsPairView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.FlightsCheckoutCallbacks;

public class FlightsPairBinding2 extends FlightsPairBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // General
  private long mDirtyFlags = -1L;

  public FlightsPairBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // A single slot with no includes or ID-mapped views: bindings[0] is the root FlightsPairView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FlightsPairBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are registered (count 0), so onFieldChange never triggers a rebind.
    super(bindingComponent, root, 0
        , (FlightsPairView) bindings[0]
    );
    this.pairView.setTag(null);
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
        // Assigned, not ORed: any pending 0x1 is dropped, but 0x2 alone still passes the 0x3 mask
        // in executeBindings.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 235 is the id of the model variable
    if (235 == variableId) {
      // Only variable id 235 is accepted; the cast throws ClassCastException for another type, and
      // any other id returns false.
      setCallbacks((FlightsCheckoutCallbacks) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallbacks(@Nullable FlightsCheckoutCallbacks Model) {
    this.mCallbacks = Model;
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
    // localize variables for thread safety
    final FlightsCheckoutCallbacks Model = this.mCallbacks;
    // Example: right after construction the flags are 2, and 2 & 0x3 is nonzero, so the view
    // receives whatever mCallbacks holds.
    if ((dirtyFlags & 0x3L) != 0) {
            pairView.setViewModel(Model);
    }
  }
}

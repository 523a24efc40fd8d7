/*
 * Pushes the values of a FlightsProgressState onto one FlightsLoadingProgressBarView through
 * Android data binding. setCheckoutModel (or setVariable with id 235) stores the model, registers
 * it as observable slot 0, marks it dirty and requests a rebind. Later property notifications
 * reach onFieldChange, which sets one dirty bit per changed property. executeBindings then takes
 * and clears the bits under the lock and calls only the view setters whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.model.dto.package_flights.PackageFlightsProgressInfoDto;
import level.travel.presentation.components.features.checkout.flights.FlightsLoadingProgressBarView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.FlightsProgressState;

public class FlightsProgressBinding extends FlightsLoadingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Both tables are null, so mapBindings finds the one bound view only through its tag.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10.
   */
  private long mDirtyFlags = -1L;

  public FlightsProgressBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FlightsProgressBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observable slots; slot 0 holds the checkout model and is the only
    // case onFieldChange handles.
    super(bindingComponent, root, 1, (FlightsLoadingProgressBarView) bindings[0]);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Bits are read and cleared together under the lock, so a change that arrives during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    int checkoutModelFlightsCount2 = 0;
    final FlightsProgressState checkoutModel = this.checkoutModel;
    PackageFlightsProgressInfoDto checkoutModelFlightsProgressInfo2 = null;
    Integer checkoutModelMinFlightPrice2;

    // Each mask joins one property bit with 0x1 (new model) and 0x10 (full rebind): 0x13 for
    // progress info, 0x15 for flights count, 0x19 for minimum price. With a null model the view
    // receives 0, null and null.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x15L) != 0 && checkoutModel != null) {
        checkoutModelFlightsCount2 = checkoutModel.getFlightsCount();
      }
      checkoutModelFlightsProgressInfo2 = (dirtyFlags & 0x13L) != 0 && checkoutModel != null ? checkoutModel.getFlightsProgressInfo() : null;
      checkoutModelMinFlightPrice2 = (dirtyFlags & 0x19L) != 0 && checkoutModel != null ? checkoutModel.getMinFlightPrice() : null;
    } else {
      checkoutModelMinFlightPrice2 = null;
    }

    // Example: a notification with field id 97 sets only 0x4, so only setFlightsCount runs below.
    if ((dirtyFlags & 0x13L) != 0) {
      this.progressBar.setFlightsProgressInfo(checkoutModelFlightsProgressInfo2);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      this.progressBar.setFlightsCount(checkoutModelFlightsCount2);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.progressBar.setMinFlightPrice(checkoutModelMinFlightPrice2);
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
      // Assigning instead of OR-ing loses nothing, because 0x10 is part of every mask in
      // executeBindings.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeCheckoutModel((FlightsProgressState) object, fieldId);
    }
    return false;
  }

  private boolean onChangeCheckoutModel(FlightsProgressState checkoutModel, int fieldId) {
    // Field id 0 marks the same bit as a new model, so all three properties are re-read. Returning
    // true tells the base class a rebind is needed; unknown ids return false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 98) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == 97) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == 164) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (235 == variableId) {
      setCheckoutModel((FlightsProgressState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCheckoutModel(@Nullable FlightsProgressState checkoutModel) {
    // The registration in slot 0 is updated before the field is stored, so notifications from the
    // new model reach onFieldChange.
    updateRegistration(0, checkoutModel);
    this.checkoutModel = checkoutModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }
}

/*
 * Concrete order item binding that copies an OrderItemViewModel into the card's views and decides
 * which of two stubbed sections to show. It observes one ObservableField, the model's dalraVel
 * state, as local field 0. A change there marks bit 0x1, a new view model marks 0x2 and
 * invalidateAll marks 0x4. In executeBindings, the 0x6 bits refresh the text, image and stars,
 * while any of the three bits refreshes frame and stub visibility. The pay-for-tour stub receives
 * the view model, and the other stub receives the state's current value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewStubProxy;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.custom_views.HotelStarsView;
import level.travel.presentation.user_story.client_profile.order_feed.view.view_model.DalraVelItemViewModel;
import level.travel.presentation.user_story.client_profile.order_feed.view_model.OrderItemViewModel;

@SuppressWarnings("unchecked")
public class DalraVelItemBindingImpl extends DalraVelItemBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These ids fill slots 4, 6 and 10 to 16 of the 17-slot array. The remaining slots 0 to 3, 5
    // and 7 to 9 are tagged views whose tags the constructor clears.
    sViewsWithIds.put(R.id.pay_for_tour, 4);
    sViewsWithIds.put(R.id.pay_late, 6);
    sViewsWithIds.put(R.id.barrier_0, 10);
    sViewsWithIds.put(R.id.guideline_start, 11);
    sViewsWithIds.put(R.id.guideline_end, 12);
    sViewsWithIds.put(R.id.flight_dates_info, 13);
    sViewsWithIds.put(R.id.tourists_info, 14);
    sViewsWithIds.put(R.id.stace_rating, 15);
    sViewsWithIds.put(R.id.hotel_name, 16);
  }

  private final CardView mboundView0;

  // bit 0x1: pay-late state changed, 0x2: item view model set, 0x4: full rebind
  private long mDirtyFlags = -1L;

  public DalraVelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private DalraVelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 13, the flight_dates_info id, becomes elroLiaInfo, and slot 6, the pay_late stub,
    // becomes dalraVelStub. A local field count of 1 reserves the single observed field.
    super(bindingComponent, root, 1, (Barrier) bindings[10], (TextView) bindings[13], (FrameLayout) bindings[3], (FrameLayout) bindings[5], (Guideline) bindings[12], (Guideline) bindings[11], (TextView) bindings[9], (ImageView) bindings[1], (TextView) bindings[16], (HotelStarsView) bindings[8], (TextView) bindings[2], (TextView) bindings[7], new ViewStubProxy((ViewStub) bindings[4]), new ViewStubProxy((ViewStub) bindings[6]), (Space) bindings[15], (TextView) bindings[14]);
    this.placeholderFrame.setTag(null);
    this.contentFrame.setTag(null);
    this.placeName.setTag(null);
    this.image.setTag(null);
    this.starsView.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.orderNumber.setTag(null);
    this.status.setTag(null);
    // Links each proxy to this binding, so a binding created when its stub inflates has this
    // binding as its container.
    this.payForTourStub.setContainingBinding(this);
    this.dalraVelStub.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 235 is the id of the bound item view model variable
    if (235 == variableId) {
      setItemViewModel((OrderItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemViewModel(OrderItemViewModel ItemViewModel) {
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemModel((ObservableField<DalraVelItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemModel(ObservableField<DalraVelItemViewModel> ItemModel, int fieldId) {
    // Only field id 0 marks the state dirty. Changes reported under other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared under the lock, so a change arriving during binding
    // sets fresh bits for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    OrderItemViewModel itemViewModel = mItemViewModel;
    int itemViewModelStars;
    boolean itemViewModelHasStars;
    boolean itemViewModelCanPay;
    boolean itemModelGetNotNull;
    DalraVelItemViewModel itemModelGet;
    String itemViewModelPlaceName;
    String itemViewModelOrderNumber;
    String itemViewModelStatus;
    String itemViewModelImage;

    if ((dirtyFlags & 0x7L) != 0) {
        // View model fields are read only for 0x2 or 0x4. When only 0x1 is set, the defaults below
        // are used. They do no harm because the block that writes text and stars is guarded by the
        // same 0x6 mask.
        if ((dirtyFlags & 0x6L) != 0 && itemViewModel != null) {
            itemViewModelStars = itemViewModel.getStars();
            itemViewModelHasStars = itemViewModel.getHasStars();
            itemViewModelPlaceName = itemViewModel.getPlaceName();
            itemViewModelOrderNumber = itemViewModel.getOrderNumber();
            itemViewModelStatus = itemViewModel.getStatus();
            itemViewModelImage = itemViewModel.getImage();
        } else {
            itemViewModelStars = 0;
            itemViewModelHasStars = false;
            itemViewModelPlaceName = null;
            itemViewModelOrderNumber = null;
            itemViewModelStatus = null;
            itemViewModelImage = null;
        }
        ObservableField<DalraVelItemViewModel> itemModel;
        // canPay and the state field are read for any of the three bits, since the visibility of
        // both stub sections depends on them.
        if (itemViewModel != null) {
            itemViewModelCanPay = itemViewModel.getCanPay();
            itemModel = itemViewModel.getDalraVelState();
        } else {
            itemModel = null;
            itemViewModelCanPay = false;
        }
        // Moves the listener for local field 0 to the current state field. A null field drops the
        // registration, and after a new view model arrives, changes to the old field no longer
        // arrive.
        updateRegistration(0, itemModel);
        // Records canPay in the local copy only: 0x10 when true, 0x8 when false. Neither bit is
        // written back to mDirtyFlags.
        if ((dirtyFlags & 0x7L) != 0) {
            if (itemViewModelCanPay) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        if (itemModel != null) {
            itemModelGet = itemModel.get();
        } else {
            itemModelGet = null;
        }
        // contentFrame and the pay-late stub are shown exactly when the state field holds a value.
        itemModelGetNotNull = itemModelGet != null;
    } else {
        itemViewModelStars = 0;
        itemViewModelHasStars = false;
        itemModelGetNotNull = false;
        itemModelGet = null;
        itemViewModelCanPay = false;
        itemViewModelPlaceName = null;
        itemViewModelOrderNumber = null;
        itemViewModelStatus = null;
        itemViewModelImage = null;
    }

    // the pay-for-tour block is shown only when paying is possible and there is no pay-late state
    boolean payForTourVisible;
    // Example: canPay true with an empty state gives 0x10 and a null value, so the flag is true.
    // The same canPay with a state value gives false.
    if ((dirtyFlags & 0x10L) != 0 && itemModelGet == null) {
        payForTourVisible = true;
    } else {
        payForTourVisible = false;
    }
    long dirtyItemFlags = dirtyFlags & 0x7L;
    if (dirtyItemFlags == 0 || !itemViewModelCanPay) {
        payForTourVisible = false;
    }
    if (dirtyItemFlags != 0) {
        this.placeholderFrame.setVisibility(BindingAdaptersKt.toVisibility(payForTourVisible));
        this.contentFrame.setVisibility(BindingAdaptersKt.toVisibility(itemModelGetNotNull));
        // Visibility is set on the raw ViewStub only before inflation. An Android ViewStub
        // inflates itself when made visible or invisible; after that the proxy reports it as
        // inflated and this branch is skipped.
        if (!this.payForTourStub.isInflated()) {
            this.payForTourStub.getViewStub().setVisibility(BindingAdaptersKt.toVisibility(payForTourVisible));
        }
        if (!this.dalraVelStub.isInflated()) {
            this.dalraVelStub.getViewStub().setVisibility(BindingAdaptersKt.toVisibility(itemModelGetNotNull));
        }
        // Once inflated, the pay-late stub's binding receives the state value under variable 235
        // on every item pass. This includes null when the state has been cleared.
        if (this.dalraVelStub.isInflated()) {
            this.dalraVelStub.getBinding().setVariable(235, itemModelGet);
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeName, itemViewModelPlaceName);
        BindingAdaptersKt.loadImage(this.image, itemViewModelImage, false, true, false);
        this.starsView.setStars(itemViewModelStars);
        BindingAdaptersKt.setVisibilityOrHide(this.starsView, itemViewModelHasStars, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumber, itemViewModelOrderNumber);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, itemViewModelStatus);
        // The pay-for-tour stub binding receives the whole view model, but only on 0x2 or 0x4
        // passes.
        if (this.payForTourStub.isInflated()) {
            this.payForTourStub.getBinding().setVariable(235, itemViewModel);
        }
    }
    // Inflated stub bindings are executed on every pass, so values just passed to them are applied
    // in the same pass as this one.
    if (this.payForTourStub.getBinding() != null) {
        executeBindingsOn(this.payForTourStub.getBinding());
    }
    if (this.dalraVelStub.getBinding() != null) {
        executeBindingsOn(this.dalraVelStub.getBinding());
    }
  }
}

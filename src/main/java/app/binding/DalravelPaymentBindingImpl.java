/*
 * Binds a payment methods state into three text views, a group, a radio button and an included
 * payment cell. setModel sets bit 0x2 and schedules a rebind. When a new model or a full
 * invalidate is pending, executeBindings clears the flags under the lock, reads the card marker
 * and the selected type, resolves the marker's string resources into the views and then flushes
 * the included cell.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.model.enums.PaymentType;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CardPaymentMarker;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

/**
 * Shows the dalravel payment option. It pushes the card payment marker's texts into three text
 * views and the included payment cell, and shows the dalravel group only when DALRAVEL_120 is
 * selected.
 */
public class DalravelPaymentBindingImpl extends CheckoutFormBinding {
  /**
   * Seven slots: 0 the root, 1 to 3 the text views, 4 the group, 5 the include and 6 the radio
   * button found by id.
   */
  private static final IncludedLayouts sIncludes = new IncludedLayouts(7);

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the layout holding the include. The name, slot and layout arrays are parallel, so
    // cell_booking_payment_dalravel lands in slot 5.
    sIncludes.setIncludes(0, new String[] {"cell_booking_payment_dalravel"}, new int[] {5},
        new int[] {R.layout.cell_booking_payment_dalravel});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.radio_button_dalravel_120, 6);
  }

  private final ConstraintLayout container;

  private final Group dalravelGroup;

  /**
   * Bit 0x1 is a change reported by the included cell, 0x2 a new model, 0x4 a full invalidate.
   */
  private long mDirtyFlags;

  public DalravelPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DalravelPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (TourCheckoutBinding) bindings[5], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (RadioButton) bindings[6]);
    this.mDirtyFlags = -1;
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.dalravelGroup = (Group) bindings[4];
    this.dalravelGroup.setTag(null);
    setContainedBinding(this.includedLayout);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 falls inside mask 6 in executeBindings, so the next pass reads the whole model.
      mDirtyFlags = 4;
    }
    this.includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PaymentMethodsState model = this.mModel;
    boolean modelSelectedDalravel = false;
    int modelMarkerPriceRes = 0;
    int modelMarkerSubtitleRes = 0;
    int modelMarkerTitleRes = 0;
    CardPaymentMarker modelMarker = null;
    PaymentType modelSelected = null;

    // Mask 6 means a new model or a full invalidate; bit 0x1 alone reads nothing and only flushes
    // the included cell.
    if ((dirtyFlags & 6) != 0) {



        // With a null model the marker and the selected type stay null, so the group gets false
        // and each text view receives null.
        if (model != null) {
          // read model.cardPaymentMarker
          modelMarker = model.getCardPaymentMarker();
          // read model.selected
          modelSelected = model.getSelectedType();
        }


        // Resource ids stay 0 when the marker is null; below, 0 means no text.
        if (modelMarker != null) {
          // read model.cardPaymentMarker.titleRes
          modelMarkerTitleRes = modelMarker.getTitleRes();
          // read model.cardPaymentMarker.subtitleRes
          modelMarkerSubtitleRes = modelMarker.getSubtitleRes();
          // read model.cardPaymentMarker.priceRes
          modelMarkerPriceRes = modelMarker.getPriceRes();
        }


        // read model.selected == DALRAVEL_120
        modelSelectedDalravel = (modelSelected) == (PaymentType.DALRAVEL_120);
    }
    if ((dirtyFlags & 6) != 0) {

      // The flag is true only for DALRAVEL_120, since enum constants compare exactly with ==, and
      // BindingAdaptersKt.toVisibility turns it into a visibility value.
      this.dalravelGroup.setVisibility(BindingAdaptersKt.toVisibility(modelSelectedDalravel));
      this.includedLayout.setModel(modelMarker);
      // A nonzero id is resolved through the view's own context. Example: titleRes 0 sets null
      // text, and any other id sets that resource's text.
      this.titleText.setText(modelMarkerTitleRes != 0 ? this.titleText.getContext().getText(modelMarkerTitleRes) : null);
      this.subtitleText.setText(modelMarkerSubtitleRes != 0 ? this.subtitleText.getContext().getText(modelMarkerSubtitleRes) : null);
      this.priceText.setText(modelMarkerPriceRes != 0 ? this.priceText.getContext().getText(modelMarkerPriceRes) : null);
    }
    ViewDataBinding.executeBindingsOn(includedLayout);
  }

  private boolean onChangePaymentCell(TourCheckoutBinding cell, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Sets 0x1 and returns true, which requests a rebind; mask 6 excludes 0x1, so that pass
        // only flushes the included cell.
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local id 0, the included cell, is handled; other ids return false.
    if (localFieldId != 0) {
      return false;
    }
    return onChangePaymentCell((TourCheckoutBinding) object, fieldId);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (235 == variableId) {
      setModel((PaymentMethodsState) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(PaymentMethodsState model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }
}

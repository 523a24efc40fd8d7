/*
 * Shows the Mir cashback method's label, taken from a PaymentMethodsState, as the payment row's
 * title. setModel and invalidateAll set dirty bits and ask for a rebind. executeBindings clears
 * the bits and rewrites only the title. The state object is not observed, so a new label reaches
 * the view only when setModel is called again.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import level.travel.model.dto.order.OrderPaymentMethodDto;
import level.travel.model.enums.PaymentType;
import level.travel.presentation.custom_views.RichTextView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

/**
 * The Mir cashback payment row (cell_booking_payment_mir_cashback). Slots: 0 the root, 1 title,
 * 2 subtitle, 3 description, 4 the radio button. The title shows the MIR_CASHBACK method's label;
 * the description is filled by BookingPaymentItem.
 */
public class MirPaymentBindingImpl extends CheckoutItemBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public MirPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are mapped from the root. The cast at each position must match the layout, or the
    // constructor throws ClassCastException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MirPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (RichTextView) bindings[3]
        , (RadioButton) bindings[4]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mTitleView.setTag(null);
    this.mSubtitleView.setTag(null);
    this.mDescriptionView.setTag(null);
    this.mRadioButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, including the full-pass bit the constructor leaves before the
      // first executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true only for id 235, after casting the value to PaymentMethodsState. Other ids
    // return false without touching the model.
    if (235 == variableId) {
      setModel((PaymentMethodsState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable PaymentMethodsState Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PaymentMethodsState model = mModel;
    String modelMethodLabel = null;
    // Bits 0x1 and 0x2 both lead here. Unlike a skip on null, a null model still writes: the label
    // stays null, and setText receives null, clearing the title. The same happens when getMethod
    // returns null for MIR_CASHBACK.
    if ((dirtyFlags & 0x3L) != 0) {
      // read model.getMethod(MIR_CASHBACK).label
      OrderPaymentMethodDto modelMethod = model != null ? model.getMethod(PaymentType.MIR_CASHBACK) : null;
      if (modelMethod != null) {
        modelMethodLabel = modelMethod.getLabel();
      }
      TextViewBindingAdapter.setText(this.mTitleView, modelMethodLabel);
    }
  }
}

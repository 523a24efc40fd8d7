/*
 * Concrete binding for the cash payment layout. It maps the inflated views into six slots, hands
 * five of them to CheckoutPaymentBinding and keeps the root ConstraintLayout itself. Its only
 * dirty bit, 0x2, is set by invalidateAll and consumed by executeBindings, which fills officeText
 * with HTML from a string resource. No observable field is registered, so onFieldChange reports no
 * change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

public class CashPaymentBinding extends CheckoutPaymentBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These ids fill slots 2 to 5. Slots 0 and 1 are the root and officeText, whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.text_cash_title, 2);
    sViewsWithIds.put(R.id.text_cash_info, 3);
    sViewsWithIds.put(R.id.card_image_office_location, 4);
    sViewsWithIds.put(R.id.radio_button_cash, 5);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows it to
   * 0x2.
   */
  private long mDirtyFlags = -1L;

  public CashPaymentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CashPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the slot layout: slot 4 is the card, 5 the radio button, 3 the info
    // text, 1 the office text and 2 the title text.
    super(bindingComponent, root, 0, (CardView) bindings[4], (RadioButton) bindings[5], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.officeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
    // 235 is the id of the bound checkout model variable
    if (235 == variableId) {
      setCheckoutModel((PaymentMethodsState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCheckoutModel(PaymentMethodsState checkoutModel) {
    this.mCheckoutModel = checkoutModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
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
    // Runs only after invalidateAll. Because mDirtyFlags is cleared above, a second call without a
    // new invalidation sets no text.
    if ((dirtyFlags & 0x2L) != 0) {
        BindingAdaptersKt.setHtmlText(this.officeText, officeText.getResources().getString(R.string.pay_by_cash_office_info));
    }
  }
}

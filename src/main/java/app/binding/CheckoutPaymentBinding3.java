/*
 * Binds a PaymentMethodsState to a card whose inner container holds nine included payment-option
 * layouts, each driven by its own child binding. setCheckoutModel stores the state and sets bit
 * 0x200, while invalidateAll sets 0x400 and invalidates every child. executeBindings hands the
 * same state to all nine children when either bit is set, then runs each child's pending bindings.
 * When a child reports a whole-object change, its local field id from 0 to 8 sets one of bits 0x1
 * to 0x100, marking this binding pending without re-pushing the state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

public class CheckoutPaymentBinding3 extends CheckoutBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The nine layouts are included inside slot 1, the payment container, and land in slots 2 to
    // 10 in list order, so slot 2 holds cell_booking_payment_mir_cashback and slot 10
    // cell_booking_payment_custom.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"cell_booking_payment_mir_cashback", "cell_booking_payment_google", "cell_booking_payment_card", "cell_booking_payment_later", "cell_booking_payment_prepayment", "cell_booking_payment_dalravel_30", "cell_booking_payment_dalravel_120", "cell_booking_payment_cash", "cell_booking_payment_custom"}
            , new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10}
            , new int[]{R.layout.cell_booking_payment_mir_cashback, R.layout.cell_booking_payment_google, R.layout.cell_booking_payment_card, R.layout.cell_booking_payment_later, R.layout.cell_booking_payment_prepayment, R.layout.cell_booking_payment_dalravel_30, R.layout.cell_booking_payment_dalravel_120, R.layout.cell_booking_payment_cash, R.layout.cell_booking_payment_custom});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final CardView cashbackCard;
  @NonNull
  private final LinearLayout paymentContainer;

  // General
  private long mDirtyFlags = -1L;

  public CheckoutPaymentBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: 0 is the root card, 1 the container, and 2 through 10 the included child
    // bindings.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private CheckoutPaymentBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 9 is the count of observable local fields, one per child, matching the nine cases of
    // onFieldChange. Arguments follow the base constructor's order, not slot order: the first
    // comes from slot 10, the second from slot 4.
    super(bindingComponent, root, 9
        , (CheckoutRadioBinding) bindings[10]
        , (CheckoutItemBinding3) bindings[4]
        , (CheckoutPaymentBinding) bindings[9]
        , (CheckoutOptionBinding) bindings[3]
        , (PaymentOptionBindingBase) bindings[5]
        , (CheckoutItemBinding2) bindings[2]
        , (CheckoutFormBinding) bindings[8]
        , (AbstractDalravelCheckoutBinding) bindings[7]
        , (CheckoutPrepaymentBaseBinding) bindings[6]
    );
    // Each child is registered as contained in this binding so its rebind requests are routed
    // through this one; all nine are registered in this constructor.
    this.setContainedBinding(this.checkoutItem);
    this.cashbackCard = (CardView) bindings[0];
    this.cashbackCard.setTag(null);
    this.paymentContainer = (LinearLayout) bindings[1];
    this.paymentContainer.setTag(null);
    this.setContainedBinding(this.checkoutOption);
    this.setContainedBinding(this.paymentOption);
    this.setContainedBinding(this.checkoutPayment);
    this.setContainedBinding(this.checkoutRadio);
    this.setContainedBinding(this.checkoutItem2);
    this.setContainedBinding(this.prepayment);
    this.setContainedBinding(this.checkoutForm);
    this.setContainedBinding(this.dalravelCheckout);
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
    // Children are checked one at a time and the first with pending work ends the search; false
    // only when this binding and all nine are idle.
    if (checkoutItem2.hasPendingBindings()) {
      return true;
    }
    if (checkoutPayment.hasPendingBindings()) {
      return true;
    }
    if (checkoutOption.hasPendingBindings()) {
      return true;
    }
    if (checkoutRadio.hasPendingBindings()) {
      return true;
    }
    if (dalravelCheckout.hasPendingBindings()) {
      return true;
    }
    if (checkoutForm.hasPendingBindings()) {
      return true;
    }
    if (prepayment.hasPendingBindings()) {
      return true;
    }
    if (paymentOption.hasPendingBindings()) {
      return true;
    }
    if (checkoutItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment drops any pending 0x1 to 0x200 bits; 0x400 alone still passes the 0x600 mask,
        // so the state is pushed anyway.
        mDirtyFlags = 0x400L;
    }
    // Children are invalidated separately because this binding's flags only decide whether to push
    // the state; their own views refresh when executeBindings runs them.
    checkoutItem2.invalidateAll();
    checkoutPayment.invalidateAll();
    checkoutOption.invalidateAll();
    checkoutRadio.invalidateAll();
    dalravelCheckout.invalidateAll();
    checkoutForm.invalidateAll();
    prepayment.invalidateAll();
    paymentOption.invalidateAll();
    checkoutItem.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration index 0 to 8; any other index returns false and requests no
    // rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeMirCashback((CheckoutItemBinding2) object, fieldId);
        case 1 :
            return onChangeGooglePayment((CheckoutItemBinding3) object, fieldId);
        case 2 :
            return onChangeDalravel30Payment((CheckoutPrepaymentBaseBinding) object, fieldId);
        case 3 :
            return onChangeCardPayment((CheckoutRadioBinding) object, fieldId);
        case 4 :
            return onChangeLaterPayment((CheckoutPaymentBinding) object, fieldId);
        case 5 :
            return onChangePrepaymentPayment((CheckoutFormBinding) object, fieldId);
        case 6 :
            return onChangeDalravel120Payment((AbstractDalravelCheckoutBinding) object, fieldId);
        case 7 :
            return onChangeCashPayment((CheckoutOptionBinding) object, fieldId);
        case 8 :
            return onChangeCustomPayment((PaymentOptionBindingBase) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of every property
  private boolean onChangeMirCashback(CheckoutItemBinding2 MirCashback, int fieldId) {
      // Only fieldId 0 counts; a single-property change returns false and schedules nothing. Bit
      // 0x1 lies outside the 0x600 mask, so it only marks this binding pending.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  /**
   * Same pattern for each child, the bit doubling per case: 0x2 for case 1 up to 0x100 for case 8.
   */
  private boolean onChangeGooglePayment(CheckoutItemBinding3 GooglePayment, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeDalravel30Payment(CheckoutPrepaymentBaseBinding Dalravel30Payment, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeCardPayment(CheckoutRadioBinding CardPayment, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeLaterPayment(CheckoutPaymentBinding LaterPayment, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangePrepaymentPayment(CheckoutFormBinding PrepaymentPayment, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x20L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeDalravel120Payment(AbstractDalravelCheckoutBinding Dalravel120Payment, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x40L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeCashPayment(CheckoutOptionBinding CashPayment, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x80L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeCustomPayment(PaymentOptionBindingBase CustomPayment, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x100L;
          }
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 235 is the id of the checkout model variable
    if (235 == variableId) {
      // The cast throws ClassCastException for an object of another type; other ids return false
      // so the caller knows the variable was not taken.
      setCheckoutModel((PaymentMethodsState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCheckoutModel(@Nullable PaymentMethodsState CheckoutModel) {
    this.mCheckoutModel = CheckoutModel;
    synchronized(this) {
        // Bit 0x200 is half of the 0x600 mask, so the next pass pushes the new state to every
        // child.
        mDirtyFlags |= 0x200L;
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
    final PaymentMethodsState CheckoutModel = this.mCheckoutModel;
    // 0x600 is 0x200 | 0x400. Example: after construction the flags are 0x400, so all nine
    // children receive the state; a pass woken only by a child change, say 0x8, gives 0x8 & 0x600
    // = 0 and skips the push.
    if ((dirtyFlags & 0x600L) != 0) {
            // Each child names its setter differently, but all nine receive the same object, null
            // included.
            checkoutItem.setModel(CheckoutModel);
            checkoutOption.setCheckoutModel(CheckoutModel);
            paymentOption.setViewModel(CheckoutModel);
            checkoutPayment.setCheckoutModel(CheckoutModel);
            checkoutRadio.setModel(CheckoutModel);
            checkoutItem2.setModel(CheckoutModel);
            prepayment.setPrepaymentModel(CheckoutModel);
            checkoutForm.setModel(CheckoutModel);
            dalravelCheckout.setCheckoutModel(CheckoutModel);
    }
    // These run on every pass, outside the flag test and after the setters above, so a child sees
    // a newly pushed state within this same pass.
    ViewDataBinding.executeBindingsOn(checkoutItem2);
    ViewDataBinding.executeBindingsOn(checkoutPayment);
    ViewDataBinding.executeBindingsOn(checkoutOption);
    ViewDataBinding.executeBindingsOn(checkoutRadio);
    ViewDataBinding.executeBindingsOn(dalravelCheckout);
    ViewDataBinding.executeBindingsOn(checkoutForm);
    ViewDataBinding.executeBindingsOn(prepayment);
    ViewDataBinding.executeBindingsOn(paymentOption);
    ViewDataBinding.executeBindingsOn(checkoutItem);

  }
}

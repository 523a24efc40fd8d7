/*
 * Turns a payment methods state into the pay-later checkout block. setCheckoutModel stores the
 * state, sets a dirty bit and requests a rebind. executeBindings then takes and clears the dirty
 * bits under a lock, reads the cash payment marker and selected type, fills three texts, shows or
 * hides a group, and passes the marker to the included layout. A change reported by the included
 * binding only marks this binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the pay-later option of checkout. The include receives the cash payment marker, and a
 * group is shown only when the selected type is DALRAVEL_30.
 */
public class DalravelCheckoutBindingImpl extends AbstractDalravelCheckoutBinding  {

    /**
     * Describes one include at slot 5 of the bindings array, using the cell layout named here.
     * mapBindings uses this to create the included binding.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the radio button's id to slot 6, so that view is found by id rather than by a binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 to 3 are the texts, 4 is the group, 5 is the include and 6
        // is the radio button.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"cell_booking_payment_dalravel"}, new int[]{5}, new int[]{level.travel.R.layout.cell_booking_payment_dalravel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(level.travel.R.id.radio_button_dalravel_30, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;

    public DalravelCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the seven views in slot order. The private
        // constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DalravelCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single local field id. onFieldChange receives it as id 0 for the
        // included binding.
        super(bindingComponent, root, 1
            , (TourCheckoutBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views. The radio
        // button was found by id, so it has no tag to clear.
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.dalravelAmountText.setTag(null);
        this.dalravelDepositText.setTag(null);
        this.dalravelTotalText.setTag(null);
        // Linking the include lets it be rebound as part of this binding.
        setContainedBinding(this.includedDalravel);
        setRootTag(root);
        // Field initializers run before this constructor body, so this call replaces the all-ones
        // initial flags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It falls inside the 0x6 mask, so the next
                // executeBindings writes every view, even when the model is null.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated separately because its own views are refreshed by
        // executeBindingsOn.
        includedDalravel.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings also flushes
        // it.
        if (includedDalravel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (235 == variableId) {
            setCheckoutModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckoutModel(@Nullable level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState CheckoutModel) {
        // The state is not registered for observation, so changes inside the same object appear
        // only after this setter is called again.
        this.mCheckoutModel = CheckoutModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedModelChanged((TourCheckoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the include sets bit 0x1; other ids return false and leave the flags
     * unchanged. Bit 0x1 lies outside the 0x6 mask, so it causes no view writes in this class.
     */
    private boolean onIncludedModelChanged(TourCheckoutBinding includedModel, int includedFieldId) {
        switch (includedFieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState checkoutModel
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState checkoutModel = mCheckoutModel;
        // field level.travel.model.enums.PaymentType toType
        level.travel.model.enums.PaymentType toType = null;
        // field level.travel.presentation.user_story.tour_feed.modules.checkout.models.CashPaymentMarker checkoutModelCashPaymentMarker
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.CashPaymentMarker checkoutModelCashPaymentMarker = null;
        // field INT.dalravelDepositText
        int dalravelDepositText = 0;
        // field BOOL.dalravelGroupIsVisible
        boolean dalravelGroupIsVisible = false;
        // field INT.dalravelTotalText
        int dalravelTotalText = 0;
        // field COMMON.dalravelAmountText
        int dalravelAmountText = 0;

        // 0x6 combines the model bit 0x2 with the full-refresh bit 0x4, so either one rereads the
        // state.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null state, the marker and type stay null. The resource ids then stay 0
                // and the group flag stays false.
                if (checkoutModel != null) {
                    // read checkoutModel.cashPaymentMarker
                    checkoutModelCashPaymentMarker = checkoutModel.getCashPaymentMarker();
                    // read checkoutModel.selectedType
                    toType = checkoutModel.getSelectedType();
                }


                // A state whose marker is null leaves all three ids at 0, even when a payment type
                // is selected.
                if (checkoutModelCashPaymentMarker != null) {
                    // read checkoutModelCashPaymentMarker.depositRes
                    dalravelDepositText = checkoutModelCashPaymentMarker.getDepositRes();
                    // read checkoutModelCashPaymentMarker.totalRes
                    dalravelTotalText = checkoutModelCashPaymentMarker.getTotalRes();
                    // read checkoutModelCashPaymentMarker.amountRes
                    dalravelAmountText = checkoutModelCashPaymentMarker.getAmountRes();
                }


                // read ( toType == PaymentType.DALRAVEL_30 )
                dalravelGroupIsVisible = (toType == level.travel.model.enums.PaymentType.DALRAVEL_30);
        }
        // Example: a selected type of DALRAVEL_30 gives true, and toVisibility(true) is applied to
        // the group at slot 4. Any other type, or null, gives toVisibility(false).
        if ((dirtyFlags & 0x6L) != 0) {

            // read level.travel.presentation.BindingAdaptersKt.toVisibility(dalravelGroupIsVisible)
            this.mboundView4.setVisibility(level.travel.presentation.BindingAdaptersKt.toVisibility(dalravelGroupIsVisible));
            // The include receives the same marker, including null, and draws it when
            // executeBindingsOn runs below.
            this.includedDalravel.setModel(checkoutModelCashPaymentMarker);
            // These ints are string resource ids, not numbers to display.
            // An id of 0 means no marker, so the text is cleared instead.
            if (dalravelAmountText != 0) this.dalravelAmountText.setText(dalravelAmountText); else this.dalravelAmountText.setText(null);
            if (dalravelDepositText != 0) this.dalravelDepositText.setText(dalravelDepositText); else this.dalravelDepositText.setText(null);
            if (dalravelTotalText != 0) this.dalravelTotalText.setText(dalravelTotalText); else this.dalravelTotalText.setText(null);
        }
        // This call sits outside the mask check, so the include is flushed on every pass,
        // including passes started only by its own change bit.
        executeBindingsOn(includedDalravel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedDalravel
        flag 1 (0x2L): checkoutModel
        flag 2 (0x4L): null
    flag mapping end*/
}

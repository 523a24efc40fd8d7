/*
 * Fills a prepayment view with text built from a PaymentMethodsState. setPrepaymentModel stores
 * the model, sets dirty bit 0 and asks for a rebind, while invalidateAll replaces the flags with
 * bit 1. executeBindings takes and clears the flags under the lock. If either bit is set, it
 * formats a resource string with the model's amount text and writes the result into
 * prepaymentInfoText. The model is not observed, so later changes inside it appear only after
 * another set or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState;

public class CheckoutPrepaymentBinding extends CheckoutPrepaymentBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These are the slots for views looked up by resource id, entries 2 to 5 of the binding
        // array; slots 0 and 1 are left to views found by layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_by_prepayment, 2);
        sViewsWithIds.put(R.id.radio_button_prepayment, 3);
        sViewsWithIds.put(R.id.prepayment_info, 4);
        sViewsWithIds.put(R.id.prepayment_group, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CheckoutPrepaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: slots 0 and 1 plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CheckoutPrepaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameters (title, info text, group,
        // amount, radio), not slot order, so slot 1 becomes prepaymentInfoText and slot 4, the
        // prepayment_info id, becomes prepaymentAmount.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find slots 0 and 1; the slots located by id are
        // left as they are.
        this.mboundView0.setTag(null);
        this.prepaymentInfoText.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first scheduled pass writes the text even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending bit 0 is replaced;
                // executeBindings tests the mask 0x3, so bit 1 alone still refreshes the text.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 235 is the only id accepted, and the cast throws ClassCastException if the value is
        // not a PaymentMethodsState. Any other id returns false without touching state.
        if (235 == variableId) {
            setPrepaymentModel((PaymentMethodsState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrepaymentModel(@Nullable PaymentMethodsState prepaymentModel) {
        // The field is written before the lock, and the flag is set before requestRebind so that
        // the scheduled pass sees it.
        this.mPrepaymentModel = prepaymentModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells the property listeners registered on this binding that id 235 changed.
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the count passed to the parent is 0), so no change is ever
        // handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a bit that a setter sets after this
        // point waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String prepaymentModelPrepaymentAmountText = null;
        PaymentMethodsState prepaymentModel = mPrepaymentModel;
        java.lang.String stringFormatprepaymentInfoTextGetResourcesGetStringSadditionalServicesPrepaymentAmountTextPrepaymentModelPrepaymentAmountText = null;

        // Example: after setPrepaymentModel the flags are 0x1, and 0x1 & 0x3 = 1, so the text is
        // rebuilt; after invalidateAll they are 0x2, and 0x2 & 0x3 = 2, which also rebuilds it.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the amount text stays null and is passed as a null format
                // argument; getString is still called.
                if (prepaymentModel != null) {
                    // read prepaymentModel.getPrepaymentAmountText()
                    prepaymentModelPrepaymentAmountText = prepaymentModel.getPrepaymentAmountText();
                }
                // read prepaymentInfoText.getResources().getString(R.string.additional_services_prepayment_amount_text, prepaymentModel.getPrepaymentAmountText())
                stringFormatprepaymentInfoTextGetResourcesGetStringSadditionalServicesPrepaymentAmountTextPrepaymentModelPrepaymentAmountText = prepaymentInfoText.getResources().getString(R.string.additional_services_prepayment_amount_text, prepaymentModelPrepaymentAmountText);
        }
        // Uses the same mask as the read block, so the view is written exactly when the value was
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prepaymentInfoText, stringFormatprepaymentInfoTextGetResourcesGetStringSadditionalServicesPrepaymentAmountTextPrepaymentModelPrepaymentAmountText);
        }
    }
    // bit 0: prepayment model changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

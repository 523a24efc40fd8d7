/*
 * Holds the onboarding view of the checkout hotel item inside its frame, with no bound
 * expressions. setVariable rejects every id, nothing is observed, and executeBindings only clears
 * the single full-pass bit. hasPendingBindings therefore reports true from construction until the
 * first binding pass, and false after it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.checkout.onboarding.OnboardingTourBuyItemView;

/**
 * Binding of item_checkout_hotel_onboarding_tour_buy (CheckoutHotelOnboardingTourBuyItem): the
 * compose onboarding view inside a frame. No variables; the item sets the view's callbacks.
 */
public class OnboardingTourBuyItemBinding4 extends AbstractOnboardingTourBuyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mRoot;
    // flags: 0x1 full rebind
    private long mDirtyFlags = -1L;

    public OnboardingTourBuyItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root frame, 1 is the OnboardingTourBuyItemView handed to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OnboardingTourBuyItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OnboardingTourBuyItemView) bindings[1]);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.onboardingTourBuyItem.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit, 0x1, and schedules a pass that does nothing but clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so generic setVariable calls return false and change
        // nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock hasPendingBindings uses, so that method
            // sees the reset.
            mDirtyFlags = 0;
        }
    }
}

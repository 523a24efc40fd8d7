/*
 * Binds a ClosableBanner model to a checkout layout made of a container, a button, a card and a
 * barrier. setModel or setVariable stores the model, registers it for change callbacks and marks a
 * dirty bit, and change callbacks from the model mark further bits through onFieldChange.
 * executeBindings reads the banner's visibility and passes it to
 * CheckoutBindingAdapter.animateCardAndBarrier. Clicks on the button reach handleClick, which runs
 * the banner's close callback.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import app.listeners.IndexedClickListener;

import kotlin.Unit;

import level.travel.R;
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutBindingAdapter;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.ClosableBanner;

public class CheckoutBindingImpl extends CheckoutPaymentOptionBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound values get fixed slots in the array that mapBindings fills:
     * the barrier goes to 2 and the card to 3, while the button and container take slots 1 and 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.barrier, 2);

        sViewsWithIds.put(R.id.card, 3);
    }

    private final View.OnClickListener mCallback1;

    /**
     * Dirty bits: 0x1 means a new model or a whole-object change, 0x2 a change to the model's
     * field 241, and 0x4 a full invalidation. All bits start set until the constructor's
     * invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CheckoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the number of observed slots, which matches the single slot 0 that
        // setModel uses for the model.
        super(bindingComponent, root, 1 , (View) bindings[2], (Button) bindings[1], (CardView) bindings[3], (FrameLayout) bindings[0]);

        this.button.setTag(null);

        this.container.setTag(null);
        setRootTag(root);

        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of ORing into them, so any pending bits collapse
            // into 0x4, and both masks in executeBindings include 0x4.
            mDirtyFlags = 4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setModel((ClosableBanner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ClosableBanner viewModelClosableBanner) {
        // Slot 0 now watches the new model, so its notifications reach onFieldChange, and any
        // previous model's listener is dropped.
        this.updateRegistration(0, viewModelClosableBanner);
        this.model = viewModelClosableBanner;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCheckoutModel((ClosableBanner) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCheckoutModel(ClosableBanner ClosableBanner, int fieldId) {
        // Field id 0 is a whole-object notification and 241 is one specific property. Returning
        // true makes the base class schedule a rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 241) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checkoutModelVisibility = false;
        ClosableBanner viewModelClosableBanner = null;

        viewModelClosableBanner = model;


        // Example: setModel on an already bound view leaves only 0x1 set, so visibility is read
        // and the card is animated. The test 0x1 & 0x4 is 0, so the listener is not attached
        // again. A null model gives visibility false.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModelClosableBanner != null) {
                checkoutModelVisibility = viewModelClosableBanner.getVisibility();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            CheckoutBindingAdapter.animateCardAndBarrier(this.container, checkoutModelVisibility);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The source id is not checked because this class creates only one listener. A null model
        // or a null close callback makes the click do nothing.
        ClosableBanner clicked = model;
        boolean viewModelIsClosableBannerCheckoutWithoutWalletPossible = clicked != null;
        if (viewModelIsClosableBannerCheckoutWithoutWalletPossible) {

            Function0<Unit> viewModelOnCloseOpenError = clicked.getOnClickClose();
            if (viewModelOnCloseOpenError != null) {
                viewModelOnCloseOpenError.invoke();
            }
        }
    }
}

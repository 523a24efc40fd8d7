/*
 * Binds a continue-button state to a submit button inside a frame. The button's visibility follows
 * the state's loading flag, and a click runs the state's continue callback. Two observable slots
 * are kept: slot 0 watches the state itself and slot 1 watches the ObservableBoolean read from it.
 * Their change callbacks set dirty bits that executeBindings consumes. Each rebind re-reads the
 * loading observable and re-registers slot 1, so when the state notifies a change, the listener
 * follows whatever flag the state now returns.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.listeners.IndexedClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import level.travel.presentation.BindingAdaptersKt;

public class CheckoutButtonBinding2 extends CheckoutButtonBinding implements IndexedClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDE_IDS = null;
    private static final SparseIntArray NO_VIEW_IDS = null;
    private final android.widget.FrameLayout frameLayout;
    private final android.view.View.OnClickListener clickListener;

    // bit 0: checkoutModel, bit 1: checkoutModel.loading, bit 2: initial binding
    private long dirtyFlags = -1L;

    public CheckoutButtonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two views are collected: slot 0 is the frame and slot 1 is the submit button handed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, NO_INCLUDE_IDS, NO_VIEW_IDS));
    }

    private CheckoutButtonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable slots this binding uses, one for the state
        // and one for its loading flag.
        super(bindingComponent, root, 2
            , (Button) bindings[1]
            );
        this.mSubmitButton.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Built once, with this binding as its click handler and source id 1. It is attached to
        // the button only on the initial pass (bit 2).
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
            setCheckoutButtonModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.ContinueButtonState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckoutButtonModel(level.travel.presentation.user_story.tour_feed.modules.checkout.models.ContinueButtonState CheckoutButtonModel) {
        // Moves the slot-0 listener from the previous state to this one. Later change
        // notifications from the new state come back through onFieldChange with local id 0.
        updateRegistration(0, CheckoutButtonModel);
        this.mCheckoutModel = CheckoutButtonModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.ContinueButtonState) object, fieldId);
            case 1 :
                // Slot 1 holds the loading ObservableBoolean registered during executeBindings.
                // Any other slot id is reported as no change.
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(level.travel.presentation.user_story.tour_feed.modules.checkout.models.ContinueButtonState CheckoutButtonModel, int fieldId) {
        // Only field id 0 counts as a change. It marks bit 0, so the next pass re-reads the
        // loading observable from the state.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean enabled, int fieldId) {
        // Marks bit 1, which falls inside mask 0x7. The visibility is then recomputed from the
        // flag's new value without touching the click listener.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.ContinueButtonState checkoutModel = mCheckoutModel;
        boolean loadingTrue = false;
        androidx.databinding.ObservableBoolean loading = null;

        // Mask 0x7 covers a new state, a changed loading flag and the initial pass. With a null
        // state or a null loading value, loadingTrue stays false.
        if ((dirtyFlags & 0x7L) != 0) {

                if (checkoutModel != null) {
                    // read checkoutModel.loading
                    loading = checkoutModel.getLoading2();
                }
                // Runs even when loading is null. A previous flag's slot-1 listener is dropped, so
                // that flag no longer triggers rebinds.
                updateRegistration(1, loading);

                if (loading != null) {
                    // read checkoutModel.loading.get()
                    loadingTrue = loading.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mSubmitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: the loading flag changing to true leaves the flags at 0x2. Since 0x2 & 0x4
            // is zero, the listener is not reattached, while 0x2 & 0x7 is nonzero, so the button's
            // visibility is updated with true.
            BindingAdaptersKt.setVisibilityWithAnimation(this.mSubmitButton, loadingTrue, true, true);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {

        // Reads the state at click time, not at bind time, so a state set after the last rebind
        // already receives the click. sourceId is not checked. A null state or a null callback
        // makes the click do nothing.
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.ContinueButtonState checkoutModel = mCheckoutModel;
        boolean bool = false;

        bool = (checkoutModel != null);
        if (bool) {

            // read checkoutModel.getOnClickContinue()
            Function0<Unit> checkoutModelOnClickContinue = checkoutModel.getOnClickContinue2();

            boolean checkoutModelOnClickContinueJavaLangObjectNull = false;
            // read checkoutModel.getOnClickContinue() != null
            checkoutModelOnClickContinueJavaLangObjectNull = (checkoutModelOnClickContinue) != (null);
            if (checkoutModelOnClickContinueJavaLangObjectNull) {

                checkoutModelOnClickContinue.invoke();
            }
        }
    }
}

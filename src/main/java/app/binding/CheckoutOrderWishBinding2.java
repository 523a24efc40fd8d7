/*
 * Binds an order-wishes checkout block. A view model supplies an emptiness flag and three wish
 * texts for a button, a card and an item view, and both the button and the item view's edit action
 * pass the model's order wishes to the model's edit callback. Property changes and setViewModel
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits and refreshes only the views whose mask they touch.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import level.travel.model.dto.booking.OrderWishesDto;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.checkout.order_wish.OrderWishCheckoutItemView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutOrderWishViewModel;
import app.listeners.IndexedClickListener;
import app.listeners.IndexedThunk;

public class CheckoutOrderWishBinding2 extends CheckoutOrderWishBinding implements IndexedThunk.IndexedFactory, IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    
    private static final SparseIntArray viewsWithIds;
    
    static  {
        includes = null;
        viewsWithIds = null;
    }
    
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CardView cardWishes;
    @NonNull
    private final OrderWishCheckoutItemView wishesView;
    /**
     * Set on the button. handleClick ignores the id 1 this listener carries, so a button click
     * does the same as editCallback.
     */
    private final View.OnClickListener itemClickCallback;
    /**
     * Given to the wishes view as its edit action. It ends in create, which ignores the index 2.
     */
    private final Function0 editCallback;

    public CheckoutOrderWishBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root layout, 1 the button, 2 the card and 3 the
        // wishes view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private CheckoutOrderWishBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            );
        this.button.setTag(null);
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardWishes =  (CardView) bindings[2];
        this.cardWishes.setTag(null);
        this.wishesView =  (OrderWishCheckoutItemView) bindings[3];
        this.wishesView.setTag(null);
        setRootTag(root);
        // Both callbacks call back into this binding, and create and handleClick read
        // this.viewModel at click time, so the callbacks need no rebinding when the view model
        // changes.
        this.editCallback = new IndexedThunk(this, 2);
        this.itemClickCallback = new IndexedClickListener(this, 1);
        // This must run after the fields and callbacks are set, because the pass it schedules
        // reads them. It replaces the all-ones start value with 0x20.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone gives a full refresh, because 0x23, 0x25, 0x29, 0x31 and the listener
                // check all contain it.
                mDirtyFlags = 0x20L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CheckoutOrderWishViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id has its own bit: 0 to 0x1, 136 to 0x2, 214 to 0x4, 153 to 0x8 and 4 to
     * 0x10. An unknown id returns false and leaves the flags untouched.
     */
    private boolean onChangeViewModel(CheckoutOrderWishViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 214) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
            setViewModel((CheckoutOrderWishViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckoutOrderWishViewModel ViewModel) {
        // Registering under local id 0 moves the property listener to the new view model, so its
        // later changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every data mask, so a new view model refreshes visibility and all three
            // texts but does not touch the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives while views
            // are being set marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutOrderWishViewModel viewModel = this.viewModel;
        boolean isEmpty = false;
        boolean invisibleIsEmpty = false;
        String simpleWishesText = null;
        String joinTourWishText = null;
        String additionalWishText = null;

        // With a null view model, isEmpty stays false, invisibleIsEmpty becomes true and the texts
        // stay null. These defaults are still pushed to the views.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: field 136 sets 0x2, and 0x2 & 0x23 is nonzero. Only the emptiness flag is
            // read again and both visibilities updated, while the text masks 0x25, 0x29 and 0x31
            // are skipped.
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    isEmpty = viewModel.isEmpty();
                }
                invisibleIsEmpty = !(isEmpty);
            }
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                simpleWishesText = viewModel.getSimpleWishesText();
            }
            if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                joinTourWishText = viewModel.getJoinTourWishText();
            }
            if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                additionalWishText = viewModel.getAdditionalWishText();
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            this.button.setOnClickListener(this.itemClickCallback);
            this.wishesView.setOnClickEdit(this.editCallback);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The button and the card get opposite flags, so emptiness switches which one is
            // shown.
            BindingAdaptersKt.setVisibilityOrHide(this.button, isEmpty, false);
            BindingAdaptersKt.setVisibilityOrHide(this.cardWishes, invisibleIsEmpty, false);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.wishesView.setSimpleWishes(simpleWishesText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.wishesView.setJoinTourWish(joinTourWishText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.wishesView.setAdditionalWishes(additionalWishText);
        }
    }

    @Override
    public final Unit create(int index) {
        // Nothing happens when the view model or its edit callback is null at call time.
        CheckoutOrderWishViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            Function1<OrderWishesDto, Unit> onClickEdit = viewModel.getOnClickEdit();
            if (onClickEdit != null) {
                onClickEdit.invoke(viewModel.getOrderWishes());
            }
        }
        return null;
    }

    @Override
    public final void handleClick(int id, View view) {
        CheckoutOrderWishViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            Function1<OrderWishesDto, Unit> onClickEdit = viewModel.getOnClickEdit();
            if (onClickEdit != null) {
                onClickEdit.invoke(viewModel.getOrderWishes());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a HotelImagesItemViewModel to an image RecyclerView and a cashback view inside a
 * constraint layout. setModel registers the model in slot 0, so its property changes set bits in
 * dirtyFlags through onModelFieldChanged. executeBindings takes those bits, calls only the getters
 * they cover, and updates the list setup, the cashback count, the super-cashback state, the
 * tooltip callback and the cashback view's visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.ui.list.CardItems;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.core.cashback.SuperAwareCashbackView;
import level.travel.presentation.components.features.tooltip.TooltipContent;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelImagesItemViewModel;

public class HotelImagesItemBinding extends HotelImagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * Bits: 0x1 is the whole model, 0x2 the bonus count, 0x4 super cashback, 0x8 the show-bonus
     * flag, and 0x10 a full rebind. Starting at -1 keeps every bit set until invalidateAll sets
     * 0x10.
     */
    private long dirtyFlags = -1L;

    public HotelImagesItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 bound views: the root layout at index 0, the RecyclerView at 1 and the
        // cashback view at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private HotelImagesItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 reserves a single observable slot, which is used for the model.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[1],
                (SuperAwareCashbackView) bindings[2],
                (ConstraintLayout) bindings[0]);
        this.recyclerView.setTag(null);
        this.cashbackView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object view, int field) {
        // Only slot 0, the model, is observed. Any other index reports no change.
        switch (index) {
            case 0:
                return onModelFieldChanged((HotelImagesItemViewModel) view, field);
        }
        return false;
    }

    private boolean onModelFieldChanged(HotelImagesItemViewModel model, int fieldId) {
        // Each known field id sets its own bit and returns true to request a rebind. Id 0 marks
        // the whole model, and any other id is ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 18:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 219:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 125:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with the full bit, which all four masks include.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 235 is accepted. Any other id returns false without touching the model.
        if (235 == variableId) {
            setModel((HotelImagesItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable HotelImagesItemViewModel model) {
        // Registers the model before storing it, so its later field changes reach
        // onModelFieldChanged.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer modelBonusCount = null;
        boolean modelSuperCashback = false;
        CardItems modelAdapter = null;
        Function1<TooltipContent, kotlin.Unit> modelOnClickTooltipBonus = null;
        boolean modelShouldShowBonus = false;
        HotelImagesItemViewModel model = this.model;
        Function1<java.lang.Integer, kotlin.Unit> modelOnChangeSnapPosition = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The adapter, the tooltip callback and the snap callback have no field bit of their
            // own. They are read again only on a whole-model change (0x1) or a full rebind (0x10).
            if (((dirtyFlags & 0x11L) != 0)) {
                if (model != null) {
                    // read model.getAdapter()
                    modelAdapter = model.getAdapter();
                    // read model.getOnClickTooltipBonus()
                    modelOnClickTooltipBonus = model.getOnClickTooltipBonus();
                    // read model.getOnChangeSnapPosition()
                    modelOnChangeSnapPosition = model.getOnChangeSnapPosition();
                }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                if (model != null) {
                    // read model.shouldShowBonus()
                    modelShouldShowBonus = model.shouldShowBonus();
                }
            }
            // Example: a change to field 18 sets 0x2, which passes only the 0x13 mask, so only the
            // bonus count is read and set again.
            if (((dirtyFlags & 0x13L) != 0)) {
                if (model != null) {
                    // read model.getBonusCount()
                    modelBonusCount = model.getBonusCount();
                }
            }
            if (((dirtyFlags & 0x15L) != 0)) {
                if (model != null) {
                    // read model.isSuperCashback()
                    modelSuperCashback = model.isSuperCashback();
                }
            }


        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // The adapter and the snap callback are passed to setupRecyclerView together with two
            // fixed true flags. With no model, both the adapter and the callback are null.
            BindingAdaptersKt.setupRecyclerView(this.recyclerView, modelAdapter, true, true, modelOnChangeSnapPosition);
            this.cashbackView.setOnClickTooltip(modelOnClickTooltipBonus);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.cashbackView.setCount(modelBonusCount);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.cashbackView.setSuperCashback(modelSuperCashback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // shouldShowBonus is false when there is no model, so the cashback view then receives
            // false.
            BindingAdaptersKt.setVisibilityOrHide(this.cashbackView, modelShouldShowBonus, false);
        }
    }
}

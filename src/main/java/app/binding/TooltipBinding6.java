/*
 * Concrete binding that shows a tooltip from a TooltipViewModel: two StateFlows in the model drive
 * the visibility of an image and the hide button and the tooltip view's content, and the model's
 * onHide callback goes both to the tooltip view and to the hide button's click. Setting the model
 * marks bit 4, and each flow emission reaches onFieldChange through its registration slot and
 * marks bit 1 or 2. executeBindings then rereads only what the masks cover and refreshes the flow
 * registrations, while clicks arrive through an IndexedClickListener into handleClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlin.jvm.functions.Function0;
import app.listeners.IndexedClickListener;

import kotlin.Unit;

import level.travel.R;
import level.travel.presentation.components.features.tooltip.TooltipContent;
import level.travel.presentation.components.features.tooltip.TooltipViewModel;

public class TooltipBinding6 extends TooltipBaseBinding implements IndexedClickListener.ClickHandler {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static  {
        viewsWithIds = new SparseIntArray();
        // Only the barrier and card are located by id, into slots 4 and 5; slots 0 to 3 are filled
        // by mapBindings without this map.
        viewsWithIds.put(R.id.tooltip_barrier, 4);
        viewsWithIds.put(R.id.tooltip_card, 5);
    }
    /**
     * Starts all set; invalidateAll in the constructor narrows it to 8, so the first pass also
     * attaches the click listener.
     */
    private long dirtyFlags = -1L;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout root;
    private final Button hideButton;
    /**
     * One listener, built with this binding and the index 1, reused for every bind.
     */
    private final View.OnClickListener mCallback1;

    public TooltipBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    /**
     * Slot 0's flow changed: bit 1 schedules the visibility pair without touching the content or
     * the callback.
     */
    private boolean onChangeVisibleFlow(kotlinx.coroutines.flow.MutableStateFlow<Boolean> VisibleFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1's flow changed: bit 2 reaches only the setType step, since masks 13 and 12 do not
     * include it.
     */
    private boolean onChangeTypeFlow(kotlinx.coroutines.flow.MutableStateFlow<TooltipContent> TypeFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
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
        // flag 1: visible flow, 2: content flow, 4: tooltip model, 8: full rebind
        TooltipViewModel tooltipModel = this.tooltipModel;
        boolean tooltipModelGetVisibleValueY = false;
        boolean boxingNot = false;
        Function0<Unit> tooltipModelOnHide = null;
        kotlinx.coroutines.flow.MutableStateFlow<Boolean> tooltipModelGetVisible = null;
        TooltipContent tooltipModelTypeF = null;
        kotlinx.coroutines.flow.MutableStateFlow<TooltipContent> tooltipModelTooltipContent = null;
        // 15 covers all four bits, so the block is skipped only on a pass with nothing pending.
        if ((dirtyFlags & 15) != 0) {
                // 13 is bits 1, 4 and 8: the visible flow is read when it emitted, when the model
                // changed or on a full rebind.
                if ((dirtyFlags & 13) != 0) {
                        if (tooltipModel != null) {
                                tooltipModelGetVisible = tooltipModel.getVisible();
                        }
                        // Replaces the flow observed in slot 0 with the one just read, which is
                        // null when there is no model.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, tooltipModelGetVisible);
                        // safeUnbox turns a null flow or null value into false; example: with no
                        // model, the hide button gets false and the image gets true.
                        tooltipModelGetVisibleValueY = ViewDataBinding.safeUnbox(tooltipModelGetVisible != null ? tooltipModelGetVisible.getValue() : null);
                        boxingNot = ViewDataBinding.safeUnbox(!tooltipModelGetVisibleValueY);
                }
                // 12 is bits 4 and 8, so onHide is read again only when the model is replaced or
                // on a full rebind, not on flow emissions.
                if ((dirtyFlags & 12) != 0) {
                        if (tooltipModel != null) {
                                tooltipModelOnHide = tooltipModel.getOnHide();
                        }
                }
                if ((dirtyFlags & 14) != 0) {
                        if (tooltipModel != null) {
                                tooltipModelTooltipContent = tooltipModel.getContent();
                        }
                        // Same as slot 0, for the content flow; the slot numbers match the cases
                        // in onFieldChange.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, tooltipModelTooltipContent);
                        if (tooltipModelTooltipContent != null) {
                            tooltipModelTypeF = tooltipModelTooltipContent.getValue();
                        }
                }
        }
        if ((dirtyFlags & 13) != 0) {
        level.travel.presentation.BindingAdaptersKt.setVisibilityWithAnimation(this.imageView, boxingNot, false, false);
        level.travel.presentation.BindingAdaptersKt.setVisibilityWithAnimation(this.hideButton, tooltipModelGetVisibleValueY, false, false);
        }
        // Bit 8 is set only by invalidateAll, so the listener is attached on the first pass and on
        // full rebinds, not on every model change.
        if ((dirtyFlags & 8) != 0) {
                this.hideButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 14) != 0) {
                this.tooltipView.setType(tooltipModelTypeF);
        }
        if ((dirtyFlags & 12) != 0) {
                this.tooltipView.setOnHide(tooltipModelOnHide);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                {
                    return dirtyFlags != 0;
                }
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 is in every mask used by executeBindings, so this alone makes each step
                // run.
                dirtyFlags = 8;
        }
        this.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeVisibleFlow((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
            case 1 :
                return onChangeTypeFlow((kotlinx.coroutines.flow.MutableStateFlow<TooltipContent>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The only accepted variable; any other id returns false.
        if (235 == variableId) {
            setTooltipModel((TooltipViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTooltipModel(TooltipViewModel TooltipModel) {
        this.tooltipModel = TooltipModel;
        synchronized(this) {
            // Bit 4 lies in masks 13, 12 and 14, so a new model rereads both flows and onHide;
            // only the listener step under bit 8 is skipped.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    @Override
    public final void handleClick(int viewId, View view) {
        TooltipViewModel tooltipModel = this.tooltipModel;
        boolean tooltipModelIsNotNull = tooltipModel != null;
        Function0<Unit> tooltipModelOnHide;
        boolean tooltipModelOnHideIsNotNull = false;
        if (tooltipModelIsNotNull) {
            tooltipModelOnHide = tooltipModel.getOnHide();
            tooltipModelOnHideIsNotNull = tooltipModelOnHide != null;
            if (tooltipModelOnHideIsNotNull) {
                tooltipModelOnHide.invoke();
            }
        }
    }
    private TooltipBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two flow slots, 0 for visible and 1 for content.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (level.travel.presentation.components.features.tooltip.TooltipView) bindings[2]
        );
        this.imageView.setTag(null);
        this.root = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.hideButton = (android.widget.Button) bindings[3];
        this.hideButton.setTag(null);
        this.tooltipView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so it already exists when the first pass, with bit 8 set,
        // attaches it to hideButton.
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

}

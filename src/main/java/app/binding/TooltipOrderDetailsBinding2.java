/*
 * Concrete binding for a tooltip with a recycler list, an icon, a subtitle and an action button.
 * The TooltipOrderDetailsViewModel is registered as an observable, and its property changes set
 * dirty bits through onFieldChange. executeBindings then updates the list, the opposite visibility
 * of icon and button, and the count text, and invalidateAll also attaches the click listener. A
 * click on the action button reaches handleClick, which calls the model's onHide callback at that
 * moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import app.listeners.IndexedClickListener;
import app.ui.list.CardItems;
import kotlin.Unit;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.tooltip.view_model.BaseTooltipViewModel;
import level.travel.presentation.components.features.tooltip.view_model.TooltipOrderDetailsViewModel;

public class TooltipOrderDetailsBinding2
        extends TooltipOrderDetailsBinding
        implements IndexedClickListener.ClickHandler {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final Button actionButton;
    /**
     * Built with this object as handler and index 1. handleClick ignores the index, so every click
     * does the same thing.
     */
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;


    public TooltipOrderDetailsBinding2(DataBindingComponent component, View root) {
        // Seven views are collected. Indices 5 and 6 are found by their ids from sViewsWithIds,
        // and the rest are found by tag.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private TooltipOrderDetailsBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // bindings[4] is the RecyclerView and bindings[2] the icon. Indices 6, 3 and 5 are the
        // three TextViews, in the order the superclass constructor expects. localFieldCount 1
        // reserves slot 0 for the view model.
        super(component, root, 1, (RecyclerView) bindings[4], (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.icon.setTag(null);
        ConstraintLayout constraint = (ConstraintLayout) bindings[0];
        this.rootLayout = constraint;
        this.rootLayout.setTag(null);
        // The action button and the root layout are kept only in this class, because the
        // superclass receives neither.
        Button button = (Button) bindings[1];
        this.actionButton = button;
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first executeBindings, which runs
        // with bit 8 set, can attach it.
        this.clickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask below and is the only bit that attaches the click listener.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * Bit map: 1 for a new model or a whole-object change (field 0), 2 for property 111, 4 for
     * property 228.
     */
    private boolean onChangeViewModel(TooltipOrderDetailsViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        // Other property ids return false and schedule nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel; no other object is observed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TooltipOrderDetailsViewModel) object,  fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean valid = true;
        // Only variable id 235 is handled; other ids return false.
        if (235 == variableId) {
            setViewModel((TooltipOrderDetailsViewModel) value);
        } else {
            valid = false;
        }
        return valid;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock, so changes made during binding are kept for the next
        // pass.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final TooltipOrderDetailsViewModel it = this.mViewModel;
        CardItems items = null;
        String formatterdCOunt = null;
        boolean intVal = false;
        boolean inverse=false;
        // 0xf covers all four bits; if none is set, no getter is called.
        if ((dirty & 0xfL) != 0L) {
            // Items are read only on bit 1 or bit 8, because no property bit maps to the list.
            if ((dirty & 9L) != 0L && it != null) {
                items = it.getItems();
            }
            // Worked example: property 111 changes, so dirty is 2 and only mask 0xb hits.
            // getHideVisibility returning true then hides the icon and shows the button.
            if ((dirty & 0xbL) != 0L) {
                if (it != null) {
                    intVal = it.getHideVisibility();
                }
                // With a null model, intVal stays false, so the icon is shown and the button is
                // hidden.
                inverse = !intVal;
            }

            // Property 228 sets bit 4, which only the count mask 0xd includes.
            if ((dirty & 0xdL) != 0L && it != null) {
                formatterdCOunt = it.getFormattedCount();
            }
        }

        if ((9L & dirty) != 0L) {
            BindingAdaptersKt.setupRecyclerView(this.recyclerView, items, false, false, null);
        }

        if ((dirty & 0xbL) != 0L) {
            // Icon and button always receive opposite visibility values from the same flag.
            BindingAdaptersKt.setVisibilityWithAnimation(this.icon, inverse, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(actionButton, intVal, false, false);
        }

        // Attached only when bit 8 is set, that is, after invalidateAll. The listener object never
        // changes, so setting it once per invalidate is enough.
        if ((8L & dirty) != 0L) {
            this.actionButton.setOnClickListener(this.clickCallback);
        }

        if ((dirty & 0xdL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, formatterdCOunt);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(TooltipOrderDetailsViewModel ViewModel) {
        // Moves the change listener to the new model before storing it, so its property changes
        // reach onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of variable 235, then requestRebind runs executeBindings with bit 1
        // set, which refreshes list, visibility and count.
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    /**
     * Reads the model at click time rather than at bind time. If the model or its onHide callback
     * is null, the click does nothing. The target index and the callback's return value are not
     * used.
     */
    public final void handleClick(int target, View view) {
        BaseTooltipViewModel tooltip = this.mViewModel;
        boolean isAction = true;
        boolean notNull = tooltip != null ? isAction : false;
        if (notNull) {
            Function0 onHide = tooltip.getOnHide();
            isAction = onHide != null ? isAction : false;
            if (isAction) {
                Unit unit = (Unit) onHide.invoke();

            }
        }
    }

    static {
        // No included layouts. Two views that carry ids but no binding tags are mapped by id to
        // slots 5 and 6 of the bindings array.
        sIncludes = null;
        SparseIntArray views = new SparseIntArray();
        sViewsWithIds = views;
        views.put(R.id.text, 5);
        sViewsWithIds.put(R.id.price_base_text, 6);
    }
}

/*
 * Binds a CardItems screen model to a card that wraps a RecyclerView. Setting the model marks
 * dirty bit 0 and schedules a rebind. executeBindings later copies and clears the flags under the
 * object's lock, then passes the RecyclerView and the model to setupRecyclerView. The model is
 * never registered as observable, so the list is set up again only after setScreenModel or
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.list.CardItems;
import level.travel.presentation.BindingAdaptersKt;

public class CardListBinding extends FragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDE_IDS = null;
    private static final SparseIntArray NO_VIEW_IDS = null;
    private final androidx.cardview.widget.CardView cardView;
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    // bit 0: screenModel, bit 1: initial binding
    private long dirtyFlags = -1L;

    public CardListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two views are collected from the layout: slot 0 is the card and slot 1 is the list. No
        // includes or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, NO_INCLUDE_IDS, NO_VIEW_IDS));
    }

    private CardListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the initial-binding bit alone. The next pass then runs
                // both the one-time focus setting and the list setup.
                dirtyFlags = 0x2L;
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
        if (2 == variableId) {
            setScreenModel((CardItems) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenModel(CardItems ScreenModel) {
        this.mScreenModel = ScreenModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardItems screenModel = mScreenModel;

        if ((dirtyFlags & 0x2L) != 0) {
            this.recyclerView.setPreserveFocusAfterLayout(false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for bit 0 or bit 1 (mask 0x3). For example, after setScreenModel the flags are
            // 0x1. Since 0x1 & 0x2 is zero, the focus call is skipped, but 0x1 & 0x3 is nonzero,
            // so the list is set up with the new model, which may be null.
            BindingAdaptersKt.setupRecyclerView(this.recyclerView, screenModel, false, false, null);
        }
    }
}

/*
 * Binds a CheckoutServicesViewModel to a layout holding a RecyclerView and an included
 * item_checkout_total_details layout. Setters and the observable callback only set bits in
 * dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under the
 * lock, reads the view model, and pushes the total-details model into the included binding and the
 * adapter into the RecyclerView, then runs the included binding. Bit 0x1 marks a total-details
 * change, 0x2 a new view model and 0x4 a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTotalDetailsViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services.CheckoutServicesViewModel;
import app.ui.list.CardItems;

public class CheckoutServicesBinding2 extends CheckoutServicesBinding {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (array slot 0) includes item_checkout_total_details, whose binding lands in
        // slot 2 of the mapped array. No views are mapped by id, so sViewsWithIds stays null.
        includes.setIncludes(0, new String[]{"item_checkout_total_details"}, new int[]{2}, new int[]{R.layout.item_checkout_total_details});
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any binding pass.
     */
    private long dirtyFlags = -1L;
    private final CheckoutTotalBinding totalDetailsBinding;

    public CheckoutServicesBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private CheckoutServicesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, slot 0, which executeBindings uses for the total-details view
        // model.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.totalDetailsBinding = (CheckoutTotalBinding) bindings[2];
        // Marks the included binding as contained by this one, so its rebinding is driven from
        // here.
        setContainedBinding(this.totalDetailsBinding);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the binding tags left by inflation marks these views as handled by this
        // binding.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Callback for observable slot 0. Only id 0, a whole-object change, counts; any other field id
     * returns false. Setting 0x1 makes the next pass refetch the total-details model and push it
     * again.
     */
    private boolean onChangeTotalDetails(CheckoutTotalDetailsViewModel totalDetails, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Snapshot and clear under the lock, so a change flagged during the pass waits for the
        // next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CheckoutTotalDetailsViewModel totalDetailsViewModel1 = null;
        CheckoutServicesViewModel viewModel = this.viewModel;
        CardItems adapter1 = null;

        // 0x7 covers all three bits, so any pending change refetches the total-details model. The
        // adapter is read only under 0x2 or 0x4: a total-details change alone (0x1) leaves
        // adapter1 null and skips the RecyclerView setup below.
        long solveLong0 = dirtyFlags & 0x7L;
        if (solveLong0 != 0L) {
            if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
                adapter1 = viewModel.getAdapter();
            }

            totalDetailsViewModel1 = (viewModel != null) ? viewModel.getTotalDetailsViewModel() : null;
            // Registering slot 0 on every pass moves the listener to whatever object the view
            // model now returns, or drops it when that is null.
            updateRegistration(0, totalDetailsViewModel1);
        }

        if (solveLong0 != 0L) {
            this.totalDetailsBinding.setTotalDetailsViewModel(totalDetailsViewModel1);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // Runs only on full invalidation (0x4), which the constructor triggers.
            this.recyclerView.setPreserveFocusAfterLayout(false);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            BindingAdaptersKt.setupRecyclerView(this.recyclerView, adapter1, false, false, null);
        }
        // Runs the included binding's pending work in the same pass, after its model was set
        // above.
        executeBindingsOn(this.totalDetailsBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included binding also counts, so the layout reads as stale until
        // both are bound.
        if (this.totalDetailsBinding.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }

        // Invalidates the included binding too, so a full rebind reaches both layouts.
        this.totalDetailsBinding.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTotalDetails((CheckoutTotalDetailsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Only variable id 235 is accepted. Any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (235 == variableId) {
            setViewModel((CheckoutServicesViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(CheckoutServicesViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // 0x2 falls inside both the 0x7 and 0x6 masks, so the next pass refreshes the total
            // details and the adapter.
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(235);
        super.requestRebind();
    }
}

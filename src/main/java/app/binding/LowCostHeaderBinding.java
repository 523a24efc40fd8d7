/*
 * Binds a HotelRoomsState to a header layout that holds a RecyclerView of rooms and a header text
 * view. The state is registered as an observable in slot 0, so both setModel and the state's own
 * change notifications set dirty bits and request a rebind. executeBindings re-runs only the parts
 * whose bits are set. The list adapter is refreshed when the state itself changes, while the
 * root's animated visibility, driven by hasVisibleRooms, is refreshed on any change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;

public class LowCostHeaderBinding extends CheckoutListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header text view is found by id at slot 2; slot 1 is the tagged list and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.header_low_cost, 2);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new state or a whole-object change, 0x2 a change reported with field id 241,
     * and 0x4 a full invalidation.
     */
    private long dirtyFlags = -1;

    public LowCostHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LowCostHeaderBinding(DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                 Object[] bindings) {
        // The 1 tells the base class to reserve one observable slot, which setModel uses for the
        // state.
        super(bindingComponent, root, 1,
                (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.widget.TextView) bindings[2]);
        this.itemList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @NonNull Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.HotelRoomsState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable level.travel.presentation.user_story.tour_feed.modules.checkout.models.HotelRoomsState Model) {
        // Moves the slot 0 listener from the old state to the new one so later notifications from
        // the new state reach onFieldChange. Passing null only drops the listener.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((level.travel.presentation.user_story.tour_feed.modules.checkout.models.HotelRoomsState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(level.travel.presentation.user_story.tour_feed.modules.checkout.models.HotelRoomsState Model,
                                  int fieldId) {
        // Field id 0 signals that the whole object changed and marks the state dirty as if it were
        // newly set. Id 241 marks only the visibility part. Any other id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 241) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.ui.list.CardItems modelAdapter = null;
        boolean visibilityOrHideRootLayoutModelHasVisibleRoomsBooleanVisibilityOrHideRootLayoutModelHasVisibleRoomsGone = false;
        level.travel.presentation.user_story.tour_feed.modules.checkout.models.HotelRoomsState model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // The adapter is read only when the state or everything changed (mask 0x5); a
            // notification with id 241 alone skips it.
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.adapter
                    modelAdapter = model.getAdapter();
                }
            }
            // hasVisibleRooms is re-read for any dirty bit, and it stays false when the state is
            // null.
            if (model != null) {
                // read model.hasVisibleRooms()
                visibilityOrHideRootLayoutModelHasVisibleRoomsBooleanVisibilityOrHideRootLayoutModelHasVisibleRoomsGone = model.hasVisibleRooms();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: after setModel both this call and the visibility call run, but after an
            // id-241 notification (0x2) only the visibility call runs. A null state passes a null
            // adapter here.
            BindingAdaptersKt.setupRecyclerView(this.itemList, modelAdapter, false, true, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so the root re-evaluates its visibility whenever the
            // state reports a handled change.
            BindingAdaptersKt.setVisibilityWithAnimation(this.rootLayout, visibilityOrHideRootLayoutModelHasVisibleRoomsBooleanVisibilityOrHideRootLayoutModelHasVisibleRoomsGone, false, false);
        }
    }
}

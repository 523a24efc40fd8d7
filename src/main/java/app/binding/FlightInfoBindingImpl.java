/*
 * Binds a FlightsBlock to a root OrderDetailsFlightInfoView by passing the whole model to the
 * view's setViewModel. setViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings copies and clears these bits under the lock and forwards the model whenever
 * either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FlightInfoBindingImpl extends OrderDetailsModelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * There is no id table because the only indexed view is the root, so mapBindings gets a count
     * of 1 and fills only slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final level.travel.presentation.components.features.order.details.OrderDetailsFlightInfoView mboundView0;

    public FlightInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FlightInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root itself, cast to the flight info view, and its tag is reset to null
        // once it is held.
        this.mboundView0 = (level.travel.presentation.components.features.order.details.OrderDetailsFlightInfoView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Called at the end of construction, so the first pass forwards the model even
                // while it is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 235 is handled. Other ids return false, and a value that is not a FlightsBlock
        // throws ClassCastException on the cast.
        if (235 == variableId) {
            setViewModel((level.travel.presentation.user_story.client_profile.order_details.view_model.FlightsBlock) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(level.travel.presentation.user_story.client_profile.order_details.view_model.FlightsBlock ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 235 that setVariable accepts, then schedules the rebind.
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, which matches the local field count of 0 given to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        level.travel.presentation.user_story.client_profile.order_details.view_model.FlightsBlock viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // The view receives null as well, and since nothing is compared with the previous
            // value, every pass assigns the model again.
            this.mboundView0.setViewModel(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a MelroNixCellViewModel to a layout whose only bound view is its root, a TourCellItemView,
 * by handing the model straight to that view's setViewModel. Setting the model or calling
 * invalidateAll marks a dirty bit and schedules a rebind. Nothing inside the model is observed, so
 * the view receives a model only when one is set again or everything is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.tour_feed.items.tour.TourCellItemView;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixCellViewModel;

public class TourCellBindingImpl extends MelroNixCellBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means a new model and 0x2 a full invalidation. All bits start set until the
     * constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1L;

    public TourCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TourCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root item view is slot 0 and the only mapped view, and the 0 means no observed
        // slots.
        super(bindingComponent, root, 0            , (TourCellItemView) bindings[0]);

        this.itemView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        // Only variable id 235 is accepted; other ids return false.
        if (235 == variableId) {
            setModel((MelroNixCellViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(MelroNixCellViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MelroNixCellViewModel viewModelModel = viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // Either bit passes the current model on unchanged, so a null model is handed to the
            // item view as null.
            this.itemView.setViewModel(viewModelModel);
        }
    }

}

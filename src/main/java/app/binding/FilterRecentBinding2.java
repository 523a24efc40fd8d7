/*
 * Binds a layout whose root is a MelroNixEditableFilterRecentView and hands it the
 * RecentFiltersController set as the view model. Setting the model sets bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. On either bit, executeBindings clears the flags under the
 * lock and calls the root view's setViewModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.filter.MelroNixEditableFilterRecentView;

public class FilterRecentBinding2 extends FilterBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    private final MelroNixEditableFilterRecentView mboundView0;

    public FilterRecentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one view in total and no lookup by id, so slot 0 is the root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FilterRecentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (MelroNixEditableFilterRecentView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
        // Only variable id 235 is accepted; other ids return false.
        if (235 == variableId) {
            setViewModel((level.travel.presentation.user_story.tour_feed.modules.filter.view_model.RecentFiltersController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(level.travel.presentation.user_story.tour_feed.modules.filter.view_model.RecentFiltersController ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        level.travel.presentation.user_story.tour_feed.modules.filter.view_model.RecentFiltersController ViewModel = viewModel;

        // Mask 0x3 covers both a model change and a full refresh. A null model is passed on to the
        // view as null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setViewModel(ViewModel);
        }
    }
}

/*
 * Concrete binding that pushes a CompactSearchViewModelState and an expanded flag into one
 * CompactSearchParamsView, which is also the root. The setters and the change callback mark bits
 * in dirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and touches only what they mark. Bit 1 tracks the state object, bit 2 the flag and bit 4 a
 * full rebind from invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState;

/**
 * Binds a CompactSearchViewModelState and an expanded flag to a single CompactSearchParamsView, which
 * is also the root (one slot in mapBindings).
 */
public class CompactSearchParamsBinding extends CompactSearchBinding4 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 4 before any
     * bindings run.
     */
    private long dirtyFlags = -1L;
    public CompactSearchParamsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so a setter that runs during the binding pass leaves its
        // bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompactSearchViewModelState searchViewModel = this.searchViewModel;
        boolean isExpanded = this.isExpanded;
        boolean boxingNot = false;
        // Mask 6 is bits 2 and 4: after setExpanded(true) alone the flags are 2, so this block
        // runs, while 2 & 5 is 0 and setState is skipped.
        if ((dirtyFlags & 6) != 0) {
                boxingNot = !isExpanded;
        }
        if ((dirtyFlags & 5) != 0) {
        this.paramsView.setState(searchViewModel);
        }
        if ((dirtyFlags & 6) != 0) {
        level.travel.presentation.BindingAdaptersKt.setVisibilityWithAnimation(this.paramsView, boxingNot, false, false);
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
                // Assigns rather than ORs: bit 4 alone is enough because both masks in
                // executeBindings include it.
                dirtyFlags = 4;
        }
        this.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Slot 0 is the one registered in setSearchViewModel, so only notifications from
                // the state object arrive here.
                return onChangeViewModel((CompactSearchViewModelState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CompactSearchViewModelState ViewModel, int fieldId) {
        // Only field id 0 marks the state dirty; any other id is ignored and reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setSearchViewModel((CompactSearchViewModelState) variable);
        }
        else if (134 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.isExpanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setSearchViewModel(CompactSearchViewModelState SearchViewModel) {
        // Registration comes before storing, so the observer moves to the new object and later
        // changes inside it set bit 1 through onChangeViewModel.
        updateRegistration(0, SearchViewModel);
        this.searchViewModel = SearchViewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    private CompactSearchParamsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (level.travel.presentation.components.features.search.compact.CompactSearchParamsView) bindings[0]
        );
        this.paramsView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
}

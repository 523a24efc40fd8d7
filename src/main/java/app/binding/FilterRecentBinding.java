/*
 * Binds a RecentFiltersViewModel to a layout whose root is a TorlaVelRecentView by handing the
 * whole view model to that view. The view model is not observed for property changes, so the view
 * is refreshed only when setViewModel supplies a model (bit 0x1) or invalidateAll runs (bit 0x2).
 * executeBindings takes and clears the bits and passes the current model, null included, to the
 * view's own setViewModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.filter.TorlaVelRecentView;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.RecentFiltersViewModel;

public class FilterRecentBinding extends FeedFilterBinding  {
	
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIds = null;
	
	private long dirtyFlags = -1;
    public FilterRecentBinding(DataBindingComponent bindingComponent, View root) {
        // There is one binding slot, and the root TorlaVelRecentView fills slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    private  FilterRecentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TorlaVelRecentView) bindings[0]
		);
		this.filterView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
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
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (235 == variableId) {
			setViewModel((RecentFiltersViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setViewModel(RecentFiltersViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(235);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		RecentFiltersViewModel viewModel = mViewModel;
		if ((dirtyFlags & 0x3L) != 0) {
			// The view receives the model reference itself; reading the filters out of it is left
			// to the view.
			this.filterView.setViewModel(viewModel);
		}
	}
}

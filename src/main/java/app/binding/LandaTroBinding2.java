/*
 * Drives a RecyclerView and a skeleton view from one observable screen model. The model is
 * registered as local field 0, so its property changes reach onChangeViewModel and set dirty bits.
 * executeBindings clears the bits under the lock and refreshes only what they cover: the skeleton
 * on any bit, the list only on 0x1 or 0x4.
 */
package app.binding;

import app.ui.list.CardItems;
import level.travel.R;

/**
 * Binds LandaTroScreenViewModel to the order feed layout. Bit 0x1 is the view model replaced or
 * property id 0, 0x2 is property id 159, and 0x4 is full invalidation.
 */
public class LandaTroBinding2 extends LandaTroBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the swipe-refresh container is found by id. It lands in slot 3 of the four-slot array
     * and goes to the superclass without a tag reset.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
    sViewsWithIds.put(R.id.refreshable_container, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final level.travel.presentation.components.features.skeleton.SkeletonOrdersFeedView skeletonView;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LandaTroBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LandaTroBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observable local field, matching the single case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Slots 0 and 2 are cast here because the superclass constructor receives only slots 1 and
        // 3.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skeletonView = (level.travel.presentation.components.features.skeleton.SkeletonOrdersFeedView) bindings[2];
        this.skeletonView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starting from 0x4, the first executeBindings sets both the skeleton and the list even
        // with no model, passing false and null.
        invalidateAll();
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
        if (235 == variableId) {
            setLandaTroViewModel((level.travel.presentation.user_story.client_profile.order_feed.view_model.LandaTroScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLandaTroViewModel(level.travel.presentation.user_story.client_profile.order_feed.view_model.LandaTroScreenViewModel LandaTroViewModel) {
        // Registering as local field 0 moves the listener off any previous model, so only the
        // current one can set dirty bits.
        updateRegistration(0, LandaTroViewModel);
        this.mLandaTroViewModel = LandaTroViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits. 0x4 is in both write masks, so nothing is
                // skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(level.travel.presentation.user_story.client_profile.order_feed.view_model.LandaTroScreenViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids return false and request no rebind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((level.travel.presentation.user_story.client_profile.order_feed.view_model.LandaTroScreenViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        level.travel.presentation.user_story.client_profile.order_feed.view_model.LandaTroScreenViewModel viewModel = this.mLandaTroViewModel;
        CardItems viewModelPaginator;
        boolean viewModelIsLoading2;

        // Any of the three bits re-reads the loading flag.
        if ((dirtyFlags & 0x7L) != 0) {
            // the paginator is read only when the view model itself changed
            viewModelPaginator = ((dirtyFlags & 0x5L) != 0 && viewModel != null) ? viewModel.getPaginator() : null;
            // read viewModel.isLoading()
            viewModelIsLoading2 = (viewModel != null) ? viewModel.isLoading() : false;
        }
        else {

            viewModelPaginator = null;
            viewModelIsLoading2 = false;
        }

        // Property id 159 alone (flags 0x2) reaches only this call: the skeleton is updated from a
        // fresh isLoading. Because 0x2 & 0x5 is 0, the list keeps its current paginator.
        if ((dirtyFlags & 0x7L) != 0) {
            level.travel.presentation.BindingAdaptersKt.setVisibilityOrHide(this.skeletonView, viewModelIsLoading2, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setupRecyclerView receives the paginator with two false flags and null. The
            // paginator is null when no model is bound.
            level.travel.presentation.BindingAdaptersKt.setupRecyclerView(this.recyclerView, viewModelPaginator, false, false, null);
        }
    }

}

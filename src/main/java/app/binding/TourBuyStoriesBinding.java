/*
 * Binding for a layout with no variables: it only locates the root VerticalDragLayout and the
 * stories view and passes both to the base class. It has zero local observable fields, so only
 * invalidateAll can mark it dirty. executeBindings just clears that flag and never updates views
 * from data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.components.features.onboarding.OnboardingTourBuyStoriesView;
import level.travel.presentation.user_story.tour_feed.modules.gallery.VerticalDragLayout;

public class TourBuyStoriesBinding extends VerticalDragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The stories view is found by id at slot 1; the root is slot 0.
        sViewsWithIds.put(R.id.stories, 1);
    }

    public TourBuyStoriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TourBuyStoriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 is the number of local observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (VerticalDragLayout) bindings[0]
                , (OnboardingTourBuyStoriesView) bindings[1]
        );
        this.dragLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no values to push. The only bit, 0x1 from invalidateAll, is cleared, so
        // hasPendingBindings reports false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

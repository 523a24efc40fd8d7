/*
 * Connects the hotel-experience screen's views to a HotelExperienceViewModel through dirty bits.
 * setViewModel and invalidateAll mark bits and request a rebind. executeBindings later reads and
 * clears those bits under the object lock, then gives the list its adapter and shows or hides the
 * bottom space. Nothing inside the view model is observed, so a change there reaches the views
 * only when setViewModel is called again or the whole binding is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.hotel_experience.HotelExperienceViewModel;

/**
 * Binds fragment_hotel_experience to its HotelExperienceViewModel: the list shows the view model's
 * sections (gallery, text, other experiences), and the bottom space stands for the navigation bar
 * when the screen is opened with its padding.
 */
public class HotelExperienceBinding extends HotelExperienceBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    // 0x1: viewModel; 0x2: full pass.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HotelExperienceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers eight views of the root into an array indexed 0 to 7. Slot 0 is the
        // root frame, and slots 1 to 7 go to the base class in the order its constructor takes
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HotelExperienceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (FrameLayout) bindings[3],
                (CoordinatorLayout) bindings[4],
                (FrameLayout) bindings[5],
                (RecyclerView) bindings[6],
                (Space) bindings[7]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each view's tag is cleared once mapping has found the view, and setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.headerImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.contentFrame.setTag(null);
        this.coordinator.setTag(null);
        this.bottomFrame.setTag(null);
        this.hotelList.setTag(null);
        this.bottomSpace.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-pass bit 0x2, so the first
        // executeBindings applies everything when a view model is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 235 is accepted. Its value must be a HotelExperienceViewModel or null,
        // or the cast throws ClassCastException. Any other id returns false, so the caller knows
        // nothing was set.
        if (235 == variableId) {
            setViewModel((HotelExperienceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HotelExperienceViewModel viewModel) {
        this.mViewModel = viewModel;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotelExperienceViewModel viewModel = mViewModel;
        // Either bit in mask 0x3 triggers the work, but a null view model skips it entirely, so
        // after setting null the list and the space keep their previous state. The space is
        // VISIBLE only when getHasNavBarPadding returns TRUE; false and null both give GONE.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            BindingAdaptersKt.setupRecyclerView(this.hotelList, viewModel.getAdapter(), false, false, null);
            this.bottomSpace.setVisibility(Boolean.TRUE.equals(viewModel.getHasNavBarPadding()) ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Shows or hides a loading container inside a frame according to one observed model, whose
 * hotel-search visibility flag is the only bound value. Setting the model, or a change on it,
 * marks dirty bits. executeBindings then reads the flag and applies it to the container. The
 * progress animation and the loading text are only mapped and passed to the parent.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.SearchFilterState;

public class LoadingOverlayBinding extends CheckoutLottieBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.text_loading_check, 3);
    }

    private long mDirtyFlags = -1L;

    private final android.widget.FrameLayout mLoadingFrame;
    private final androidx.constraintlayout.widget.ConstraintLayout mLoadingContainer;

    public LoadingOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoadingOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots, and slot 0 holds the model registered in setModel.
        // The frame and the inner container are kept as fields here because the parent constructor
        // does not take them.
        super(bindingComponent, root, 1
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mLoadingFrame = (android.widget.FrameLayout) bindings[0];
        this.mLoadingFrame.setTag(null);
        this.mLoadingContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mLoadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();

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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((SearchFilterState) object, fieldId);
        }
        return false;
    }
    /**
     * Bits: 0x1 is the model as a whole, 0x2 is property 241, and 0x4 comes from invalidateAll.
     * Any of the three passes the 0x7 test, so every change re-reads the one flag.
     */
    private boolean onChangeLoadingState(SearchFilterState LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 241) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
            setModel((SearchFilterState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(SearchFilterState Model) {
        // Moves slot 0 to the new model, so onChangeLoadingState only hears the current one.
        updateRegistration(0, Model);
        this.model = Model;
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
        SearchFilterState model = this.model;
        boolean isHotelSearchVisibile = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null model leaves the flag false, and that false is what the adapter call below
            // receives.
            if (model != null) {
                // read model.isHotelSearchVisible
                isHotelSearchVisibile = model.getHotelSearchVisible();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.mLoadingContainer, isHotelSearchVisibile, false);
        }
    }

}

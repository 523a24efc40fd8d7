/*
 * Feeds a start date and an end date from an observable date-range model to a skeleton flights
 * loading view. setModel registers the model under local id 0, so its property changes arrive
 * through onFieldChange as dirty bits. executeBindings then reads and pushes only the dates whose
 * masks those bits touch.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Date;

import level.travel.presentation.components.features.skeleton.SkeletonFlightsLoadingView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.DateRangeState;

public class ElroLiaBinding3 extends SkeletonFlightsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    
    private static final SparseIntArray viewsWithIds;
    
    static  {
        includes = null;
        viewsWithIds = null;
    }

    public ElroLiaBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The single slot holds the skeleton view, which is also the layout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private ElroLiaBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SkeletonFlightsLoadingView) bindings[0]
            );
        this.skeletonView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in 0xb, 0xd and 0xf, so a full invalidation refreshes both dates.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DateRangeState) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 maps to 0x1, 217 to 0x2 and 78 to 0x4. Any other id returns false and leaves the
     * flags alone.
     */
    private boolean onChangeModel(DateRangeState Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (235 == variableId) {
            setModel((DateRangeState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable DateRangeState Model) {
        // Registering here replaces the previous model's listener, so changes to an old model no
        // longer mark this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateRangeState model = mModel;
        Date StartDateModel = null;
        Date EndDateModel = null;
        // Example: field 217 sets 0x2, and 0x2 & 0xb is nonzero while 0x2 & 0xd is zero. Only the
        // start date is read and set, and the end date keeps its value.
        if ((dirtyFlags & 0xfL) != 0) {
            // A null model leaves both dates null, and the nulls are still passed to the view when
            // their bits are set.
            if ((dirtyFlags & 0xdL) != 0 && model != null) {
                EndDateModel = model.getEndDate();
            }
            if ((dirtyFlags & 0xbL) != 0 && model != null) {
                StartDateModel = model.getStartDate();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.skeletonView.setStartDate(StartDateModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.skeletonView.setEndDate(EndDateModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

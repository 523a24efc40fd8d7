/*
 * Binds a HotelLabelsViewModel to a LabelsHotelView inside a FadeLayout, setting its tooltip
 * callback, its label list and its visibility. The model is observed under local id 0, so its
 * property changes arrive through onFieldChange, and each one sets a single dirty bit.
 * executeBindings reads only the getters whose masks those bits hit. Bit 0x8 is the full-rebind
 * bit that invalidateAll sets.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.HotelLabelsViewModel;

public class FeedLabelsBinding2 extends FeedLabelsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FeedLabelsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: the FadeLayout root at slot 0 and the labels view at
        // slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FeedLabelsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, which setFeedViewModel registers the model under.
        super(bindingComponent, root, 1
                , (level.travel.presentation.custom_views.FadeLayout) bindings[0]
                , (level.travel.presentation.components.features.labels.LabelsHotelView) bindings[1]
        );
        this.fadeLayout.setTag(null);
        this.labelsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setFeedViewModel((HotelLabelsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeedViewModel(@Nullable HotelLabelsViewModel feedViewModel) {
        // Moves the property-change registration under local id 0 to the new model, so its later
        // changes reach onChangeFeedViewModel.
        updateRegistration(0, feedViewModel);
        this.feedViewModel = feedViewModel;
        synchronized (this) {
            // Bit 0x1 is part of all three masks 0x9, 0xb and 0xd, so a new model refreshes the
            // tooltip, the labels and the visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeedViewModel((HotelLabelsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 163 sets 0x2 and field 202 sets 0x4. For example, a change to 163 gives 0x2, which
     * hits only mask 0xb, so setLabels runs while the tooltip and the visibility keep their
     * values. Field 0 sets 0x1 like replacing the model; any other field returns false.
     */
    private boolean onChangeFeedViewModel(HotelLabelsViewModel FeedViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so changes arriving during the pass set
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function1 feedViewModelOnClickTooltip = null;
        List feedViewModelVisibleLabels = null;
        HotelLabelsViewModel FeedViewModel = feedViewModel;
        boolean feedViewModelShouldShowLabels = false;

        // 0xf is the union of all four bits; with a null model the callback and list become null
        // and the visibility flag becomes false.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (FeedViewModel != null) {
                    feedViewModelOnClickTooltip = FeedViewModel.getOnClickTooltip();
                } else {
                    feedViewModelOnClickTooltip = null;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (FeedViewModel != null) {
                    feedViewModelVisibleLabels = FeedViewModel.getVisibleLabels();
                } else {
                    feedViewModelVisibleLabels = null;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (FeedViewModel != null) {
                    feedViewModelShouldShowLabels = FeedViewModel.getShouldShowLabels();
                } else {
                    feedViewModelShouldShowLabels = false;
                }
            }
        }

        // batch finished

        if ((dirtyFlags & 0x9L) != 0) {
            this.labelsView.setOnClickTooltip(feedViewModelOnClickTooltip);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.labelsView.setLabels(feedViewModelVisibleLabels);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.setVisibilityOrHide(this.labelsView, feedViewModelShouldShowLabels, false);
        }
    }

}

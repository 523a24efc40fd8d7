/*
 * Abstract binding base holding one SkeletonFlightsLoadingView and declaring setModel, through
 * which a subclass receives the DateRangeState kept in mModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.skeleton.SkeletonFlightsLoadingView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.DateRangeState;

public abstract class SkeletonFlightsBinding extends ViewDataBinding {
    public final SkeletonFlightsLoadingView skeletonView;
    /**
     * Protected so the implementing subclass can store the model; it starts null.
     */
    protected DateRangeState mModel;
    protected SkeletonFlightsBinding(Object bindingComponent, View root, int localFieldCount
        , SkeletonFlightsLoadingView skeletonView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.skeletonView = skeletonView;
    }
    public abstract void setModel(DateRangeState Model);
}

/*
 * Abstract binding that holds a FadeLayout and a LabelsHotelView together with a bindable
 * HotelLabelsViewModel, which subclasses apply through setFeedViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.labels.LabelsHotelView;
import level.travel.presentation.custom_views.FadeLayout;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.HotelLabelsViewModel;

public abstract class  FeedLabelsBinding extends ViewDataBinding {

    @Bindable
    protected HotelLabelsViewModel feedViewModel;
    @NonNull
    public final FadeLayout fadeLayout;
    @NonNull
    public final LabelsHotelView labelsView;

    /**
     * Stores the two views as given; the view model stays null until the setter stores one, and
     * null is accepted there.
     */
    protected FeedLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount, FadeLayout fadeLayout, LabelsHotelView labelsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fadeLayout = fadeLayout;
        this.labelsView = labelsView;
    }

    public abstract void setFeedViewModel(@Nullable HotelLabelsViewModel feedViewModel);

}

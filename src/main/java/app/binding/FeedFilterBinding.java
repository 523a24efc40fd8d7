/*
 * Holds the recent-filters view and a view model field for a concrete binding. Subclasses pass the
 * view in through the constructor and implement setViewModel, while getViewModel returns whatever
 * was stored.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.filter.TorlaVelRecentView;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.RecentFiltersViewModel;

/**
 * Base binding of item_tour_feed_recent_filters: the recent-filters view and its view model.
 */
public abstract class FeedFilterBinding extends ViewDataBinding {
    @NonNull
    public final TorlaVelRecentView filterView;

    /**
     * Subclasses assign this field inside their setViewModel.
     */
    @Bindable
    protected RecentFiltersViewModel mViewModel;

    /**
     * The local field count is chosen by the subclass and passed straight through.
     */
    protected FeedFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TorlaVelRecentView filterView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterView = filterView;
    }

    public abstract void setViewModel(@Nullable RecentFiltersViewModel viewModel);

    /**
     * Returns null until a subclass's setViewModel stores a model.
     */
    @Nullable
    public RecentFiltersViewModel getViewModel() {
        return mViewModel;
    }
}

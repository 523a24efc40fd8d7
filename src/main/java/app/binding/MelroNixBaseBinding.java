/*
 * Declares public final fields for the screen's mapped views, for callers to use directly, plus a
 * MelroNixViewModel slot. A concrete subclass maps the layout, passes every view and nested
 * binding in constructor order, and implements setViewModel. Every field is assigned once in the
 * constructor, so the set of views is fixed for the binding's lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import level.travel.presentation.components.features.core.connection.NoConnectionLargeView;
import level.travel.presentation.components.features.empty.feed.MelroNixEmptyWithFilters;
import level.travel.presentation.components.features.empty.feed.MelroNixEmptyWithoutFilters;
import level.travel.presentation.components.features.tour_feed.common.MelroNixLoadingFullScreenView;
import level.travel.presentation.components.features.tour_feed.common.MelroNixOutdatedView;
import level.travel.presentation.components.features.tour_feed.common.MelroNixSortView;
import level.travel.presentation.components.features.tour_feed.search_type.SearchTypeMelroNixView;
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixViewModel;

/**
 * Base for the tour feed screen. It holds the mapped views, two nested bindings for included
 * layouts, and the MelroNixViewModel set through setViewModel.
 */
public abstract class MelroNixBaseBinding extends ViewDataBinding {
    /**
     * The class holds two ConstraintLayouts, rootLayout and mainLayout; which view each one gets
     * depends only on its argument position.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MelroNixEmptyWithFilters emptyWithFilters;
    @NonNull
    public final MelroNixEmptyWithoutFilters emptyWithoutFilters;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final LinearLayout sortContainer;
    @NonNull
    public final FrameLayout loadingFrame;
    /**
     * toursList is the last view argument before bottomBar even though it is declared mid-list;
     * the constructor's order, not the class's, decides what each field gets.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView toursList;
    @NonNull
    public final FrameLayout errorFrame;
    @NonNull
    public final NoConnectionLargeView noConnectionView;
    @NonNull
    public final MelroNixLoadingFullScreenView loadingView;
    @NonNull
    public final MelroNixOutdatedView outdatedView;
    @NonNull
    public final SearchTypeMelroNixView searchTypeView;
    @NonNull
    public final MelroNixSortView sortView;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final ImageView logoImage;
    /**
     * Typed as ImageButtonBinding, so callers reach its views through that binding's own fields
     * rather than by casting.
     */
    @NonNull
    public final ImageButtonBinding bottomBar;
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Starts as null; only subclass code can set it.
     */
    @Bindable
    protected MelroNixViewModel mMelroNixViewModel;

    @NonNull
    public final FrameLayout feedFrame;
    /**
     * A ConstraintLayout Barrier is a virtual helper whose position follows the views it
     * references; it draws nothing.
     */
    @NonNull
    public final Barrier contentBarrier;
    /**
     * The second nested binding, passed fourth among the view arguments.
     */
    @NonNull
    public final CompactSearchParamsBinding filterBar;
    /**
     * Twenty view or binding arguments follow the three base ones. A subclass must pass them in
     * exactly this order, because several share a type (two ConstraintLayouts, three FrameLayouts)
     * and a swap would still compile.
     */
    protected MelroNixBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, Barrier contentBarrier, ImageView logoImage, CompactSearchParamsBinding filterBar, FrameLayout feedFrame, ConstraintLayout rootLayout, MelroNixEmptyWithFilters emptyWithFilters, MelroNixEmptyWithoutFilters emptyWithoutFilters, ConstraintLayout mainLayout, LinearLayout sortContainer, FrameLayout loadingFrame, FrameLayout errorFrame, NoConnectionLargeView noConnectionView, MelroNixLoadingFullScreenView loadingView, MelroNixOutdatedView outdatedView, SearchTypeMelroNixView searchTypeView, MelroNixSortView sortView, Space bottomSpace, RecyclerView toursList, ImageButtonBinding bottomBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentBarrier = contentBarrier;
        this.logoImage = logoImage;
        this.filterBar = filterBar;
        this.feedFrame = feedFrame;
        this.rootLayout = rootLayout;
        this.emptyWithFilters = emptyWithFilters;
        this.emptyWithoutFilters = emptyWithoutFilters;
        this.mainLayout = mainLayout;
        this.sortContainer = sortContainer;
        this.loadingFrame = loadingFrame;
        this.errorFrame = errorFrame;
        this.noConnectionView = noConnectionView;
        this.loadingView = loadingView;
        this.outdatedView = outdatedView;
        this.searchTypeView = searchTypeView;
        this.sortView = sortView;
        this.bottomSpace = bottomSpace;
        this.toursList = toursList;
        // bottomBar is the last argument; all twenty fields are now set, and none can change
        // afterwards.
        this.bottomBar = bottomBar;
    }
    /**
     * Accepts null; the base class itself never calls it.
     */
    public abstract void setViewModel(@Nullable MelroNixViewModel viewModel);

}

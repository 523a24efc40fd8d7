/*
 * Abstract binding that holds a nested CompactSearchBinding4, several containers (frames, a
 * coordinator, an app bar and two constraint layouts), a HotelRoomOffersView, two image views and
 * a Space, plus two bindable view models. The constructor only stores these references. Subclasses
 * implement the two setters and decide how each model reaches the views, including whether
 * anything is passed on to the nested binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import level.travel.presentation.components.features.hotel.offers.HotelRoomOffersView;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.HotelOfferViewModel;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.NorreNoViewModel;

public abstract class  NorreNoBinding2 extends ViewDataBinding {

    @Bindable
    protected HotelOfferViewModel roomFilter;
    @Bindable
    protected NorreNoViewModel offersViewModel;
    /**
     * A child binding rather than a view, so its own search state and expanded flag are set
     * through CompactSearchBinding4's setters, not through this class.
     */
    @NonNull
    public final CompactSearchBinding4 searchParams;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final HotelRoomOffersView roomOffers;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final ImageView filterButton;
    @NonNull
    public final Space spacer;

    /**
     * Stores eleven references in parameter order. The two FrameLayout, two ConstraintLayout and
     * two ImageView parameters share types, so swapping a pair still compiles.
     */
    protected NorreNoBinding2(Object _bindingComponent, View _root, int _localFieldCount, CompactSearchBinding4 searchParams, FrameLayout contentFrame, CoordinatorLayout coordinator, FrameLayout loadingContainer, ConstraintLayout headerLayout, AppBarLayout appBar, HotelRoomOffersView roomOffers, ImageView backButton, ConstraintLayout bottomBar, ImageView filterButton, Space spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchParams = searchParams;
        this.contentFrame = contentFrame;
        this.coordinator = coordinator;
        this.loadingContainer = loadingContainer;
        this.headerLayout = headerLayout;
        this.appBar = appBar;
        this.roomOffers = roomOffers;
        this.backButton = backButton;
        this.bottomBar = bottomBar;
        this.filterButton = filterButton;
        this.spacer = spacer;
    }

    /**
     * Two independent setters that both accept null; offersViewModel is a NorreNoViewModel, while
     * roomFilter is a HotelOfferViewModel.
     */
    public abstract void setOffersViewModel(@Nullable NorreNoViewModel offersViewModel);
    public abstract void setRoomFilter(@Nullable HotelOfferViewModel roomFilter);

}

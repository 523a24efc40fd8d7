/*
 * Holds the hotel details screen's views as public final fields for a generated subclass that
 * binds a HotelDetailsScreenViewModel through the abstract setViewModel. These include cards, a
 * CompactSearchBinding4 header, containers, a list, a map view, texts, a skeleton and a spacer.
 * The constructor forwards component, root and fieldId to ViewDataBinding, whose third argument
 * counts the subclass's observed local fields, and then stores each argument in its matching
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.maps.MapView;

import level.travel.presentation.components.features.error.ErrorContentView;
import level.travel.presentation.components.features.skeleton.SkeletonHotelDetailsView;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelDetailsScreenViewModel;

public abstract class HotelDetailsBinding4 extends ViewDataBinding {

    public final CardView firstCard;
    public final CardView secondCard;
    public final CompactSearchBinding4 hotelHeaderView;
    public final FrameLayout headerContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final ErrorContentView errorView;
    public final FrameLayout mapContainer;
    public final FrameLayout reviewsContainer;
    public final RecyclerView recyclerView;
    public final MapView mapView;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final FrameLayout bottomContainer;
    public final SkeletonHotelDetailsView skeletonView;
    public final Space spacer;
    public final TextView descriptionText, subtitleText;

    /**
     * Parameters bind by position, and many share a type: four FrameLayouts, three TextViews
     * (titleText, descriptionText, subtitleText) and two CardViews. A call that reorders any of
     * them still compiles but fills the wrong fields, so keep the argument order identical to this
     * list.
     */
    protected HotelDetailsBinding4(
            Object component, View root, int fieldId,
            CardView firstCard, CardView secondCard,
            CompactSearchBinding4 hotelHeaderView,
            FrameLayout headerContainer, CoordinatorLayout coordinatorLayout,
            ErrorContentView errorView, FrameLayout mapContainer,
            FrameLayout reviewsContainer, RecyclerView recyclerView,
            MapView mapView, TextView titleText,
            ConstraintLayout contentLayout, FrameLayout bottomContainer,
            SkeletonHotelDetailsView skeletonView, Space spacer,
            TextView descriptionText, TextView subtitleText
    ) {
        super(component, root, fieldId);

        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.hotelHeaderView = hotelHeaderView;
        this.headerContainer = headerContainer;
        this.coordinatorLayout = coordinatorLayout;

        this.errorView = errorView;
        this.mapContainer = mapContainer;
        this.reviewsContainer = reviewsContainer;
        this.recyclerView = recyclerView;

        this.mapView = mapView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.bottomContainer = bottomContainer;

        this.skeletonView = skeletonView;
        this.spacer = spacer;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract, so the subclass chooses how the model is stored and bound. hotelDetailsViewModel
     * below is the protected slot declared for it, and nothing in this class sets it.
     */
    public abstract void setViewModel(HotelDetailsScreenViewModel viewModel);

    protected HotelDetailsScreenViewModel hotelDetailsViewModel;
}

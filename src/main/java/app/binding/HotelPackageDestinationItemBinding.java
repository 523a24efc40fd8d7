/*
 * Declares the typed view fields of the hotel package destination card and the slot for its view
 * model. The views come in through the constructor and are stored once, so callers reach them
 * directly. The class holds no binding logic itself: setViewModel is left to a concrete subclass,
 * and getViewModel only returns what that subclass stored in mViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mapbox.mapboxsdk.maps.MapView;

import level.travel.presentation.components.features.labels.LabelsHotelView;
import level.travel.presentation.custom_views.GalleryView;
import level.travel.presentation.custom_views.RoundedFrameLayout;
import level.travel.presentation.user_story.tour_feed.modules.hotel_package.view_model.HotelPackageDestinationItemViewModel;

/**
 * Binding of layout item_hotel_package_destination: the hotel card at the top of the checkout,
 * with gallery, map, dates, guests, labels and the wish-list button, driven by a
 * HotelPackageDestinationItemViewModel.
 */
public abstract class HotelPackageDestinationItemBinding extends ViewDataBinding {
    /**
     * Public final fields give callers each view without a lookup. They are fixed at construction
     * and never reassigned.
     */
    public final TextView extraInfoLabel;
    public final TextView titleText;
    public final TextView availabilityText;
    public final ImageView mapModeButton;
    public final TextView shareButton;
    public final TextView favoriteButton;
    public final Button detailsButton;
    public final TextView countryText;
    public final TextView datesLabel;
    public final TextView dateText;
    public final TextView noteText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final View requestSentDivider;
    public final LabelsHotelView labelsView;
    public final GalleryView galleryView;
    public final RoundedFrameLayout imageContainer;
    public final TextView headlineText;
    public final TextView descriptionText;
    public final TextView packageNumberText;
    public final TextView extraInfoText;
    public final View mapOverlay;
    public final MapView mapView;
    public final ImageView titleIcon;
    public final ImageView extraInfoIcon;
    public final LottieAnimationView loadingAnimation;
    public final RecyclerView cardsList;
    public final TextView bookButton;
    public final TextView addressText;
    public final TextView loadingTitleText;
    public final TextView loadingText;
    public final TextView visaText;
    public final TextView requestSentText;
    public final TextView offerText;
    public final TextView headerText;
    /**
     * This is the binding of an included layout rather than a plain view, so the wish-list button
     * carries its own binding and its own model.
     */
    public final ImageButtonBinding favoriteView;

    /**
     * Written by the subclass's setViewModel and null until a model is set. It is protected so the
     * subclass can read it while binding.
     */
    @Nullable
    protected HotelPackageDestinationItemViewModel mViewModel;

    protected HotelPackageDestinationItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView extraInfoLabel, TextView titleText, TextView availabilityText, ImageView mapModeButton,
            TextView shareButton, TextView favoriteButton, Button detailsButton, TextView countryText,
            TextView datesLabel, TextView dateText, TextView noteText, TextView subtitleText, TextView priceText,
            View requestSentDivider, LabelsHotelView labelsView, GalleryView galleryView,
            RoundedFrameLayout imageContainer, TextView headlineText, TextView descriptionText,
            TextView packageNumberText, TextView extraInfoText, View mapOverlay, MapView mapView,
            ImageView titleIcon, ImageView extraInfoIcon, LottieAnimationView loadingAnimation,
            RecyclerView cardsList, TextView bookButton, TextView addressText, TextView loadingTitleText,
            TextView loadingText, TextView visaText, TextView requestSentText, TextView offerText,
            TextView headerText, ImageButtonBinding favoriteView) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register. The views are then stored in parameter order. Swapping two arguments of the
        // same type, such as any two TextView parameters, would put a view into the wrong field
        // without any error.
        super(bindingComponent, root, localFieldCount);
        this.extraInfoLabel = extraInfoLabel;
        this.titleText = titleText;
        this.availabilityText = availabilityText;
        this.mapModeButton = mapModeButton;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.detailsButton = detailsButton;
        this.countryText = countryText;
        this.datesLabel = datesLabel;
        this.dateText = dateText;
        this.noteText = noteText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.requestSentDivider = requestSentDivider;
        this.labelsView = labelsView;
        this.galleryView = galleryView;
        this.imageContainer = imageContainer;
        this.headlineText = headlineText;
        this.descriptionText = descriptionText;
        this.packageNumberText = packageNumberText;
        this.extraInfoText = extraInfoText;
        this.mapOverlay = mapOverlay;
        this.mapView = mapView;
        this.titleIcon = titleIcon;
        this.extraInfoIcon = extraInfoIcon;
        this.loadingAnimation = loadingAnimation;
        this.cardsList = cardsList;
        this.bookButton = bookButton;
        this.addressText = addressText;
        this.loadingTitleText = loadingTitleText;
        this.loadingText = loadingText;
        this.visaText = visaText;
        this.requestSentText = requestSentText;
        this.offerText = offerText;
        this.headerText = headerText;
        this.favoriteView = favoriteView;
    }

    /**
     * A subclass stores the model in mViewModel and schedules a rebind; null is allowed by the
     * annotation.
     */
    public abstract void setViewModel(@Nullable HotelPackageDestinationItemViewModel viewModel);

    @Nullable
    public HotelPackageDestinationItemViewModel getViewModel() {
        // Returns the stored reference, which is null before any setViewModel call.
        return mViewModel;
    }
}

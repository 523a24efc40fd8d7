/*
 * Holds the fixed strings and sizes used for tracking hits. These are the install source store
 * names, two event group sizes and the screen names that hits are tagged with. It also maps
 * fragment classes to those screen names. The mapping is built from Java class name strings, so a
 * lookup must use the same fully qualified name, not a simple class name. Several fragments share
 * one screen name.
 */
package level.travel.model.hit_storage

import app.binding2.OrderDetailsFragment
import app.landatro.ui.LandaTroFragment
import level.travel.presentation.user_story.payment.modules.confirmation.PaymentFragment
import level.travel.presentation.user_story.reference.modules.destination_city.DestinationPlaceListFragment
import level.travel.presentation.user_story.reference.modules.destination_city_old.view.DestinationPlaceListFragmentOld
import level.travel.presentation.user_story.search.SearchFragment
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourFragment
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel.CheckoutHotelFragment
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment

object LTHitStorageConstants {
    /**
     * Source store values are lowercase snake_case strings, with unknown as a third choice besides
     * the two stores.
     */
    object SourceStore {
        const val AppGallery = "app_gallery"
        const val GooglePlay = "google_play"
        const val Unknown = "unknown"
    }

    const val EventGroupSize = 5
    const val EventGroupSizeFallback = 1

    // Constants for screen names (screenName) tracking hits
    object ScreenNames {
        const val main = "main"
        const val search = "search"
        const val order = "order"
        const val allOrders = "all_orders"
        const val checkoutPkg = "package"
        const val searchParams = "search_params"
        const val hotelCard = "hotel_card"
        const val hotelTours = "hotel_tours"
        const val destination = "destination"
        const val departure = "departure"
        const val calendar = "calendar"
        const val people = "people"
        const val payment = "payment"
        const val checkoutAdditionalServices = "additional_services"
        const val checkoutTouristData = "tourist_data"
        const val priceAlertFrame = "price_alert_frame"

        /**
         * Keys come from java.lang.Class.getName. Moving or renaming one of these fragment classes
         * changes its key, and a lookup with the new name then finds no screen name. For example,
         * MelroNixFragment and both destination list fragments all map to search, and
         * SearchTourFragment and SearchFragment both map to main.
         */
        val mapping: Map<String, String> = mapOf(
            OrderDetailsFragment::class.java.name to order,
            SearchTourFragment::class.java.name to main,
            SearchFragment::class.java.name to main,
            CheckoutHotelFragment::class.java.name to checkoutPkg,
            MelroNixFragment::class.java.name to search,
            DestinationPlaceListFragmentOld::class.java.name to search,
            DestinationPlaceListFragment::class.java.name to search,
            LandaTroFragment::class.java.name to allOrders,
            HotelDetailsFragment::class.java.name to hotelCard,
            PaymentFragment::class.java.name to payment
        )
    }
}

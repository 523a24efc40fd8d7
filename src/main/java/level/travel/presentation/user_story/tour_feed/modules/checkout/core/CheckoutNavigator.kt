/*
 * Declares checkout navigation so callers need no fragment or router; CheckoutNavigatorImpl sends
 * tour-request screens through an external router and shows order wishes and flight filters as
 * child fragments.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.booking.OrderWishesDto
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackagesInfoDto
import level.travel.model.plain_object.TourRequestPlainObject

interface CheckoutNavigator {

    fun openTourRequest(tourRequest: TourRequestPlainObject)

    fun openOrderWish(order: OrderWishesDto?)

    fun openTourRequestEditor(tourRequest: TourRequestPlainObject)

    fun closeOrderWishIfOpen()

    fun openFlightFilters(
        index: Int,
        packageFlights: PackageFlightsDto,
        packagesInfo: PackagesInfoDto
    )

    fun closeFlightFiltersIfOpen()

    fun goBack()
}

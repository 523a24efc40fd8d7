/*
 * Carries a nullable PackageFlightDto and a force flag defaulting to null, not false, so receivers
 * see three force states.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

import level.travel.model.dto.package_flights.PackageFlightDto

class SelectFlight(
    val dto: PackageFlightDto?,
    val force: Boolean? = null,
) : HotelCheckoutAction()

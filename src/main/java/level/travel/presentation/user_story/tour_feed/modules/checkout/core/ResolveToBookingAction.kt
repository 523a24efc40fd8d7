/*
 * Applies a chosen flight to CheckoutViewModel, then stores the client and refreshes the content.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import kotlin.jvm.internal.Ref
import level.travel.business_logic.extensions.collectTourIds
import level.travel.model.dto.ClientDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageFlightDto

internal class ResolveToBookingAction(
    private val flight: PackageFlightDto?,
    private val model: CheckoutViewModel,
    private val concrete: Boolean?,
    private val wasAuth: Ref.BooleanRef,
    private val pkg: HotelPackageDto?,
) : (ClientDto) -> Unit {
    override operator fun invoke(dto: ClientDto) {
        if (flight != null) {
            // Selects the flight when its tourId is among the alternatives' tour ids, while a
            // missing alternatives value counts as no match and updates the flight pair instead.
            if (model.alternatives.value?.collectTourIds()
                    ?.contains(flight.tourId) == true
            ) {
                model.onFlightSelected(flight, concrete, wasAuth.element)
            } else {
                model.updateFlightPair(flight, concrete, wasAuth.element, pkg)
            }
        }
        // Runs even when flight is null.
        model.updateContent(clientDto = dto)
        model.refreshContent()
    }
}

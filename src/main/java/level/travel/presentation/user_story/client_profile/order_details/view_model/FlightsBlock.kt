/*
 * Groups one order's flight info with the airport-path and baggage-rule click handlers, plus an
 * active flag derived from the order status.
 */
package level.travel.presentation.user_story.client_profile.order_details.view_model

import level.travel.model.enums.OrderStatus

class FlightsBlock(flightsInfo: PackageFlightsInfo, status: OrderStatus?, onClickAirportsPaths: () -> Unit, onClickBaggageRules: () -> Unit) {
    val flightsInfo = flightsInfo
    val onClickAirportsPaths = onClickAirportsPaths
    val onClickBaggageRules = onClickBaggageRules
    /**
     * A null status counts as active; only GOT_BACK and CANCELED make the block inactive.
     */
    val isActive: Boolean = status != OrderStatus.GOT_BACK && status != OrderStatus.CANCELED
}

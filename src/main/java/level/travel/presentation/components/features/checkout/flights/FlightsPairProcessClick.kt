/*
 * No-argument click handler that passes the flight and extra captured at construction to
 * onClickProcess, the same two objects on every call.
 */
package level.travel.presentation.components.features.checkout.flights

import level.travel.model.dto.LTExtra
import level.travel.model.dto.package_flights.PackageFlightDto

internal class FlightsPairProcessClick(
    private val onClickProcess: (PackageFlightDto, LTExtra) -> Unit,
    private val currentFlight: PackageFlightDto,
    private val concretizationExtra: LTExtra,
) : () -> Unit {
    override fun invoke() {
        onClickProcess(currentFlight, concretizationExtra)
    }
}

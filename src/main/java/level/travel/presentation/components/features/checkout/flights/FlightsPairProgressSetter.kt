/*
 * Index callback that writes the chosen index into the state's flightIndex.
 */
package level.travel.presentation.components.features.checkout.flights

internal class FlightsPairProgressSetter(
    private val state: PackageFlightsState,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        state.flightIndex.value = index
    }
}

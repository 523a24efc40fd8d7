/*
 * Size callback that writes the height of each reported IntSize into the shared MutableState,
 * replacing the previous value.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class FlightsPairInfoHeightCallback(
    private val flightInfoHeight: MutableState<Int>,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        flightInfoHeight.value = size.height
    }
}

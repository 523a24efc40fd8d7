/*
 * Builds one carousel entry per index: it reads the flight at that index, marks it active when the
 * index equals flightIndex, and makes a tap report that index through onClickFlightItem.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.presentation.components.features.utils.noRippleClickable

class FlightsCarouselItemContent(
    private val items: List<PackageFlightDto>,
    private val flightIndex: Int,
    private val itemWidth: Dp,
    private val onClickFlightItem: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // An exact match is required, so at most one entry is active, and an out-of-range
        // flightIndex leaves none active.
        val selected = index == flightIndex

        FlightsCarouselItem(
            isActive = selected,
            flight = item,
            itemWidth = itemWidth,
            modifier = Modifier
                .noRippleClickable(
                    remember(onClickFlightItem, index) {
                        {
                            onClickFlightItem(index)
                        }
                    }
                ),
        )
    }
}

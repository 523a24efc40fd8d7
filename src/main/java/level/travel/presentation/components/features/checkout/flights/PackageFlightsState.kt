package level.travel.presentation.components.features.checkout.flights

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.dto.package_flights.PackagesInfoDto

import kotlinx.collections.immutable.ImmutableList

/**
 * Flight list UI state. Because Kotlin evaluates default arguments on each call, every instance
 * gets its own flight index flow starting at 0 unless one is passed in.
 */
class PackageFlightsState(
    val packagesInfo: StateFlow<PackagesInfoDto?>,
    val checkoutProgress: StateFlow<Int>,
    val isHotelsLoading: StateFlow<Boolean>,
    val packageFlights: ImmutableList<PackageFlightDto>,
    val isConcretizationAvailable: Boolean,
    val isFlightLock: Boolean,
    val isConcretizationForced: Boolean,
    val isSelected: Boolean,
    val flightIndex: MutableStateFlow<Int> = MutableStateFlow(0),
    val gapHeight: Dp = 16.dp,
    val paddingToGap: Dp = 6.dp,
    val carouselItemWidth: Dp = 124.dp,
)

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
 * gets its own progress flow starting at 0 unless one is passed in.
 */
class PackageFlightsState(
    val packagesInfo: StateFlow<PackagesInfoDto?>,
    val pageIndex: StateFlow<Int>,
    val collapsed: StateFlow<Boolean>,
    val flights: ImmutableList<PackageFlightDto>,
    val expanded: Boolean,
    val loading: Boolean,
    val scrollEnabled: Boolean,
    val visible: Boolean,
    val progress: MutableStateFlow<Int> = MutableStateFlow(0),
    val horizontalPadding: Dp = 16.dp,
    val verticalPadding: Dp = 6.dp,
    val cardHeight: Dp = 124.dp,
)

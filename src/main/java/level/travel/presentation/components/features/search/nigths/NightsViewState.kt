/*
 * Immutable snapshot that the nights screen renders; the defaults give a 5 to 9 night range with
 * no departure city.
 */
package level.travel.presentation.components.features.search.nigths

import androidx.compose.runtime.Immutable
import level.travel.presentation.components.view_model.NavigationMarker

@Immutable
data class NightsViewState(
    val departureCity: String? = null,
    val month: String = "",
    val minNights: Int = 5,
    val maxNights: Int = 9,
): NavigationMarker

/*
 * Composable with an empty body, so calling it draws nothing.
 */
package level.travel.presentation.components.features.checkout.flight_filters

import androidx.compose.runtime.Composable

@Composable
fun FlightFiltersInitial() {
}

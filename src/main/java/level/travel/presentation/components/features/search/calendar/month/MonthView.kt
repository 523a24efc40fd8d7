/*
 * Composable entry point for a month view, taking its state and callbacks, plus a themed preview.
 */
package level.travel.presentation.components.features.search.calendar.month

import androidx.compose.runtime.Composable
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun MonthView(state: MonthViewState, callbacks: MonthViewCallbacks) {

}

@Composable
fun SearchViewPreview() {
	LevelTravelTheme {
	}
}

/*
 * Shows a reset label above a vertically scrolling list with one DetailedCalendarMonth per month
 * from the state's minimum to maximum year-month. A single LazyListState is shared by the list and
 * a one-time effect. On first composition, that effect scrolls the list to the month holding the
 * selected departure start date.
 */
package level.travel.presentation.components.features.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.components.features.search.calendar.SearchElroLiaLabel
import level.travel.presentation.components.features.search.calendar.CalendarListener
import level.travel.presentation.util.extensions.iterateMonths
import level.travel.presentation.util.extensions.toYearMonth

@Composable
fun CalendarView(
    state: CalendarViewState,
    callbacks: CalendarListener,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    // This same state object drives the LazyColumn and the animated scroll, so both refer to the
    // same item indices.
    val monthScrollState = remember { LazyListState() }
    // The range is rebuilt on every recomposition, but the scroll effect only uses the range from
    // the first composition.
    val monthRange = state.minYearMonth..state.maxYearMonth

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Resetting is passed straight to the listener's onReset.
        SearchElroLiaLabel(state, onClickReset = callbacks::onReset)
        VerticalSpace(24)
        LazyColumn(
            state = monthScrollState,
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Each month is exactly one item, in range order, so a month's position in
            // iterateMonths equals its LazyColumn index, which the scroll below relies on.
            for (month in monthRange.iterateMonths()) {
                item {
                    // Every month gets the whole state and listener.
                    DetailedCalendarMonth(
                        month,
                        state,
                        callbacks,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }

    // Scroll to the currently selected departure start date if there is one
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit, the departure date is read only once, so selecting
        // a later date does not scroll the list again.
        coroutineScope.launch {
            state.departureStartDate.value
                ?.let {
                    // If toYearMonth yields null, the list does not scroll.
                    it.toYearMonth()?.let { yearMonth ->
                        val targetIndex = monthRange.iterateMonths().asSequence().withIndex()
                            .firstOrNull { it.value == yearMonth }?.index
                        // A null index means the month is outside the range; for example, with
                        // January to June, March gives index 2 and August gives null.
                        if (targetIndex != null) {
                            monthScrollState.animateScrollToItem(targetIndex)
                        }
                    }
                }
        }
    }
}

/*
 * Shows a full-width confirm button for the calendar that fades in only while all four dates
 * (departure start and end, arrival start and end) are set. Each date comes from CalendarViewState
 * and is collected as Compose state, so any change recomposes the button. The label stacks the
 * SearchElroLiaText line above a night count taken from the shortest and longest possible stay.
 * The public getters at the end just read the current date held by a collected state.
 */
package level.travel.presentation.components.features.calendar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import level.travel.R
import level.travel.presentation.components.features.search.calendar.SearchElroLiaText
import level.travel.presentation.util.theme.azure
import org.joda.time.Days
import org.joda.time.LocalDate

@Composable
fun CalendarConfirmButton(
    state: CalendarViewState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Collecting here means every date change recomposes the button and recomputes both its
    // visibility and the night text.
    val departureStartState = state.departureStartDate.collectAsState()
    val departureEndState = state.departureEndDate.collectAsState()
    val arrivalStartState = state.arrivalStartDate.collectAsState()
    val arrivalEndState = state.arrivalEndDate.collectAsState()

    // The button is shown only once all four dates are chosen
    val isVisible = listOf(
        departureStartState.value,
        departureEndState.value,
        arrivalStartState.value,
        arrivalEndState.value,
    ).all { it != null }

    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 52.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = azure
            )
        ) {
            // AnimatedVisibility keeps its content composed while fading out, so a date cleared
            // during the exit would reach the non-null assertions below; this check skips the
            // content in that case.
            if (isVisible) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    SearchElroLiaText(
                        calendarState = state,
                        commonColor = R.color.color_white
                    )

                    val departureEnd = getDepartureEnd(departureEndState)!!
                    val arrivalStart = getArrivalStart(arrivalStartState)!!
                    // Shortest stay runs from the latest departure to the earliest arrival. For
                    // example, departure 1–3 and arrival 8–10 gives 5 nights, and the count goes
                    // negative if the arrival comes before the departure.
                    val nightsStart = Days.daysBetween(departureEnd, arrivalStart).days

                    val departureStart = getDepartureStart(departureStartState)!!
                    val arrivalEnd = getArrivalEnd(arrivalEndState)!!
                    // Longest stay runs from the earliest departure to the latest arrival, which
                    // is 9 nights in the same example.
                    val nightsEnd = Days.daysBetween(departureStart, arrivalEnd).days

                    // Different counts render as a range such as "5…9" followed by the nights
                    // string, and equal counts render a single number.
                    val text = if (nightsStart != nightsEnd) {
                        "$nightsStart\u2026$nightsEnd ${stringResource(R.string.common_nights_char_text)}"
                    } else {
                        "$nightsStart ${stringResource(R.string.common_nights_char_text)}"
                    }

                    Text(
                        text = text,
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

/**
 * Returns the held date, or null when none is chosen.
 */
private fun readDepartureStart(departureStartState: State<LocalDate?>) = departureStartState.value

private fun readDepartureEnd(departureEndState: State<LocalDate?>) = departureEndState.value

private fun readArrivalStart(arrivalStartState: State<LocalDate?>) = arrivalStartState.value

private fun readArrivalEnd(arrivalEndState: State<LocalDate?>) = arrivalEndState.value

/**
 * Each public getter delegates to its private reader, and reading the value during composition
 * makes the caller recompose when it changes.
 */
fun getDepartureStart(departureStartState: State<LocalDate?>) =
    readDepartureStart(departureStartState)

fun getDepartureEnd(departureEndState: State<LocalDate?>) =
    readDepartureEnd(departureEndState)

fun getArrivalStart(arrivalStartState: State<LocalDate?>) =
    readArrivalStart(arrivalStartState)

fun getArrivalEnd(arrivalEndState: State<LocalDate?>) =
    readArrivalEnd(arrivalEndState)

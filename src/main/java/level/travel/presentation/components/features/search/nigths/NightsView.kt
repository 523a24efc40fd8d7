/*
 * Draws the nights-selection screen from a NightsViewState and sends every user action through
 * NightsCallbacks. It keeps no state of its own. The labels sit at the top, the picker in the
 * centre and the search button at the bottom of a full-screen white Box. Picker edits change what
 * is shown only when the caller passes in a new state.
 */
package level.travel.presentation.components.features.search.nigths

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.travel.R
import level.travel.presentation.components.features.search.departure.SearchDepartureLabel
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.sageGreen

/**
 * Callbacks may be null, as in the preview. Each handler uses a safe call, so picker edits and
 * search taps then do nothing.
 */
@Composable
fun NightsView(state: NightsViewState, callbacks: NightsCallbacks?) {
    // Box children are placed by their own alignments, not relative to each other.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {

        Column (
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SearchDepartureLabel(state.departureCity, Modifier.padding(top = 2.dp))
            SearchNightsLabel(
                state.month,
                state.minNights,
                state.maxNights,
                Modifier.padding(top = 4.dp)
            )
        }

        // The labels and the picker read the same minNights and maxNights, so they stay in step
        // whenever a new state arrives.
        NightsPicker(
            state.minNights,
            state.maxNights,
            { callbacks?.onMinNightsChanged(it) },
            { callbacks?.onMaxNightsChanged(it) },
            Modifier.align(Alignment.Center)
        )

        // Padding comes before fillMaxWidth, which leaves an 8dp margin around the button; the
        // button then fills the width that remains.
        Button(
            onClick = { callbacks?.onSearchClick() },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(8.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = sageGreen),
            contentPadding = PaddingValues(16.dp)
        ) {
            // minNights and maxNights fill the format arguments in that order, for example 5 and 9
            // for the preview state.
            val text: String = stringResource(id = R.string.search_nights_full_label, state.minNights, state.maxNights)
            Text(
                text = text,
                style = MaterialTheme.typography.button.copy(color = Color.White, fontSize = 16.sp)
            )
        }
    }
}

@Preview(name = "Search View Preview")
@Composable
fun SearchViewPreview() {
    // The theme wrapper supplies the MaterialTheme typography that the button text copies.
    LevelTravelTheme {
        NightsView(
            NightsViewState(
                "Moscow",
                "January",
                5,
                9
            ),
            null
        )
    }
}

/*
 * Draws one tappable card row for an explore state, with its title at 18sp on the left and a
 * right-pointing icon on the right. ExploreAnother builds a click lambda that passes the whole
 * state back to the caller. AnotherLayout supplies the card surface, row arrangement and icon, and
 * takes the text as a slot. The preview shows a country state with an empty country list.
 */
package level.travel.presentation.components.features.explore.components.another

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.travel.R
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun ExploreAnother(
    state: ExploreAnotherState, onClick: (ExploreAnotherState) -> Unit, modifier: Modifier = Modifier
) {
    // The lambda is remembered against both onClick and state, so the same instance is reused
    // across recompositions and rebuilt only when either key changes.
    val onClickAction = remember(onClick, state) { { onClick(state) } }
    AnotherLayout(onClick = onClickAction, modifier = modifier) {
        Text(text = state.title, fontSize = 18.sp)
    }
}

@Preview
@Composable
private fun ExploreAnotherCountriesPreview() {
    LevelTravelTheme {
        ExploreAnother(
            state = ExploreAnotherCountryState(title = "Other countries", countryList = emptyList()),
            onClick = {}
        )
    }
}

@Composable
private fun AnotherLayout(
    onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit
) {
    // A minimum height of 54dp lets the card grow for taller content but never shrink below that
    // height.
    Surface(
        modifier = modifier
            .defaultMinSize(minHeight = 54.dp), color = LevelTravelTheme.colors.backgroundCard
    ) {
        // clickable comes before padding, so the 8dp padding is part of the touch area.
        Row(
            modifier = Modifier.clickable(onClick = onClick)
                .padding(8.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the text all the width the icon leaves, so a long title narrows
            // instead of pushing the icon out of the row.
            Box(
                modifier = Modifier.weight(1f)
                    .padding(end = 8.dp), contentAlignment = Alignment.CenterStart
            ) {
                content()
            }
            Icon(
                painter = painterResource(R.drawable.ic_right), contentDescription = null
            )
        }
    }
}

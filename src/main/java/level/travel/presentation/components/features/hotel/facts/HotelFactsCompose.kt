/*
 * Renders a hotel's fact list that shows at most four facts with a fade and a "more" button while
 * collapsed, and all facts once expanded. HotelFacts keeps the collapse flag in remembered state
 * and derives a HotelFactsState from it and the facts. It passes that state to HotelFactsView with
 * a callback that flips the flag. HotelFactsView draws each fact through HotelFactItem, which
 * loads an icon asynchronously when the fact has an icon path. The button is drawn only while
 * collapsed.
 */
package level.travel.presentation.components.features.hotel.facts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import level.travel.R
import level.travel.business_logic.factory.UriFactory
import level.travel.model.dto.HotelFactDto
import level.travel.presentation.components.features.core.text.BlueClickableText
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
internal fun HotelFacts(
    facts: List<HotelFactDto>
) {
    // Starts collapsed; remember keeps the flag across recompositions but not across a
    // configuration change.
    var collapseState by remember { mutableStateOf(true) }
    // The quantity is computed even with four or fewer facts, when it is zero or negative; it is
    // then unused because the button stays hidden.
    val buttonText = LocalContext.current.resources.getQuantityString(
        R.plurals.more_advantages, facts.size - 4
    )
    // For example, with 6 facts and collapsed, facts is the first 4, the button is visible and its
    // count is 2; after expanding, facts holds all 6.
    val hotelFactsState = HotelFactsState(
        isCollapsed = collapseState,
        isButtonVisible = facts.size > 4,
        buttonText = java.lang.String.format(buttonText, facts.size - 4),
        facts = if (collapseState) facts.take(4) else facts
    )
    HotelFactsView(
        state = hotelFactsState,
        onClickCollapse = { collapseState = !collapseState }
    )
}

@Composable
private fun HotelFactsView(
    state: HotelFactsState,
    onClickCollapse: () -> Unit
) {
    Column {
        // The index is needed only to find the last visible fact for the fade overlay.
        state.facts.forEachIndexed { index, fact ->
            Box(
                Modifier.fillMaxWidth(),
                contentAlignment = Alignment.BottomStart
            ) {
                HotelFactItem(
                    title = fact.title,
                    description = fact.description,
                    painter = fact.iconPath?.let {
                        // A null icon path gives a null painter, so the item is drawn without its
                        // icon circle.
                        val uri = UriFactory.s3Uri(it)
                        rememberAsyncImagePainter(uri)
                    }
                )
                // Fades out the last visible fact while the list is collapsed
                if (state.isCollapsed && state.isButtonVisible && index == state.facts.size - 1) {
                    // The BottomStart alignment of the parent Box puts this 48dp gradient over the
                    // bottom of the item, from transparent to opaque white.
                    Box(
                        Modifier
                            .height(48.dp)
                            .fillMaxWidth()
                            .background(
                                Brush.verticalGradient(listOf(Color(0x00ffffff), Color(0xffffffff)))
                            )
                    )
                }
            }
        }
        // Uses the same condition as the fade, so the fade and the button appear and disappear
        // together.
        if (state.isCollapsed && state.isButtonVisible) {
            BlueClickableText(
                text = state.buttonText,
                modifier = Modifier.padding(
                    start = 8.dp,
                    top = 8.dp,
                    bottom = 16.dp
                ),
                onClick = onClickCollapse
            )
        }
    }
}

@Composable
private fun HotelFactItem(
    title: String,
    description: String,
    painter: Painter?
) {
    Row(
        modifier = Modifier.padding(8.dp, 10.dp, 8.dp, 10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Only the icon is conditional; the 8dp spacer below is always added.
        if (painter != null) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFF8E71C))
            ) {
                Image(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.Center),
                    painter = painter,
                    contentDescription = null
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = description,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * Draws the view inside the app theme from a given state with a no-op click callback, so no button
 * click changes what it shows.
 */
@Composable
fun HotelFactsViewMock(
    state: HotelFactsState
) {
    LevelTravelTheme {
        Surface {
            HotelFactsView(
                state = state,
                onClickCollapse = { },
            )
        }
    }
}

package level.travel.presentation.components.features.empty.feed.places.departures

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnit
import level.travel.business_logic.factory.fake.FakeNearDepartures
import level.travel.model.dto.NearDepartureDto
import level.travel.presentation.components.features.utils.InlineFactory

// Parts of the "nearest departures" block, by the names it uses.

@Composable
internal fun InlineFactory.inlineTintedIcon(
    drawableRes: Int,
    colorRes: Int,
    size: TextUnit,
    mod: Modifier,
    alignment: PlaceholderVerticalAlign,
): Pair<String, InlineTextContent> =
    inlineTintedIcon(drawableId = drawableRes, colorId = colorRes, size = size, modifier = mod, verticalAlign = alignment)

/** [count] departures for the previews. */
internal fun generateNearestDeparturesDto(count: Int): List<NearDepartureDto> =
    FakeNearDepartures.getNearDepartures().let { list -> List(count) { list[it % list.size] } }

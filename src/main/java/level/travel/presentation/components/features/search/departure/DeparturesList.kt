/*
 * Renders departure points as tappable Compose rows. DepartureItem turns one ClientDepartureDto
 * into a row with its name, an optional inline icon, a description or unavailable notice, and an
 * optional distance. DeparturesList collects a loading StateFlow and shows the departures in a
 * LazyColumn keyed by id, where each row animates its placement. Taps reach onClickItem only from
 * available departures.
 */
package level.travel.presentation.components.features.search.departure

import android.annotation.SuppressLint
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.StateFlow
import level.travel.R
import level.travel.model.dto.search.ClientDepartureDto
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.ivory
import level.travel.presentation.util.theme.mintCream

/**
 * Shared secondary-line style: body2 at 12sp in the given colour, used for both the description
 * and the unavailable notice.
 */
@Composable
private fun DepartureDescriptionText(
	text: String, color: Color, modifier: Modifier = Modifier
) {
	Text(
		text = text,
		modifier = modifier,
		style = MaterialTheme.typography.body2.copy(
			color = color, fontSize = 12.sp
		)
	)
}

@Composable
fun DepartureItem(
	departure: ClientDepartureDto,
	onClickItem: (item: ClientDepartureDto) -> Unit,
	modifier: Modifier = Modifier
) {
	// Distance shows only for an available departure that was not detected automatically and has a
	// nonzero distance. For example, a detected departure 40 away hides its distance.
	val showDistance = !departure.isAutomaticallyDetected && departure.distance != 0 && departure.isAvailable
	// Despite its name, this is vertical padding on the name. A lone available name with no
	// description and no distance gets 8dp above and below to fill the row; any other case gets
	// 0dp.
	val startPadding = if ((departure.description == null) && showDistance.not() && departure.isAvailable) 8.dp
	else 0.dp
	// Only detected departures get an icon. The result's first element serves as the inline
	// content id, and the whole pair becomes the inlineContent map entry.
	val iconState = if (departure.isAutomaticallyDetected) InlineFactory.inlineTintedIcon(
		drawableId = R.drawable.ic_search_departure_sharp,
		colorId = R.color.color_blue,
		size = 16.sp,
		verticalAlign = PlaceholderVerticalAlign.TextCenter
	) else null

	Row(
		modifier = modifier
			.fillMaxWidth()
			.clickable(enabled = departure.isAvailable) { onClickItem(departure) }
			.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		Column(
			modifier = Modifier
				.weight(1f)
				.defaultMinSize(minHeight = 34.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Text(
				text = buildAnnotatedString {
					append(departure.nameRu)
					// Places the icon placeholder right after the name, with "[icon]" as its
					// alternate text.
					iconState?.let { appendInlineContent(it.first, "[icon]") }
				},
				modifier = Modifier.padding(vertical = startPadding),
				inlineContent = listOfNotNull(iconState).toMap(),
				style = MaterialTheme.typography.body1.copy(
					color = ivory.copy(alpha = if (departure.isAvailable) 1f else 0.6f),
					fontSize = 16.sp,
					fontWeight = FontWeight.Bold
				)
			)
			// An unavailable departure always shows the fixed notice in place of its description.
			// An available one shows its description only when it is non-null and non-empty.
			if (departure.isAvailable.not()) {
				DepartureDescriptionText(
					text = stringResource(R.string.search_no_departures_text),
					color = mintCream
				)
			} else departure.description?.let { description ->
				if (description.isNotEmpty()) {
					DepartureDescriptionText(
						text = description, color = mintCream
					)
				}
			}
		}
		// The distance value is formatted into the string resource as its argument.
		if (showDistance) Text(
			text = stringResource(R.string.search_city_distance_text, departure.distance),
			style = MaterialTheme.typography.body2.copy(
				color = mintCream, fontSize = 12.sp
			)
		)
	}
}

@Composable
fun DepartureItemPreview(departure: ClientDepartureDto) {
	LevelTravelTheme {
		// A no-op click handler, since the preview needs no interaction.
		DepartureItem(departure, {})
	}
}

@OptIn(ExperimentalFoundationApi::class)
@SuppressLint("UnusedCrossfadeTargetStateParameter")
@Composable
fun DeparturesList(
	loadingFlow: StateFlow<Boolean>,
	departures: List<ClientDepartureDto>,
	onClickItem: (country: ClientDepartureDto) -> Unit,
	modifier: Modifier = Modifier
) {
	val isLoading by loadingFlow.collectAsState()
	// The content ignores the target state, so both sides of the fade draw the same list. A change
	// of isLoading only replays the fade.
	Crossfade(
		targetState = isLoading
	) { _ ->
		LazyColumn(modifier = modifier) {
			items(
				count = departures.size,
				key = { departures[it].id },
				contentType = { null }) { index ->
				DepartureItem(departures[index], onClickItem, Modifier.animateItemPlacement())
			}
		}
	}
}

/*
 * Draws the nearest-departures card: a white column with rounded corners holding an icon, a title
 * string and one row per departure. A preview fills it with fake data inside the app theme. Each
 * row's click goes to the caller along with the departure that row shows.
 */
package level.travel.presentation.components.features.empty.feed.places.departures

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import level.travel.R
import level.travel.business_logic.factory.fake.FakeNearDepartures
import level.travel.model.dto.NearDepartureDto
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Preview with the fake departures inside the app theme.
 */
@Preview
@Composable
fun TourNearestDeparturesContentPreview() {
    // The theme wrapper gives the preview the typography that the title style reads from
    // MaterialTheme.
    LevelTravelTheme {
        TourNearestDeparturesContent(
            departures = FakeNearDepartures.getNearDepartures(),
            onClickDeparture = { },
        )
    }
}

/**
 * The rows come from a plain forEach in a Column rather than a lazy list, so every departure is
 * composed at once, in list order.
 */
@Composable
fun TourNearestDeparturesContent(
    departures: List<NearDepartureDto>,
    onClickDeparture: (NearDepartureDto) -> Unit,
    modifier: Modifier = Modifier
) {
    // The height stays at 210dp whatever the number of departures. An empty list still shows the
    // icon and the title.
    Column(
        modifier = modifier
            .height(210.dp)
            .background(color = Color.White, shape = RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This icon is decorative, and its null contentDescription leaves it without an
        // accessibility label.
        Image(
            painter = painterResource(id = R.drawable.ic_nearest_departures),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp, top = 6.dp)
        )
        Text(
            text = stringResource(id = R.string.tour_feed_empty_nearest_departures_text),
            modifier = Modifier
                .padding(start = 8.dp),
            style = MaterialTheme.typography.subtitle2
        )
        // Each click lambda captures its own departure, so a tap reports the item of that row.
        departures.forEach { departure ->
            TourNearDepartureItem(
                departure = departure,
                onClick = { onClickDeparture.invoke(departure) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

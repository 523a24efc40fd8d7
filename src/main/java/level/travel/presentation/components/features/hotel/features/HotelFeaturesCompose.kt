/*
 * Renders a hotel's features as a row of cells, each an icon over a caption: beach line, beach
 * surface, beach distance, airport distance and wifi. HotelFeatures decides from a FeaturesDto
 * which cells to show, always in that order, and emits nothing when none qualifies. The shown
 * cells go into FeaturesRow, which lays them out with FeaturesRowMeasurePolicy. Each cell is a
 * centered Column with a 34 dp image and a 14 sp caption, and it maps its nullable value to a
 * drawable and a string, falling back to empty resources. A preview feeds sample FeaturesDto
 * values from HotelFeaturesMockParamProvider into HotelFeatures.
 */
package level.travel.presentation.components.features.hotel.features

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.model.dto.FeaturesDto
import level.travel.model.plain_object.BeachSurfaceType
import level.travel.model.plain_object.WifiType
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Binds a content lambda to FeaturesRowMeasurePolicy, so every child the lambda emits becomes one
 * cell of the row.
 */
@Composable
fun FeaturesRow(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = Layout(
    measurePolicy = FeaturesRowMeasurePolicy,
    modifier = modifier,
    content = content,
)

@Composable
fun HotelAirportDistance(distance: Int?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier = Modifier.size(34.dp),
            painter = painterResource(R.drawable.ic_feature_airport),
            contentDescription = null,
        )
        // Integer division truncates, so 2500 gives 2 and 999 gives 0; a null distance also shows
        // 0.
        Text(
            text = stringResource(R.string.tour_filter_airport_distance_text, distance?.div(1000) ?: 0),
            fontSize = 14.sp,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun HotelBeachDistance(distance: Int?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box overlays the distance text, centered, on the 34 dp background image.
        Box {
            Image(
                modifier = Modifier.size(34.dp),
                painter = painterResource(R.drawable.bg_beach_distance),
                contentDescription = null,
            )
            // Null gives an empty label. A value of 1000 or more uses the km string with whole
            // thousands, so 1800 shows 1. A smaller value uses the m string as is, so 750 shows
            // 750.
            val distanceText = if (distance == null) {
                ""
            } else {
                if (distance >= 1000) {
                    stringResource(R.string.tour_filter_beach_distance_km_text, distance / 1000)
                } else {
                    stringResource(R.string.tour_filter_beach_distance_m_text, distance)
                }
            }
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = distanceText,
                fontSize = 15.sp,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // The caption under the badge is fixed text, whatever the distance.
        Text(
            text = stringResource(R.string.tour_filter_beach_distance_text),
            fontSize = 14.sp,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
    }

}

@Composable
fun HotelBeachSurface(type: BeachSurfaceType?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null type falls back to bg_empty and common_empty_text, so the cell keeps its
        // icon-and-caption shape with nothing shown.
        Image(
            modifier = Modifier.size(34.dp),
            painter = painterResource(type?.icon ?: R.drawable.bg_empty),
            contentDescription = null,
        )
        Text(
            text = stringResource(type?.label ?: R.string.common_empty_text),
            fontSize = 14.sp,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun HotelFeatureLine(line: Int?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier = Modifier.size(34.dp),
            painter = painterResource(when (line) {
                1 -> R.drawable.ic_beach_line_1
                2 -> R.drawable.ic_beach_line_2
                3 -> R.drawable.ic_beach_line_3
                else -> R.drawable.bg_empty
            }),
            contentDescription = null,
        )
        // The caption is blank only for null, so a line of 4 shows the caption over an empty icon.
        Text(
            text = if (line == null) "" else stringResource(R.string.tour_filter_line_text),
            fontSize = 14.sp,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun HotelFeatures(
    features: FeaturesDto,
    modifier: Modifier = Modifier,
) {
    // Line, beach distance and airport distance only need to be non-null. A beach surface of
    // UNKNOWN and wifi of NONE are hidden just like null.
    val isLineVisible = features.line != null
    val isBeachSurfaceVisible = features.beachSurface != null && features.beachSurface != BeachSurfaceType.UNKNOWN
    val isBeachDistanceVisible = features.beachDistance != null
    val isAirportDistanceVisible = features.airportDistance != null
    val isWifiVisible = features.wifi != null && features.wifi != WifiType.NONE

    // This guard means FeaturesRow always gets at least one child, which its measure policy needs.
    if (isLineVisible || isBeachSurfaceVisible || isBeachDistanceVisible || isAirportDistanceVisible || isWifiVisible) {
        // At most five cells can be emitted, and at the one-fifth minimum width five cells fill
        // the row.
        FeaturesRow(
            modifier = modifier.fillMaxWidth(),
        ) {
            if (isLineVisible) {
                HotelFeatureLine(line = features.line)
            }

            if (isBeachSurfaceVisible) {
                HotelBeachSurface(type = features.beachSurface)
            }

            if (isBeachDistanceVisible) {
                HotelBeachDistance(distance = features.beachDistance)
            }

            if (isAirportDistanceVisible) {
                HotelAirportDistance(distance = features.airportDistance)
            }

            if (isWifiVisible) {
                HotelWifi(type = features.wifi)
            }
        }
    }
}

/**
 * Design-time preview that renders HotelFeatures inside the app theme for each provided
 * FeaturesDto.
 */
@Preview(name = "default")
@Composable
fun HotelFeaturesMock(
    @PreviewParameter(provider = HotelFeaturesMockParamProvider::class)
    features: FeaturesDto,
) {
    LevelTravelTheme {
        Surface {
            HotelFeatures(
                features = features,
            )
        }
    }
}

@Composable
fun HotelWifi(type: WifiType?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is the same for every wifi type; only the caption varies.
        Image(
            modifier = Modifier.size(34.dp),
            painter = painterResource(R.drawable.ic_wifi_free),
            contentDescription = null,
        )
        Text(
            text = stringResource(
                when (type) {
                    WifiType.FREE -> R.string.tour_filter_wifi_free_text
                    WifiType.PAID -> R.string.tour_filter_wifi_paid_text
                    WifiType.LOBBY_FREE -> R.string.tour_filter_wifi_lobby_free_text
                    WifiType.LOBBY_PAID -> R.string.tour_filter_wifi_lobby_paid_text
                    WifiType.LOBBY_UNKNOWN -> R.string.tour_filter_wifi_lobby_free_text
                    else -> R.string.common_empty_text
                }
            ),
            fontSize = 14.sp,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

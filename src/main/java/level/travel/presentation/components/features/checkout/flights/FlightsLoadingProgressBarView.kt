/*
 * Puts the flights loading progress bar inside an Android View, wrapped in the app theme, so
 * view-based layouts can host it. Its three properties are Compose state, so setting them from
 * outside recomposes Content with the new values. Nothing is drawn until flightsProgressInfo is
 * set.
 */
package level.travel.presentation.components.features.checkout.flights

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import level.travel.model.dto.package_flights.PackageFlightsProgressInfoDto
import level.travel.presentation.util.theme.LevelTravelTheme

class FlightsLoadingProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    // Mutable Compose state for the progress info
    var flightsProgressInfo by mutableStateOf<PackageFlightsProgressInfoDto?>(null)
    var flightsCount by mutableStateOf(0)
    var minFlightPrice by mutableStateOf<Int?>(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // While the progress info is null the theme shows no content, even if the count or
            // price are already set.
            flightsProgressInfo?.let { progressInfo ->
                FlightsLoadingProgressBar(
                    info = progressInfo,
                    flightsCount = flightsCount,
                    minFlightPrice = minFlightPrice,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                )
            }
        }
    }
}

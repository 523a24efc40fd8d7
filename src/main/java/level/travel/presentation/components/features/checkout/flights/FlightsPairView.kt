/*
 * Hosts the flights pair block inside an Android view through Compose. Callers set viewModel, and
 * because it is backed by snapshot state, each assignment recomposes Content. Content crossfades
 * from a fixed 700dp placeholder box to FlightsPair, built from the callbacks' state and handlers.
 * Setting viewModel back to null crossfades back to the placeholder.
 */
package level.travel.presentation.components.features.checkout.flights

import android.content.Context
import android.util.AttributeSet
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.FlightsCheckoutCallbacks
import level.travel.presentation.util.theme.LevelTravelTheme

class FlightsPairView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Snapshot state lets assignments from the view side trigger recomposition; a plain field
     * would leave the content stale.
     */
    private var viewModelState by mutableStateOf<FlightsCheckoutCallbacks?>(null)
    var viewModel: FlightsCheckoutCallbacks?
        get() = viewModelState
        set(value) {
            viewModelState = value
        }

    @Composable
    override fun Content() {
        LevelTravelTheme {
            Crossfade(
                targetState = viewModel != null
            ) { showFlightPairBlock ->
                if (showFlightPairBlock) {
                    // While Crossfade animates out, it can still compose the true branch after
                    // viewModel has become null, so the value is read again and the branch draws
                    // nothing in that case.
                    val viewModel = viewModel
                    val callbacks = viewModel ?: return@Crossfade

                    FlightsPair(
                        state = callbacks.state,
                        onClickProcess = callbacks.onClickProcess,
                        onClickTooltip = callbacks.onClickTooltip,
                        onClickSupport = callbacks.onClickSupport,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .padding(bottom = 8.dp),
                    )
                } else {
                    Box(
                        modifier = Modifier.size(700.dp),
                    )
                }
            }
        }
    }
}

/*
 * Hosts the Compose price section inside a classic Android View hierarchy. The owner assigns
 * viewModel after construction, and because it is Compose state, each assignment recomposes
 * Content, which passes its state and both callback groups to TourOtherPrices under the app theme.
 */
package level.travel.presentation.components.features.empty.feed

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.components.features.empty.feed.prices.TourOtherPrices
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.TourOtherPricesCallbacks
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that XML inflation and
 * programmatic creation call.
 */
internal class TourOtherPricesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * It starts null, so nothing is drawn until a value is set, and replacing or clearing it
     * triggers recomposition.
     */
    var viewModel: TourOtherPricesCallbacks? by mutableStateOf(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // While viewModel is null the theme renders empty content and nothing fails.
            viewModel?.let {
                TourOtherPrices(
                    state = it.state,
                    matrixCallbacks = it.matrixCallbacks,
                    chartCallbacks = it.chartCallbacks
                )
            }
        }
    }
}

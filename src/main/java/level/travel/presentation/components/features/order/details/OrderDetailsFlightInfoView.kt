/*
 * Wraps the OrderDetailsFlightInfo composable in a classic Android View so view-based layouts can
 * show it. A caller assigns viewModel, and Content redraws with the new flight block inside
 * LevelTravelTheme.
 */
package level.travel.presentation.components.features.order.details

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.user_story.client_profile.order_details.view_model.FlightsBlock
import level.travel.presentation.util.theme.LevelTravelTheme

class OrderDetailsFlightInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Compose state backs the property, so Content's read is tracked and each new assignment
     * triggers recomposition.
     */
    private val viewModelState = mutableStateOf<FlightsBlock?>(null)

    var viewModel: FlightsBlock?
        get() = viewModelState.value
        set(value) {
            viewModelState.value = value
        }

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // While viewModel is null, only the theme wrapper is composed and nothing visible is
            // drawn.
            viewModel?.let { viewModel ->
                OrderDetailsFlightInfo(viewModel = viewModel)
            }
        }
    }
}

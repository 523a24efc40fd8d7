/*
 * Hosts the Compose refund banner inside a classic Android view, drawing it from a cancellation
 * policy view model's summary state.
 */
package level.travel.presentation.components.features.cancelation.refund

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyViewModel
import level.travel.presentation.util.theme.LevelTravelTheme

class CancellationRefundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Backed by Compose state, so assigning a view model later recomposes Content; until one is
     * set, nothing is drawn.
     */
    var viewModel: CancellationPolicyViewModel? by mutableStateOf(null)

    @Composable
    override fun Content() {
        val model = viewModel ?: return
        // Collecting the StateFlow redraws the banner on each new summary; a null summary leaves
        // the view empty.
        val state = model.summaryState.collectAsState().value ?: return

        LevelTravelTheme {
            CancellationRefundBanner(
                state = state,
                onShowDetailsClick = model.onShowDetailsClick
            )
        }
    }
}

/*
 * Hosts the Compose cancellation policy banner inside a classic View so XML layouts and list items
 * can use it. Nothing is drawn until a view model is set and it has published a summary.
 */
package level.travel.presentation.components.features.cancelation.policy

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.util.theme.LevelTravelTheme

class CancellationPolicyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Compose state, so assigning viewModel recomposes Content.
     */
    private val viewModelState = mutableStateOf<CancellationPolicyViewModel?>(null)
    var viewModel: CancellationPolicyViewModel?
        get() = viewModelState.value
        set(value) {
            viewModelState.value = value
        }

    @Composable
    override fun Content() {
        // With no view model set, nothing is drawn. A null summary, as before updatePolicy runs,
        // also draws nothing.
        val viewModel = viewModelState.value ?: return
        LevelTravelTheme {
            val state by viewModel.summaryState.collectAsState()
            state?.let {
                CancellationPolicyBanner(it, viewModel.onShowDetailsClick, viewModel.onInsuranceClick)
            }
        }
    }
}

/*
 * Hosts the tooltip's Compose content inside a classic Android View. Both onHide and type are
 * backed by Compose mutable state, so setting them from view code triggers recomposition. Content
 * wraps the tooltip in the app theme on a transparent surface. It connects nested scrolling to the
 * view hierarchy, then renders the current type and routes its hide action to onHide.
 */
package level.travel.presentation.components.features.tooltip

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.components.features.core.layout.rememberViewInteropNestedScrollConnection
import level.travel.presentation.util.theme.LevelTravelTheme

class TooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Held in state so the hide lambda in Content always calls the most recently assigned
     * callback.
     */
    private val onHideState = mutableStateOf<(() -> Unit)?>(null)
    var onHide: (() -> Unit)?
        get() = onHideState.value
        set(value) {
            onHideState.value = value
        }

    /**
     * Starts as null until a payload is assigned, and null is passed through to the renderer
     * unchanged.
     */
    private val typeState = mutableStateOf<TooltipContent?>(null)
    var type: TooltipContent?
        get() = typeState.value
        set(value) {
            typeState.value = value
        }

    @Composable
    override fun Content() {
        LevelTravelTheme {
            Surface(
                modifier = Modifier.nestedScroll(rememberViewInteropNestedScrollConnection()),
                color = Color.Transparent,
            ) {
                // If onHide is null, the hide action does nothing.
                TooltipContent(type) { onHide?.invoke() }
            }
        }
    }
}

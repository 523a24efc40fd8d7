/*
 * Wraps the SuperAwareCashback composable in an Android View, so view-based layouts and code can
 * show it inside LevelTravelTheme. Each public property delegates to its own Compose mutable
 * state. Setting any property from view code therefore recomposes Content with the new value, and
 * the properties can be set in any order.
 */
package level.travel.presentation.components.features.core.cashback

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.sp

import level.travel.presentation.components.features.tooltip.DescriptionTooltip
import level.travel.presentation.util.theme.LevelTravelTheme

@SuppressLint("ViewConstructor")
class SuperAwareCashbackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * It starts as null and can be reset to null, which blanks the view.
     */
    private val countState = mutableStateOf<Int?>(null)
    var count: Int? by countState

    private val superCashbackState = mutableStateOf(false)
    var isSuperCashback by superCashbackState

    private val onClickTooltipState = mutableStateOf<((DescriptionTooltip) -> Unit)?>(null)
    var onClickTooltip by onClickTooltipState

    private val textSizeState = mutableStateOf(11)
    /**
     * This is a plain Int, converted to sp when it is passed to the composable, and it defaults to
     * 11.
     */
    var textSize: Int by textSizeState

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // Nothing is drawn until a count is set
            val currentCount = count ?: return@LevelTravelTheme
            // Reading the delegated properties here is a state read, so any later assignment
            // re-runs this block.
            SuperAwareCashback(
                count = currentCount,
                isSuperCashback = isSuperCashback,
                onClickTooltip = onClickTooltip,
                fontSize = textSize.sp
            )
        }
    }
}

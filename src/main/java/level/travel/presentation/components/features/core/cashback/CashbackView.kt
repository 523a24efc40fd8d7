/*
 * Embeds the Cashback badge in View-based layouts through AbstractComposeView. Each public
 * property is backed by Compose state, so setting it from View code recomposes the badge. Content
 * draws nothing until count is set, because count starts as null.
 */
package level.travel.presentation.components.features.core.cashback

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.R
import level.travel.presentation.components.features.tooltip.DescriptionTooltip
import level.travel.presentation.util.theme.LevelTravelTheme

class CashbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Null, the starting value, makes Content draw only the theme wrapper with no badge.
     */
    var count by mutableStateOf<Int?>(null)
    var label by mutableStateOf("")
    var icon by mutableStateOf(R.drawable.ic_standard_cashback)
    var countPrefix by mutableStateOf("+")
    /**
     * Left null, taps on the badge are accepted but do nothing.
     */
    var onClickTooltip by mutableStateOf<((DescriptionTooltip) -> Unit)?>(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            count?.let {
                // fontSize and modifier are not exposed, so this view always uses Cashback's
                // defaults (11sp, plain Modifier).
                Cashback(
                    count = it,
                    label = label,
                    icon = icon,
                    countPrefix = countPrefix,
                    onClickTooltip = onClickTooltip
                )
            }
        }
    }

}

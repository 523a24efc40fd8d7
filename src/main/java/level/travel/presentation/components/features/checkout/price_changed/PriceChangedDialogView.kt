/*
 * Wraps the price-changed dialog in a classic Android View so that non-Compose screens can show
 * it. Every property is Compose state, so setting one from View code recomposes Content. The
 * dialog is in the composition only while show is true.
 */
package level.travel.presentation.components.features.checkout.price_changed

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.util.theme.LevelTravelTheme

class PriceChangedDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Null means no price was set; Content then passes 0 to the dialog instead.
     */
    var oldPrice by mutableStateOf<Int?>(null)
    var finalPrice by mutableStateOf<Int?>(null)
    var show by mutableStateOf(false)
    /**
     * Passed on to the dialog as they are, null included.
     */
    var onClickBuy by mutableStateOf<(() -> Unit)?>(null)
    var onClickClose by mutableStateOf<(() -> Unit)?>(null)
    var onClickDismiss by mutableStateOf<(() -> Unit)?>(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            if (show) {
                PriceChangedDialog(
                    oldPrice = oldPrice ?: 0,
                    finalPrice = finalPrice ?: 0,
                    onClickBuy = onClickBuy,
                    onClickClose = onClickClose,
                    onClickDismiss = onClickDismiss
                )
            }
        }
    }
}

/*
 * Wraps the wishes card in an Android View so it can be used from view-based layouts. Each
 * property is backed by Compose state, so assigning one from view code recomposes Content with the
 * new value.
 */
package level.travel.presentation.components.features.checkout.order_wish

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.util.theme.LevelTravelTheme

class OrderWishCheckoutItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Null by default; when all three stay null the card shows an empty wishes text.
     */
    var simpleWishes by mutableStateOf<String?>(null)
    var joinTourWish by mutableStateOf<String?>(null)
    var additionalWishes by mutableStateOf<String?>(null)
    /**
     * Defaults to a no-op, so the edit action does nothing until a handler is assigned.
     */
    var onClickEdit: () -> Unit by mutableStateOf({})
    @Composable
    override fun Content() {
        LevelTravelTheme {
            OrderWishCheckoutItem(
                simpleWishes = simpleWishes,
                joinTourWish = joinTourWish,
                additionalWishes = additionalWishes,
                onClickEdit = onClickEdit
            )
        }
    }
}

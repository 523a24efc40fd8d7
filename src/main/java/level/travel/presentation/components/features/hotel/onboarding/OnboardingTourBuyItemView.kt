/*
 * Exposes OnboardingTourBuyItem to View-based layouts: Content themes it with LevelTravelTheme and
 * reads onClickItem and onClickClose, which callers set after construction.
 */
package level.travel.presentation.components.features.hotel.onboarding

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.util.theme.LevelTravelTheme

class OnboardingTourBuyItemView : AbstractComposeView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Both callbacks are Compose state, so reassigning either recomposes Content with the new
     * lambda; a null is passed to OnboardingTourBuyItem as is.
     */
    var onClickItem by mutableStateOf<(() -> Unit)?>(null)
    var onClickClose by mutableStateOf<(() -> Unit)?>(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            OnboardingTourBuyItem(
                onClickItem = onClickItem,
                onClickClose = onClickClose,
            )
        }
    }
}

/*
 * Lets View-based layouts show OnboardingAvailableBanner: Content wraps it in LevelTravelTheme and
 * hands it the close callback from onClickClose.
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

class ItemOnboardingAvailableView : AbstractComposeView {
    /**
     * The two-argument form, used when inflating from XML, passes a default style attribute of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Compose state, so a lambda assigned after attachment recomposes Content with it; null until
     * set.
     */
    var onClickClose by mutableStateOf<(() -> Unit)?>(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            OnboardingAvailableBanner(
                onClickClose = onClickClose,
            )
        }
    }
}

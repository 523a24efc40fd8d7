/*
 * Hosts the onboarding stories composable in a classic Android view. Its state property writes to
 * Compose snapshot state, so assigning it from non-Compose code recomposes Content. Until a
 * non-null state is set, only the theme wrapper is drawn.
 */
package level.travel.presentation.components.features.onboarding

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.util.theme.LevelTravelTheme

class OnboardingTourBuyStoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val stateHolder: MutableState<OnboardingTourBuyStoriesState?> = mutableStateOf(null)
    var state: OnboardingTourBuyStoriesState?
        set(v) {
            stateHolder.value = v
        }
        get() = stateHolder.value

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // Copied to a local because a property with a custom getter cannot be smart cast after
            // the null check.
            val state = this.state
            if (state != null) {
                OnboardingTourBuyStories(
                    state = state
                )
            }
        }
    }
}

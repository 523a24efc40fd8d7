/*
 * Embeds the outdated-feed notice in a classic View hierarchy; the reload callback set from View
 * code lives in Compose state that Content reads.
 */
package level.travel.presentation.components.features.tour_feed.common

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

import level.travel.presentation.util.theme.LevelTravelTheme

class MelroNixOutdatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * As mutableStateOf, assigning onClickReload after attachment triggers recomposition with the
     * new callback.
     */
    private val onClickReloadState = mutableStateOf<(() -> Unit)?>(null)

    var onClickReload: (() -> Unit)?
        get() = onClickReloadState.value
        set(value) {
            onClickReloadState.value = value
        }

    @Composable
    override fun Content() {
        LevelTravelTheme {
            MelroNixOutdated(
                onClickReload = onClickReload
            )
        }
    }
}

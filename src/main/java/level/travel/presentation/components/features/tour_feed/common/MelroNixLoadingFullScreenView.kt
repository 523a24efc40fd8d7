/*
 * Wraps the MelroNixLoadingFullScreen composable in an Android View so view-based layouts can host
 * it. Each property is backed by Compose state, so setting it from view code recomposes Content
 * with the new value inside LevelTravelTheme.
 */
package level.travel.presentation.components.features.tour_feed.common

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState
import level.travel.presentation.util.theme.LevelTravelTheme

class MelroNixLoadingFullScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Starts as an empty string rather than null, though callers may assign null.
     */
    var imageUrl: String? by mutableStateOf<String?>("")
    var searchState: CompactSearchViewModelState by mutableStateOf(CompactSearchViewModelState())
    /**
     * Stays null until a caller assigns a handler, and is passed through unchanged.
     */
    var onClickCancel: (() -> Unit)? by mutableStateOf<(() -> Unit)?>(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            MelroNixLoadingFullScreen(
                imageUrl,
                searchState,
                onClickCancel
            )
        }
    }
}

/*
 * Wraps the Compose CompactSearchParams UI in a classic Android View so view-based layouts can
 * embed it inside the app theme. Both properties are Compose state, so assigning state or onClick
 * from view code recomposes Content with the new values.
 */
package level.travel.presentation.components.features.search.compact

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState
import level.travel.presentation.util.theme.LevelTravelTheme

class CompactSearchParamsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts from the default-constructed state until the owner assigns one.
     */
    var state by mutableStateOf(CompactSearchViewModelState())

    var onClick: () -> Unit by mutableStateOf({ })

    @Composable
    override fun Content() {
        LevelTravelTheme {
            CompactSearchParams(
                state = state,
                onClick = onClick
            )
        }
    }
}

/*
 * Hosts Compose content in an Android view and shows the recent filters of a
 * RecentFiltersController. Assigning viewModel recomposes Content, which passes filters2 and the
 * controller's submit and check-change handlers to renderMelroNixEditableFilterRecent.
 */
package level.travel.presentation.components.features.filter

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.RecentFiltersController
import level.travel.presentation.util.theme.LevelTravelTheme

class MelroNixEditableFilterRecentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Compose state rather than a plain field, so Content reads it and recomposes whenever a
     * controller is set or cleared.
     */
    private val viewModelState: MutableState<RecentFiltersController?> = mutableStateOf(null)
    var viewModel: RecentFiltersController?
        get() = viewModelState.value
        set(value) {
            this.viewModelState.value = value
        }

    @Composable
    override fun Content() {
        LevelTravelTheme {
            val model = viewModel
            if (model != null) {
                // collectAsState keeps Content subscribed to filters2 and recomposes on each new
                // value.
                val filterState = model.filters2.collectAsState().value
                // Nothing is drawn while the controller is null or filters2 holds null.
                if (filterState != null) {
                    renderMelroNixEditableFilterRecent(
                        filter = filterState,
                        submitRecentFilters = model::onClickSubmit,
                        onFilterChanged = model::onFilterCheckedChange,
                    )
                }
            }
        }
    }
}

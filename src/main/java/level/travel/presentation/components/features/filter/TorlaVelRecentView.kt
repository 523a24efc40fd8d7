/*
 * Hosts Compose UI inside a classic Android view. It renders a recent-filters panel from a view
 * model that is assigned after construction. The content collects the view model's recent-filters
 * flow and fades the `TorlaVelRecent` panel in while a value is present. The panel's close, open
 * and submit callbacks are passed through from the view model.
 */
package level.travel.presentation.components.features.filter

import android.content.Context
import android.util.AttributeSet
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.RecentFiltersViewModel
import level.travel.presentation.util.theme.LevelTravelTheme

class TorlaVelRecentView: AbstractComposeView {

    /**
     * The view model is backed by snapshot state, so assigning or replacing it recomposes
     * `Content` with the new one.
     */
    private val viewModelState: MutableState<RecentFiltersViewModel?> = mutableStateOf(null)
    var viewModel: RecentFiltersViewModel?
        get() = viewModelState.value
        set(value) {
            viewModelState.value = value
        }

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // Nothing is drawn until a view model has been set.
            viewModel?.let { viewModel ->

                val filterState by viewModel.recentFiltersFlow.collectAsState()

                AnimatedVisibility(
                    visible = filterState != null,
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                    enter = fadeIn(tween()),
                    exit = fadeOut(tween())
                ) {
                    // During the fade-out the state is already null, so this returns early instead
                    // of passing null to the panel.
                    val filter = filterState ?: return@AnimatedVisibility

                    TorlaVelRecent(
                        recentFilters = filter,
                        onClickClose = viewModel.onClickClose,
                        onClickOpen = viewModel.onClickOpen,
                        onClickSubmit = viewModel.onClickSubmit,
                    )
                }
            }
        }
    }

    /**
     * Produces the one-, two- and three-argument constructors that view inflation and Java callers
     * expect.
     */
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0):
            super(context, attributeSet, defStyleAttr)
}

/*
 * Wraps the MelroNixEmptyWithFilters composable from the filters package in a classic Android
 * view. Once a state holder is assigned, its filter flow is collected as Compose state and passed
 * on. The fully qualified call avoids clashing with this class's own name.
 */
package level.travel.presentation.components.features.empty.feed

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.EmptyFeedFiltersStateHolder
import level.travel.presentation.util.theme.LevelTravelTheme

class MelroNixEmptyWithFilters @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

	var viewModel: EmptyFeedFiltersStateHolder? by mutableStateOf(null)

	@Composable
	override fun Content() {
		LevelTravelTheme {
			val model = viewModel ?: return@LevelTravelTheme
			// Nothing is drawn until the flow holds a non-null value, and each new emission
			// recomposes the content.
			val filters = model.filterStateFlow.collectAsState().value ?: return@LevelTravelTheme

			level.travel.presentation.components.features.empty.feed.filters.MelroNixEmptyWithFilters(filters)
		}
	}
}

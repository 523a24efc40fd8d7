/*
 * Shows a compact search panel as a full-screen overlay, driven by a shared visibility flow. The
 * flow is collected into Compose state. When it is true, a translucent scrim fades in and a panel
 * inflated from a view binding slides down from the top. Tapping the scrim writes false back to
 * the flow, which hides both layers. The panel's hosted fragment receives the tour request and
 * mode each time the binding's update block runs.
 */
package level.travel.presentation.components.features.search.compact

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.R
import app.binding.CompactSearchBinding3
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchFragment
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode

@Composable
fun CompactSearchDialog (
		mode: CompactSearchMode,
		tourRequest: TourRequestPlainObject,
		isVisibleFlow: MutableStateFlow<Boolean>,
		modifier: Modifier = Modifier
) {
	// Recomposes whenever the flow value changes, so both layers follow it.
	val isVisibleState = isVisibleFlow.collectAsState()

	Box (
			modifier = modifier.fillMaxSize(),
			contentAlignment = Alignment.TopStart
	) {
		AnimatedVisibility (
				visible = isVisibleState.isVisible(),
				enter = fadeIn(),
				exit = fadeOut(),
		) {
			Box (
					modifier = Modifier.fillMaxSize()
							.background(colorResource(R.color.color_black_40))
							.noRippleClickable { isVisibleFlow.value = false }
			)
		}
		AnimatedVisibility (
				visible = isVisibleState.isVisible(),
				modifier = Modifier.align(Alignment.TopCenter),
				enter = slideInVertically { -it },
				exit = slideOutVertically { -it }
		) {
			AndroidViewBinding (
					factory = CompactSearchBinding3::inflate,
					modifier = Modifier
							.background(
									color = Color.White,
									shape = RoundedCornerShape(
											bottomStart = 8.dp,
											bottomEnd = 8.dp
									)
							)
			) {
				// getFragment returns null when the container holds no fragment, and the request
				// is then not passed on.
				val fragment: CompactSearchFragment? = mContainer.getFragment()
				fragment?.showTourRequest(tourRequest, mode)
			}
		}
	}
}

private fun State<Boolean>.isVisible() = value

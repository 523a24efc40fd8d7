/*
 * Draws overlays for the search view model's current state. It collects uiState and shows an error
 * dialog on Failed, where both buttons send DismissError back through setEvent. On Loading it
 * shows a full-screen backdrop that fades in, and it draws nothing for Idle or any other state.
 */
package level.travel.presentation.user_story.components.search

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import level.travel.R
import level.travel.presentation.components.features.core.fullscreen.FullScreen
import level.travel.presentation.components.features.error.ErrorDialog
import level.travel.presentation.util.theme.deepTeal

@Composable
fun SearchComponent(viewModel: SearchViewModel) {
    // collectAsState recomposes this function each time the view model emits a new state.
    val uiState by viewModel.uiState.collectAsState()
    // Binding to a local val lets the is checks smart-cast, which a delegated property does not
    // allow.
    when (val state = uiState) {
        is SearchState.Failed -> SearchError(state.error) { viewModel.setEvent(SearchAction.DismissError) }
        is SearchState.Loading -> SearchProgress()
        else -> Unit
    }
}

@Composable
private fun SearchError(error: Throwable, onClickDismiss: () -> Unit) {
    ErrorDialog(
        error = error,
        submitText = stringResource(R.string.common_close_action),
        onClickDismiss = onClickDismiss,
        onClickSubmit = onClickDismiss
    )
}

@Composable
private fun SearchProgress() {
    // remember keeps one Animatable across recompositions, starting from Unspecified so the colour
    // fades in instead of appearing at once.
    val color = remember { Animatable(Color.Unspecified) }
    FullScreen(outerBoxBackground = color.value)
    // The Unit key runs the 150 ms animation once on entering composition, and it is cancelled if
    // Loading ends first.
    LaunchedEffect(Unit) { color.animateTo(deepTeal, tween(150)) }
}

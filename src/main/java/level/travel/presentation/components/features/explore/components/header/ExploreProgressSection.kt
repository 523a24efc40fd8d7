/*
 * Shows a full-width progress bar while a boolean state is true, and animates it in and out when
 * that state flips, using the caller's column scope for the animation.
 */
package level.travel.presentation.components.features.explore.components.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import level.travel.presentation.components.features.core.progress.FakeLinearProgressIndicator

/**
 * The caller's modifier goes on the wrapping Box, so the caller sets size and placement there.
 */
@Composable
fun ExploreProgressSection(
    state: State<Boolean>,
    columnScope: ColumnScope,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        // The visibility animation runs in the scope of the enclosing column
        with(columnScope) {
            AnimatedVisibility(visible = state.value) {
                FakeLinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

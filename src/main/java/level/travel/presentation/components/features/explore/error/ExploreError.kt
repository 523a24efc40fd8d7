/*
 * Shows the shared error view for a failed explore load and wires its retry action to the caller's
 * callback.
 */
package level.travel.presentation.components.features.explore.error

import androidx.compose.runtime.Composable
import level.travel.presentation.components.features.error.ErrorContent

@Composable
internal fun ExploreStateError(
	error: Throwable,
	onClickRetry: () -> Unit,
) {
	ErrorContent(error, { onClickRetry() })
}

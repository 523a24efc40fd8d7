/*
 * Wraps a Compose MutableState that starts as Inactive. Writing its value recomposes its readers,
 * which shows or hides the overlay.
 */
package level.travel.presentation.components.features.core.fullscreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class MutableFullScreenState(val state: MutableState<FullScreenState> = mutableStateOf(FullScreenState.Inactive))

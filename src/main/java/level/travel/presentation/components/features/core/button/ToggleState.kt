/*
 * Holds a button's enabled and selected flags as Compose state; reassigning enabled recomposes any
 * composable reading it.
 */
package level.travel.presentation.components.features.core.button

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ToggleState(
    enabled: Boolean = true,
    selected: Boolean = false
) {
    var enabled by mutableStateOf(enabled)
    val selected by mutableStateOf(selected)
}

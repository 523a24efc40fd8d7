/*
 * Holds the cancellation form's state. Writes to loading, expanded, error, options and message
 * recompose their readers; selectedIndex and enabled are plain fields that do not.
 */
package level.travel.presentation.user_story.client_profile.order_changing.cancellation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import level.travel.presentation.components.view_model.NavigationMarker

class CancellationFormState: NavigationMarker {
    /**
     * Starts at -1, which is outside any list index.
     */
    var selectedIndex: Int = -1
    var enabled: Boolean = false
    var loading by mutableStateOf(false)

    var expanded by mutableStateOf(false)
    var error by mutableStateOf<String?>(null)

    var options by mutableStateOf<List<Pair<Int, String>>>(emptyList())

    var message by mutableStateOf<String?>(null)
}

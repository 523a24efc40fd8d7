/*
 * Tooltip state as flows: content starts as null and visible starts as false, plus an optional
 * hide callback.
 */
package level.travel.presentation.components.features.tooltip

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class TooltipViewModel : ViewModel() {
    var onHide: (() -> Unit)? = null
    val content = MutableStateFlow<TooltipContent?>(null)
    val visible = MutableStateFlow(false)
}

/*
 * Lets code outside a BaseViewModel start a coroutine in its viewModelScope, so the work is
 * cancelled when the view model is cleared. context and start default as in launch, and block is
 * noinline because launch takes it as a value.
 */
package level.travel.presentation.components.view_model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

inline fun <Event : NavigationAction, State : NavigationMarker, Effect : NavigationState> BaseViewModel<Event, State, Effect>.launchInViewModelScope(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    noinline block: suspend CoroutineScope.() -> Unit
) {
    viewModelScope.launch(context, start, block)
}

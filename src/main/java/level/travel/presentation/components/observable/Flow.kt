/*
 * Wraps a flow in a FlowObserver tied to the owner; the default block ignores every value.
 */
package level.travel.presentation.components.observable

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

fun <T : Any?> Flow<T>.observeInLifecycle(
    owner: LifecycleOwner, collectBlock: suspend (value: T) -> Unit = {}
) = FlowObserver(owner, this, collectBlock)

/*
 * Presents a value getter plus a flow as a StateFlow. value and replayCache call the getter on
 * every read, while collect runs the flow with repeats dropped.
 */
package level.travel.business_logic.extensions

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

class DerivedStateFlow<T>(private val getValue: () -> T, private val flow: Flow<T>) : StateFlow<T> {
    override suspend fun collect(collector: FlowCollector<T>): Nothing = coroutineScope {
        // stateIn waits for the flow's first element, so collectors start from the flow, not from
        // getValue.
        flow.distinctUntilChanged().stateIn(this).collect(collector)
    }

    override val value: T
        get() = getValue()

    override val replayCache: List<T>
        get() = listOf(value)
}

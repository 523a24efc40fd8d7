/*
 * Publishes one-shot Int events. Nothing is replayed to late collectors, and one buffer slot with
 * drop-oldest overflow means tryEmit never fails and only the newest pending value is kept.
 */
package level.travel.presentation

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class IntEventFlow : IntStateHolder {
    private val events = MutableSharedFlow<Int>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val valueFlow: MutableSharedFlow<Int>
        get() = events

    override fun setValue(value: Int) {
        valueFlow.tryEmit(value)
    }
}

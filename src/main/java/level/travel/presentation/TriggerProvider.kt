/*
 * Delivers posted trigger lists to collectors as one-shot events. With no replay and one buffer
 * slot that drops the oldest, tryEmit never fails. A slow collector sees only the newest list, and
 * lists posted with no collector are lost.
 */
package level.travel.presentation

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import level.travel.model.core.Event
import level.travel.model.core.mapNotNullEvents

class TriggerProvider : TriggerSource {
    private val triggerEvents = MutableSharedFlow<Event<List<TriggerType>>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val triggers: Flow<List<TriggerType>> = triggerEvents.mapNotNullEvents { it }

    override fun postTriggers(types: List<TriggerType>) {
        triggerEvents.tryEmit(Event(types))
    }
}

/*
 * Posts link actions on a shared flow so collectors receive them as a stream. Only collectors
 * already subscribed receive a given action.
 */
package level.travel.presentation

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import level.travel.model.core.Event
import level.travel.model.core.LinkAction
import level.travel.model.core.mapNotNullEvents

class LinkProvider : LinkActionBus {
    /**
     * With no replay and a one-slot buffer that drops the oldest, tryEmit never suspends or fails.
     */
    private val eventChannel = MutableSharedFlow<Event<LinkAction>>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Actions are wrapped in Event when posted and unwrapped here through mapNotNullEvents.
     */
    override val actions: Flow<LinkAction> = eventChannel.mapNotNullEvents { it }

    override fun postAction(action: LinkAction) {
        eventChannel.tryEmit(Event(action))
    }
}

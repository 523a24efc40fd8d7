/*
 * Passes UI events through a shared flow to handleEvent, and sends one-off effects through a
 * channel. Both run in viewModelScope.
 */
package level.travel.presentation.components.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base ViewModel that receives events and sends one-time effects.
 */
abstract class BaseResultViewModel<Event : NavigationAction, Effect : NavigationState> : ViewModel() {

    private val events = MutableSharedFlow<Event>()
    /**
     * Emits in a coroutine because the flow has no buffer, so emit suspends until every subscriber
     * has taken the event.
     */
    fun setEvent(event: Event) {
        viewModelScope.launch {
            events.emit(event)
        }
    }

    val eventState = events.asSharedFlow()

    /**
     * Called for each event emitted to [eventState].
     */
    abstract fun handleEvent(event: Event)

    private val effectChannel = Channel<Effect>()

    val effects = effectChannel.receiveAsFlow()

    /**
     * Runs after the field initializers above, and it relies on them being set.
     */
    init {
        subscribeEvents()
    }

    private fun subscribeEvents() {
        viewModelScope.launch {
            eventState.collect { handleEvent(it) }
        }
    }

    /**
     * The builder runs at once on the caller's thread. Only the send waits for an effect
     * collector.
     */
    protected fun setEffect(builder: () -> Effect) {
        val effect = builder()
        viewModelScope.launch { effectChannel.send(effect) }
    }
}

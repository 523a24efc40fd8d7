/*
 * Base for screen view models with one state flow, one event stream and one effect channel.
 * Callers pass events to setEvent, and a collector started in init hands them one at a time to
 * handleEvent. There a subclass changes state with updateState and sends one-off effects with
 * setEffect, while the view reads uiState or state and collects effectFlow.
 */
package level.travel.presentation.components.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<Event : NavigationAction, State : NavigationMarker, Effect : NavigationState> :
    ViewModel() {

    /**
     * Lazy, so createInitialState runs on the first read of uiState or state, after the subclass
     * is constructed, not during this constructor.
     */
    private val initialState: State by lazy { createInitialState() }
    abstract fun createInitialState(): State

    open val uiState: StateFlow<State> by lazy { mutableUiState.asStateFlow() }

    private val mutableUiState: MutableStateFlow<State> by lazy { MutableStateFlow(initialState) }

    /**
     * There is no replay or buffer, so an event set before the collector subscribes is dropped.
     */
    private val eventFlow = MutableSharedFlow<Event>()

    /**
     * A rendezvous channel: send waits for a receiver, and receiveAsFlow hands each effect to only
     * one collector.
     */
    private val effectChannel = Channel<Effect>()

    val effectFlow: Flow<Effect> = effectChannel.receiveAsFlow()

    val state: State
        get() = uiState.value

    init {
        subscribeEvents()
    }

    private fun subscribeEvents() {
        viewModelScope.launch {
            eventFlow.collect { event ->
                handleEvent(event)
            }
        }
    }

    abstract fun handleEvent(event: Event)

    fun setEvent(event: Event) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    protected fun updateState(reduce: State.() -> State) {
        // Setting a state equal to the current one emits nothing, since StateFlow skips equal
        // values.
        val newState = state.reduce()
        mutableUiState.value = newState
    }

    protected fun setEffect(builder: () -> Effect) {
        val effectValue = builder()
        viewModelScope.launch {
            effectChannel.send(effectValue)
        }
    }

}

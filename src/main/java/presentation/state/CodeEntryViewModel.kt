/*
 * Exposes the entered input and a loading flag backed by Compose state, so composables reading
 * them recompose on writes, plus a nullable string flow that starts at null.
 */
package presentation.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import kotlinx.coroutines.flow.MutableStateFlow

import level.travel.presentation.components.view_model.NavigationMarker

class CodeEntryViewModel(
    inputCode: String
) : NavigationMarker {

    /**
     * A plain class, so a new instance with an equal value still counts as a state change.
     */
    class CodeInput(val value: String)

    private val inputStateHolder: MutableState<CodeInput> = mutableStateOf(CodeInput(inputCode))
    private val loading: MutableState<Boolean> = mutableStateOf(false)

    var inputState: CodeInput
        get() = inputStateHolder.value
        set(value) { inputStateHolder.value = value }

    var isLoading: Boolean
        get() = loading.value
        set(value) { loading.value = value }

    var codeFlow: MutableStateFlow<String?> = MutableStateFlow(null)
        private set
}

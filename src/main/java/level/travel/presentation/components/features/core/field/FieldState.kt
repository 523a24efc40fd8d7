/*
 * Holds the observable state of one text field as StateFlows: text, selection, error, supporting
 * text, and the focused and active flags. Callers change state through the setters, which emit
 * only when the value differs, and observe it through the read-only flows. validate runs the
 * optional validator on the current text and writes any error message into errorFlow.
 */
package level.travel.presentation.components.features.core.field

import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FieldState(
    value: String = "",
    supportingText: String? = null,
    error: String? = null,
    focused: Boolean = true,
    active: Boolean = false,
    val enabledFlow: StateFlow<Boolean>? = null,
    textFlow: MutableStateFlow<String> = MutableStateFlow(value),
    private val validator: ((value: String, isRuntime: Boolean) -> ValidationResult)? = null
) {
    /**
     * Backed by the passed-in flow, so writes made by anything sharing that flow show up in text
     * and textFlow.
     */
    private val textState: MutableStateFlow<String> = textFlow

    private val errorState: MutableStateFlow<String?> = MutableStateFlow(error)
    private val supportingTextState = MutableStateFlow(supportingText)
    private val focusedState = MutableStateFlow(focused)
    private val activeState = MutableStateFlow(active)

    val errorFlow: StateFlow<String?> = errorState.asStateFlow()
    val activeFlow: StateFlow<Boolean> = activeState.asStateFlow()
    val focusedFlow: StateFlow<Boolean> = focusedState.asStateFlow()
    val supportingTextFlow: StateFlow<String?> = supportingTextState.asStateFlow()

    fun setActive(active: Boolean) {
        if (activeState.value != active) {
            activeState.value = active
        }
    }

    fun setFocused(focused: Boolean) {
        if (focusedState.value != focused) {
            focusedState.value = focused
        }
    }

    val textFlow: StateFlow<String> = textState.asStateFlow()
    val selectionState = MutableStateFlow(TextRange.Zero)
    val pendingSelection = MutableStateFlow<TextRange?>(null)

    fun setText(value: String) {
        if (textState.value != value) {
            textState.value = value
            // Moves the caret to the end of the new text; for example, "abc" gives TextRange(3).
            selectionState.value = TextRange(value.length)
        }
    }

    fun setError(error: String) {
        if (errorState.value != error) {
            errorState.value = error
        }
    }

    /**
     * True when there is no error message, whether errorState is null or holds an empty string.
     */
    fun isEmpty() = errorState.value?.isEmpty() != false

    fun validate(isRuntime: Boolean = false) {
        // Runtime calls clear the old error first, so a passing runtime check leaves no error;
        // other calls can only set an error.
        if (isRuntime) {
            errorState.value = null
        }

        (validator?.invoke(text, isRuntime) as? ValidationResult.ValidationError)?.message?.let {
            errorState.value = it
        }
    }

    val text: String
        get() {
            return textFlow.value
        }

}

/*
 * Hosts ClientProfileEditAlert inside a classic Android view so View-based screens can drive it
 * through plain properties. Each property is backed by a Compose MutableState, so assigning it
 * from code recomposes Content with the new value.
 */
package level.travel.presentation.components.features.profile.edit

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.util.theme.LevelTravelTheme

class ClientProfileEditAlertView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractComposeView(context = context, attrs = attrs, defStyleAttr = defStyleAttr) {

    private val savingState: MutableState<Boolean> = mutableStateOf(false)
    var isSaving: Boolean
        get() = savingState.value
        set(value) { savingState.value = value }

    private val errorState: MutableState<Throwable?> = mutableStateOf(null)
    var error: Throwable?
        get() = errorState.value
        set(value) { errorState.value = value }

    /**
     * Callbacks are kept in state as well, so a replaced handler is used after the next
     * recomposition; both default to no-op lambdas.
     */
    private val dismissErrorState: MutableState<() -> Unit> = mutableStateOf({})
    var onClickDismissError: () -> Unit
        get() = dismissErrorState.value
        set(value) { dismissErrorState.value = value }

    private val retryState: MutableState<() -> Unit> = mutableStateOf({})
    var onClickRetry: () -> Unit
        get() = retryState.value
        set(value) { retryState.value = value }

    @Composable
    override fun Content() {
        // Reading the properties here subscribes Content to their state, and LevelTravelTheme
        // supplies the Material theme for the dialog.
        LevelTravelTheme {
            ClientProfileEditAlert(
                isSaving = isSaving,
                error = error,
                onClickDismissError = onClickDismissError,
                onClickRetry = onClickRetry
            )
        }
    }
}

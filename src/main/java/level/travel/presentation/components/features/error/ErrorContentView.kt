/*
 * Hosts the Throwable-based ErrorContent inside a classic View hierarchy. error and onClickRetry
 * are backed by Compose mutable state, so setting either one from view code recomposes Content.
 */
package level.travel.presentation.components.features.error

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.util.theme.LevelTravelTheme

class ErrorContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val errorState = mutableStateOf<Throwable?>(null)
    var error
        get() = errorState.value
        set(value) {
            errorState.value = value
        }

    private val onClickRetryState = mutableStateOf<(() -> Unit)?>(null)
    var onClickRetry
        get() = onClickRetryState.value
        set(value) {
            onClickRetryState.value = value
        }

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // The values are copied into locals so the null check below can smart-cast them, which
            // it cannot do on properties with custom getters.
            val error = error
            val onClickRetry = onClickRetry
            // Nothing is drawn until both the error and the retry callback are set.
            if (error != null && onClickRetry != null) {
                ErrorContent(error, onClickRetry)
            }
        }
    }
}

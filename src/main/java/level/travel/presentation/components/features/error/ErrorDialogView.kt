/*
 * Hosts the Compose error dialog inside an ordinary Android view hierarchy. Callers set the error
 * and the callbacks as properties. Each property is Compose state, so setting one recomposes
 * Content, which builds ErrorDialog inside the app theme.
 */
package level.travel.presentation.components.features.error

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.model.enums.SupportAction
import level.travel.presentation.util.theme.LevelTravelTheme

class ErrorDialogView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attributeSet, defStyleAttr) {

    /**
     * Setting any of these properties after the view is attached causes Content to recompose with
     * the new value.
     */
    var error by mutableStateOf<Throwable?>(null)

    var onClickRetry by mutableStateOf<(() -> Unit)?>(null)

    var onClickDismiss by mutableStateOf<(() -> Unit)?>(null)

    var onClickAction by mutableStateOf<((SupportAction) -> Unit)?>(null)

    @Composable
    override fun Content() {
        LevelTravelTheme {
            // Nothing is shown until the error and both required callbacks are set
            val error = this.error ?: return@LevelTravelTheme
            val onClickRetry = this.onClickRetry ?: return@LevelTravelTheme
            val onClickDismiss = this.onClickDismiss ?: return@LevelTravelTheme
            // onClickAction may stay null and is passed on unchanged, while the retry callback
            // becomes the dialog's submit action.
            ErrorDialog(
                error = error,
                onClickDismiss = onClickDismiss,
                onClickAction = onClickAction,
                onClickSubmit = onClickRetry
            )
        }
    }
}

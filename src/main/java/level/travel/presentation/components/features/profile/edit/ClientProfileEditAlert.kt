/*
 * Shows a blocking dialog for the profile-save state: a progress spinner while saving, an
 * ErrorDialog when error is set, and nothing when neither holds. Saving wins, so an error set
 * during a save stays hidden until isSaving turns false.
 */
package level.travel.presentation.components.features.profile.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import level.travel.presentation.components.features.error.ErrorDialog
import level.travel.presentation.util.theme.sageGreen

@Composable
fun ClientProfileEditAlert(
    isSaving: Boolean,
    error: Throwable?,
    onClickDismissError: () -> Unit,
    onClickRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when {
        (isSaving) -> {
            // The empty dismiss handler keeps the spinner up on back press or outside tap; it
            // disappears only when isSaving becomes false.
            Dialog(onDismissRequest = {}) {
                Surface(
                    modifier = modifier,
                    shape = RoundedCornerShape(12.dp)
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(16.dp),
                        color = sageGreen
                    )
                }
            }
        }

        (error != null) -> {
            // Dismiss and retry are passed straight through, so the dialog stays until the caller
            // clears error or starts saving again.
            ErrorDialog(
                modifier = modifier,
                error = error,
                onClickDismiss = onClickDismissError,
                onClickSubmit = onClickRetry
            )
        }
    }
}

/*
 * Shows an error in a modal dialog. ErrorDialog wraps ErrorDialogContent in a Dialog. The content
 * turns the Throwable into an optional title and a message through ErrorMessages. It then stacks a
 * close icon, the texts, optional support contact buttons and a submit button. The back press, an
 * outside tap and the close icon all call the same onClickDismiss. The dialog stays on screen for
 * as long as the caller keeps composing it.
 */
package level.travel.presentation.components.features.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import level.travel.model.enums.SupportAction
import level.travel.model.exceptions.ShowSupportDialogException
import level.travel.presentation.components.features.contacts.FeedbackOptions
import level.travel.presentation.components.features.core.button.YellowButton
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.components.features.utils.ErrorMessages
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * submitText defaults to a string resource resolved during composition. onClickAction defaults to
 * null, and null keeps the support contact buttons hidden for every error.
 */
@Composable
fun ErrorDialog(
    modifier: Modifier = Modifier,
    error: Throwable,
    submitText: String = stringResource(level.travel.R.string.common_try_again_action),
    onClickDismiss: () -> Unit,
    onClickAction: ((SupportAction) -> Unit)? = null,
    onClickSubmit: () -> Unit,
) {
    // onDismissRequest fires on back press or an outside tap. Passing onClickDismiss makes both
    // act the same as the close icon.
    Dialog(
        onDismissRequest = onClickDismiss,
    ) {
        // The caller's modifier is applied to the white Surface inside the dialog, not to the
        // Dialog window itself.
        ErrorDialogContent(
            error = error,
            submitText = submitText,
            onClickDismiss = onClickDismiss,
            onClickSubmit = onClickSubmit,
            onClickSupportAction = onClickAction,
            modifier = modifier,
        )
    }
}

@Composable
private fun ErrorDialogContent(
    error: Throwable,
    submitText: String,
    onClickDismiss: () -> Unit,
    onClickSubmit: () -> Unit,
    onClickSupportAction: ((SupportAction) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // LocalContext is read here so ErrorMessages can resolve localized strings. The title may be
    // null. The message is used directly as Text, so it is not nullable.
    val (title, message) = ErrorMessages.toErrorTitleAndMessage(LocalContext.current, error)
    Surface(
        modifier = modifier,
        color = Color.White,
    ) {
        // The close icon is aligned to TopEnd, so it overlays the column's top-right corner rather
        // than taking a row of its own.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            IconButton(
                onClick = onClickDismiss,
                modifier = Modifier.align(Alignment.TopEnd),
            ) {
                Icon(
                    imageVector = Icons.Outlined.Close,
                    contentDescription = "",
                )
            }
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // When there is no title, the heading is skipped and the message becomes the first
                // text.
                title?.let {
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h6,
                    )
                }
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(top = 8.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )
                // Both checks are required. A ShowSupportDialogException with a null handler shows
                // no contact buttons. Any other error shows none even when a handler is given.
                if (onClickSupportAction != null && error is ShowSupportDialogException) {
                    // Each button sends its own SupportAction value through the single callback.
                    FeedbackOptions(
                        onClickVk = { onClickSupportAction(SupportAction.Vk) },
                        onClickTelegram = { onClickSupportAction(SupportAction.Telegram) },
                        onClickWhatsapp = { onClickSupportAction(SupportAction.WhatsApp) },
                    )
                }
                VerticalSpace(16)
                // Pressing submit only calls onClickSubmit. Closing the dialog is up to the
                // caller.
                YellowButton(onClickSubmit) {
                    Text(
                        text = submitText,
                        style = LevelTravelTheme.typography.button,
                    )
                }
            }
        }
    }
}

/**
 * The preview renders once per exception from LocalExceptionProvider. It passes a non-null
 * onClickAction, so ShowSupportDialogException values also show the contact buttons.
 */
@Preview(showBackground = true)
@Composable
private fun ErrorDialogPreview(
    @PreviewParameter(LocalExceptionProvider::class) exception: Exception,
) {
    LevelTravelTheme {
        ErrorDialog(
            error = exception,
            onClickDismiss = {},
            onClickAction = {},
            onClickSubmit = {},
        )
    }
}

/*
 * Renders a centred error screen: an illustration, an optional title and message, and a retry
 * button that appears only when a retry callback is given. A second overload turns a Throwable
 * into a title and message through toErrorTitleAndMessage with the current Context, then delegates
 * to the first overload. PreviewStateError wraps that Throwable overload in the theme and a
 * PageBox, with a retry callback that does nothing.
 */
package level.travel.presentation.components.features.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.button.YellowButton
import level.travel.presentation.components.features.core.layout.PageBox
import level.travel.presentation.components.features.utils.ErrorMessages.toErrorTitleAndMessage
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Each of the title, the message and the retry button is left out entirely when its argument is
 * null, so passing nulls for all three shows only the image.
 */
@Composable
fun ErrorContent(
    modifier: Modifier = Modifier,
    title: String?,
    message: String? = null,
    action: String = stringResource(R.string.common_try_again_action),
    onClickRetry: (() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // With a null contentDescription, accessibility services do not announce this image.
        Image(
            painter = painterResource(id = R.drawable.ic_no_tour_that_day),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 40.dp)
        )

        if (title != null) {
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )
        }

        if (message != null) {
            // Only the message carries the 40dp gap above the button, so with a null message the
            // button sits directly under the title.
            Text(
                text = message,
                modifier = Modifier.padding(top = 8.dp, bottom = 40.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }

        if (onClickRetry != null) {
            YellowButton(
                onClick = onClickRetry
            ) {
                Text(
                    text = action,
                    style = LevelTravelTheme.typography.button
                )
            }
        }
    }
}

@Composable
fun ErrorContent(
    error: Throwable,
    onClickRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The pair from toErrorTitleAndMessage is destructured into title and message. No action is
    // passed, so the button keeps the default try-again label.
    val (title, message) = toErrorTitleAndMessage(LocalContext.current, error)
    ErrorContent(
        modifier = modifier,
        title = title,
        message = message,
        onClickRetry = onClickRetry
    )
}

@Composable
fun PreviewStateError(exception: Exception) {
    LevelTravelTheme {
        PageBox {
            ErrorContent(error = exception, onClickRetry = {})
        }
    }
}

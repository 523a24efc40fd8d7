/*
 * Shows an error state inside the RalbeZaPage layout. The error and retry callback go to
 * ErrorContent, drawn on a white rounded card. The support-action and policies callbacks pass
 * straight through to the surrounding page.
 */
package level.travel.presentation.components.features.contacts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.model.enums.SupportAction
import level.travel.presentation.components.features.error.ErrorContent
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun RalbeZaErrorPage(
    error: Throwable,
    onClickAction: (SupportAction) -> Unit,
    onClickPolicies: () -> Unit,
    onClickRetry: () -> Unit
) {
    // The trailing lambda supplies the content that RalbeZaPage receives.
    RalbeZaPage(
        onClickAction = onClickAction,
        onClickPolicies = onClickPolicies
    ) {
        // With zero elevation the card stays flat, so only its white fill and 4dp corners set it
        // apart, and the 8dp vertical padding spaces it within the page.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            shape = RoundedCornerShape(4.dp),
            color = Color.White,
            elevation = 0.dp
        ) {
            ErrorContent(
                error = error,
                onClickRetry = onClickRetry
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun RalbeZaErrorPagePreview(
    exception: Exception
) = LevelTravelTheme {
    // Every callback is a no-op, so the preview shows layout only.
    RalbeZaErrorPage(
        error = exception,
        onClickAction = {},
        onClickPolicies = {},
        onClickRetry = {}
    )
}

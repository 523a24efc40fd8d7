/*
 * Builds a stateless card inviting the user to sign in or register: an illustration, a bold title,
 * a description and a yellow button whose tap goes straight to the caller's onClick. The caller
 * decides placement through the modifier.
 */
package level.travel.presentation.components.features.auth.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.components.features.core.button.YellowButton
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun AuthSuggestionTooltip(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier.padding(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Full width, so the column's Start alignment only affects the narrower texts.
        ImageResource(
            resId = R.drawable.ic_auth_suggestion,
            modifier = Modifier.fillMaxWidth()
        )

        Text(
            text = stringResource(R.string.auth_suggestion_text),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
        VerticalSpace(height = 4)

        Text(
            text = stringResource(R.string.auth_suggestion_description_text),
            fontSize = 18.sp
        )

        VerticalSpace(height = 16)
        YellowButton(onClick = onClick) {
            // The 6.dp padding on all sides enlarges the button beyond the text itself.
            Text(
                text = stringResource(R.string.auth_authorization_or_registration_action),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(all = 6.dp)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AuthSuggestionTooltipPreview(){
    // Wraps the card in the app theme with a no-op click handler.
    LevelTravelTheme {
        AuthSuggestionTooltip(
            onClick = {}
        )
    }
}

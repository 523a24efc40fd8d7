/*
 * Draws a cancellation-policy banner from a CancellationPolicyState: an icon beside a date title,
 * a description and a blue link, with an optional insurance button below. The whole banner and the
 * link both call onShowDetailsClick, while the button calls onInsuranceClick. Static fields are
 * read directly, but insuranceText is collected as state, so the button appears, changes or
 * disappears as that flow emits. A wrapper renders the banner inside LevelTravelTheme and a
 * Surface with empty handlers.
 */
package level.travel.presentation.components.features.cancelation.policy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.components.features.core.button.OutlinedButton
import level.travel.presentation.components.features.core.text.BlueClickableText
import level.travel.presentation.components.features.core.views.HorizontalSpace
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun CancellationPolicyBanner(
    state: CancellationPolicyState,
    onShowDetailsClick: () -> Unit,
    onInsuranceClick: () -> Unit
) {
    // noRippleClickable lets a tap anywhere in the padded, full-width column open the details
    // without a ripple effect.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .noRippleClickable(onShowDetailsClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // state.typeImage is a drawable resource id; a null contentDescription keeps the icon
            // out of accessibility announcements.
            Image(painter =painterResource(id = state.typeImage),contentDescription = null)
            HorizontalSpace(width = 8)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = state.dateTitle,
                    color = colorResource(id = R.color.color_gray_dark),
                    fontSize = 15.sp
                )
                VerticalSpace(height = 2)
                Text(
                    text = state.description,
                    color = colorResource(id = R.color.color_gray_light),
                    fontSize = 13.sp,
                    lineHeight = 16.sp
                )
                VerticalSpace(height = 4)
                // This link repeats the column's click action, giving a visible target for the
                // same details handler.
                BlueClickableText(
                    text = state.clickableText,
                    fontSize = 13.sp,
                    onClick = onShowDetailsClick
                )
            }
        }
        // collectAsState with no initial value reads the current value of a StateFlow and
        // recomposes the banner each time it changes.
        val insuranceText = state.insuranceText.collectAsState()
        // A null insurance text leaves out both the spacer and the button, so the banner ends at
        // the link.
        insuranceText.value?.let { text ->
            VerticalSpace(height = 16)
            OutlinedButton(
                color = colorResource(id = R.color.color_blue),
                onClick = onInsuranceClick,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = text,
                    color = colorResource(id = R.color.color_blue),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            }
        }
    }
}

// Banner with no-op click handlers inside the app theme
@Composable
private fun CancellationPolicyBannerPreview(
    state: CancellationPolicyState
) {
    LevelTravelTheme {
        // Surface gives the banner a themed background, which the banner's own Column does not
        // draw.
        Surface {
            CancellationPolicyBanner(state = state, onShowDetailsClick = {}, onInsuranceClick = {})
        }
    }
}

/*
 * Shows a centered alert made of a column with an image, a title, a message and a yellow button.
 * The message has a bold resource prefix followed by the plain hotelName. The button forwards its
 * click to onClickOtherOffers. Every other piece of text comes from string resources, so
 * localisation happens there. The caller's modifier only gets the outer padding; the children
 * build their own modifiers. A preview renders the alert in the app theme with sample data.
 */
package level.travel.presentation.components.features.checkout.archived_package

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.button.YellowButton
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun CheckoutPackageArchivedAlert(
    hotelName: String,
    onClickOtherOffers: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 22.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative and
        // skip it.
        Image(
            painter = painterResource(id = R.drawable.ic_package_archived),
            contentDescription = null,
            modifier = Modifier.padding(top = 12.dp),
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.hotel_package_archived_dialog_title),
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            text = buildAnnotatedString {
                // Only the resource message and the space after it are bold. For example, a
                // message "X" and the hotel "Terminus Hotel" render as a bold "X " and then a
                // plain "Terminus Hotel". Keeping the space inside the bold span keeps the two
                // parts from running together.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.hotel_package_archived_dialog_message))
                    append(' ')
                }
                append(hotelName)
            },
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
        // The button calls the callback as passed, with no debounce or state of its own, so repeat
        // taps call it each time.
        YellowButton(
            onClick = onClickOtherOffers,
        ) {
            Text(
                modifier = Modifier.padding(vertical = 4.dp),
                text = stringResource(R.string.hotel_package_archived_other_offers_action),
                style = MaterialTheme.typography.h6,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Wrapped in LevelTravelTheme to match the theme the hosting view uses; the empty lambda leaves
 * the button with no effect in the preview.
 */
@Composable
@Preview
fun CheckoutPackageArchivedAlertPreview() {
    LevelTravelTheme {
        CheckoutPackageArchivedAlert(
            hotelName = "Terminus Hotel",
            onClickOtherOffers = {},
        )
    }
}

/*
 * Shows the contacts screen while its FAQ list is loading. RalbeZaPage supplies the surrounding
 * page and gets the action and policies callbacks unchanged, and this code fills its content slot
 * with a white, flat card. The card stacks an image, a heading, a skeleton and a clickable row
 * that calls onClickShowAllAnswers.
 */
package level.travel.presentation.components.features.contacts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.model.enums.SupportAction
import level.travel.presentation.components.features.skeleton.ContactsFaqsSkeleton
import androidx.compose.foundation.clickable
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Holds no state of its own, so the three callbacks are the only way out and every recomposition
 * draws the same layout.
 */
@Composable
fun RalbeZaLoadingPage(
    onClickShowAllAnswers: () -> Unit,
    onClickAction: (SupportAction) -> Unit,
    onClickPolicies: () -> Unit
) {
    // Only onClickShowAllAnswers is used in this code; the other two callbacks are forwarded as
    // they are.
    RalbeZaPage(
        onClickAction = onClickAction,
        onClickPolicies = onClickPolicies,
        content = {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                shape = RoundedCornerShape(4.dp),
                backgroundColor = Color.White,
                elevation = 0.dp
            ) {
                // Centring affects only children narrower than the column, such as the image; the
                // full-width action text still starts at the left edge.
                Column(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null contentDescription makes accessibility services treat the image as
                    // decoration.
                    Image(
                        painter = painterResource(R.drawable.ic_contact_image_with_stars),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                    // textAlign keeps wrapped lines of the heading centred, which the column's
                    // alignment alone would not do.
                    Text(
                        text = stringResource(R.string.contacts_faq_page),
                        modifier = Modifier.padding(vertical = 8.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h5
                    )
                    // The Spacer gets its 16dp height only from its padding, and that adds to the
                    // heading's 8dp bottom padding for a 24dp gap.
                    Spacer(Modifier.padding(top = 16.dp))
                    // Placeholder for the FAQ list while it is loading
                    ContactsFaqsSkeleton()
                    // clickable comes before padding, so the 16dp vertical padding falls inside
                    // the area it wraps. Swapping them would shrink that area to the bare text.
                    Text(
                        text = stringResource(R.string.contacts_faq_show_all_answers_action),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onClickShowAllAnswers)
                            .padding(vertical = 16.dp),
                        color = colorResource(R.color.color_blue),
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    )
}

@Preview
@Composable
private fun RalbeZaLoadingPagePreview() {
    LevelTravelTheme {
        // Empty lambdas stand in for all three callbacks, so taps in the preview do nothing.
        RalbeZaLoadingPage({}, {}, {})
    }
}

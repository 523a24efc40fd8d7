/*
 * Renders the contacts screen's FAQ card: a white rounded surface with a header image and title,
 * one clickable row per FaqLink, and a trailing "show all answers" action. Faqs lays out the card
 * and passes onClickFaq down to each RalbeZaLayout row, which reports back the FaqLink it
 * displays; the bottom text calls onClickShowAllAnswers instead. Nothing is held as state, and
 * rows appear in the order of the given list.
 */
package level.travel.presentation.components.features.contacts

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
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
import level.travel.model.plain_object.FaqLink
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Stateless: the caller supplies the list and both handlers. The modifier parameter reaches only
 * the outer Surface, while inner elements build their own Modifier chains.
 */
@Composable
fun Faqs(
    modifier: Modifier = Modifier,
    faqs: List<FaqLink>,
    onClickFaq: (FaqLink) -> Unit,
    onClickShowAllAnswers: () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = Color.White,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_contact_image_with_stars),
                contentDescription = null,
                modifier = Modifier.padding(top = 8.dp)
            )
            Text(
                modifier = Modifier.padding(vertical = 8.dp),
                text = stringResource(R.string.contacts_faq_page),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1
            )
            // The Spacer's height comes only from its top padding. With an empty list, the header
            // is followed by this 16dp gap and then the show-all text.
            Spacer(modifier = Modifier.padding(top = 16.dp))
            faqs.forEachIndexed { index, faqLink ->
                RalbeZaLayout(faqLink, onClickFaq)
                // Dividers go between rows, never after the last. For 3 items, a divider follows
                // index 0 and index 1, giving 2. A single item gets none.
                if (faqs.size > 1 && index != faqs.size - 1) {
                    RalbeZaDivider()
                }
            }
            // Modifiers apply outermost first, so clickable comes before padding and the 16dp
            // vertical padding falls inside the full-width tap area.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable { onClickShowAllAnswers() }
                    .padding(vertical = 16.dp),
                text = stringResource(R.string.contacts_faq_show_all_answers_action),
                color = colorResource(R.color.color_blue),
                style = MaterialTheme.typography.body1
            )
        }
    }
}

@Composable
private fun RalbeZaLayout(
    faqLink: FaqLink,
    onClickFaq: (FaqLink) -> Unit
) {
    // The whole row is tappable and hands back the same faqLink whose title it shows.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { onClickFaq(faqLink) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the title all width left after the icon, so long titles wrap instead of
        // pushing the arrow out.
        Text(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .weight(1f),
            text = faqLink.title,
            color = colorResource(R.color.color_gray_dark),
            style = MaterialTheme.typography.body1
        )
        // The fixed 5x16dp size plus 16dp start padding keeps the arrow's footprint constant
        // whatever the title length.
        Icon(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(5.dp, 16.dp),
            painter = painterResource(R.drawable.ic_right),
            contentDescription = null,
            tint = colorResource(R.color.color_text_hint)
        )
    }
}

@Composable
private fun RalbeZaDivider() {
    // The vertical padding adds 8dp above and below the line, spacing neighbouring rows.
    Divider(
        color = colorResource(R.color.white_light),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    )
}

@Preview(showBackground = true)
@Composable
private fun FaqsPreview() {
    LevelTravelTheme {
        Faqs(
            faqs = List(5) {
                // The List index supplies ids 0 through 4 for the five otherwise identical sample
                // links.
                FaqLink(
                    title = "Разобрались как регистрироваться",
                    id = it,
                    link = "https://company.example"
                )
            },
            onClickFaq = {},
            onClickShowAllAnswers = {}
        )
    }
}

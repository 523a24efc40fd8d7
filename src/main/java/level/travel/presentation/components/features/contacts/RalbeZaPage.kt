/*
 * Builds a scrollable contacts screen in Jetpack Compose. It has a caller-supplied content slot at
 * the top, a centered hint text, a row of Telegram, VK and WhatsApp icons, and a policy link at
 * the bottom. RalbeZaPage owns the layout and turns each icon tap into one onClickAction call
 * carrying the matching SupportAction value, so callers handle every messenger through a single
 * callback. FeedbackOptions only centers RalbeZaMessengerSection, which draws the three icons and
 * forwards taps unchanged. The only state kept is the page's remembered scroll position.
 */
package level.travel.presentation.components.features.contacts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import level.travel.R
import level.travel.model.enums.SupportAction
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.components.features.utils.noRippleClickable

/**
 * Lays out the three icons left to right with 16dp gaps, aligned to the top. Each icon passes its
 * own callback to noRippleClickable, so a tap runs only that callback.
 */
@Composable
fun RalbeZaMessengerSection(
    onClickTelegram: () -> Unit,
    onClickVk: () -> Unit,
    onClickWhatsapp: () -> Unit
) {
    Row(
        modifier = Modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painterResource(id = R.drawable.ic_contact_telegram),
            contentDescription = null,
            modifier = Modifier.noRippleClickable(onClickTelegram)
        )
        Image(
            painterResource(id = R.drawable.ic_contact_vk),
            contentDescription = null,
            modifier = Modifier.noRippleClickable(onClickVk)
        )
        Image(
            painterResource(id = R.drawable.ic_contact_whatsapp),
            contentDescription = null,
            modifier = Modifier.noRippleClickable(onClickWhatsapp)
        )
    }
}

@Composable
fun RalbeZaPage(
    onClickAction: (SupportAction) -> Unit,
    onClickPolicies: () -> Unit,
    content: @Composable () -> Unit
) {

    // Scrolling sits on the Surface, so the slot content, icons and policy link all scroll
    // together. rememberScrollState keeps the position across recompositions.
    Surface(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Caller content is drawn first, so whatever it shows sits above the messenger hint
            // and icons.
            content()
            VerticalSpace(height = 16)
            Text(
                text = stringResource(id = R.string.contacts_faq_messengers_text),
                color = colorResource(id = R.color.color_gray_dark),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )
            // Each lambda maps one icon to its SupportAction value. Named arguments keep that
            // mapping correct even though the order here differs from the parameter list.
            FeedbackOptions(
                onClickVk = {
                    onClickAction(SupportAction.Vk)
                },
                onClickTelegram = {
                    onClickAction(SupportAction.Telegram)
                },
                onClickWhatsapp = {
                    onClickAction(SupportAction.WhatsApp)
                },

            )
            // Because of fillMaxWidth, the whole row width is tappable for onClickPolicies, not
            // just the centered text.
            Text(
                text = stringResource(id = R.string.contacts_policy_page),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .noRippleClickable(onClickPolicies),
                color = colorResource(id = R.color.color_blue),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )
        }
    }
    }

/**
 * The caller's modifier comes before fillMaxWidth, so a caller can add padding or other modifiers
 * while the column still fills the width.
 */
@Composable
fun FeedbackOptions(
    onClickVk: () -> Unit,
    onClickTelegram: () -> Unit,
    onClickWhatsapp: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RalbeZaMessengerSection(
            onClickTelegram = onClickTelegram,
            onClickVk = onClickVk,
            onClickWhatsapp = onClickWhatsapp,
        )

    }
}

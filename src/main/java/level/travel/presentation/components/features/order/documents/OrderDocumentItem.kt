/*
 * Shows one order document as a row whose look and tap behaviour depend on whether the document is
 * available and on its download status. The status sets the tint shared by the PDF icon and the
 * name, decides whether the whole row is tappable, and picks the widget at the end of the row.
 * That widget is a spinner while downloading, or a button calling onClick when an available
 * document has a status of ERROR or UNKNOWN. A failed download also shows an error line whose
 * action part calls onClickSupport, but an unavailable document shows only the payment hint
 * instead.
 */
package level.travel.presentation.components.features.order.documents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import level.travel.R
import level.travel.model.enums.DownloadStatus
import level.travel.presentation.util.theme.lavender
import level.travel.presentation.util.theme.paleYellow
import level.travel.presentation.util.theme.sageGreen

@Composable
fun OrderDocumentItem(
    state: OrderDocument,
    status: DownloadStatus,
    onClick: () -> Unit,
    onClickSupport: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only DOWNLOADED gets the green tint; every other status, DOWNLOADING and ERROR included,
    // uses yellow for both the icon and the name.
    val iconColor = when (status) {
        DownloadStatus.DOWNLOADED -> sageGreen
        else -> paleYellow
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(4.dp))
            .let {
                // The background and the click handler are added only for DOWNLOADED, so in any
                // other status a tap on the row does nothing. Clipping comes first so the lavender
                // fill keeps the 4.dp rounded corners.
                if (status == DownloadStatus.DOWNLOADED) {
                    it.background(lavender).clickable { onClick() }
                } else {
                    it
                }
            }
            .padding(top = 10.dp, bottom = 12.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_pdf_file),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp, end = 4.dp),
            tint = iconColor
        )
        // weight(1f) gives the text column all width left after the icon and the 16.dp widget at
        // the end, so a long name is cut to one ellipsized line rather than pushing that widget
        // off the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                style = MaterialTheme.typography.body1.copy(color = iconColor),
                text = state.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Availability is tested before the error, so an unavailable document whose status is
            // ERROR shows the payment hint and no support link.
            if (!state.available) {
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    style = MaterialTheme.typography.body2.copy(color = paleYellow),
                    text = stringResource(R.string.order_details_document_only_after_payment_text)
                )
            } else if (status == DownloadStatus.ERROR) {
                LoadingErrorText(
                    modifier = Modifier.padding(top = 4.dp),
                    onClickSupport = onClickSupport
                )
            }
        }
        when {
            // DOWNLOADING is matched before availability is checked, so the spinner appears even
            // for a document that is not available.
            status == DownloadStatus.DOWNLOADING -> {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 8.dp)
                        .size(16.dp),
                    color = sageGreen,
                    strokeWidth = 2.dp
                )
            }
            // DOWNLOADED matches no branch, so a downloaded row has no widget at its end and is
            // opened through the row's own click handler.
            state.available && (status == DownloadStatus.ERROR || status == DownloadStatus.UNKNOWN) -> {
                // ERROR draws the yellow exclamation icon, while UNKNOWN uses the shared content
                // from OrderDocumentItemSingletons.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 8.dp)
                        .size(16.dp)
                        .clickable { onClick() },
                    content = if (status == DownloadStatus.ERROR) ({
                        Icon(
                            painter = painterResource(id = R.drawable.ic_error_exclamation_mark),
                            contentDescription = null,
                            tint = paleYellow
                        )
                    }) else OrderDocumentItemSingletons.content
                )
            }
        }
    }
}

@OptIn(ExperimentalTextApi::class)
@Composable
private fun LoadingErrorText(
    onClickSupport: () -> Unit,
    modifier: Modifier = Modifier
) {
    val actionText = stringResource(R.string.order_details_document_load_error_action)
    // For an error text "E" and an action "A", the result is "E A", where only "A" is green and
    // carries the "support_link" annotation.
    val text = buildAnnotatedString {
        append(stringResource(R.string.order_details_document_load_error_text))
        append(' ')
        // Only the action part is tagged, so only it reacts to clicks
        withAnnotation("support_link", "") {
            withStyle(SpanStyle(color = sageGreen)) {
                append(actionText)
            }
        }
    }
    // With start and end both set to the tapped offset, the lookup finds only annotations that
    // cover that character, so taps on the error text or on the space are ignored.
    ClickableText(
        text = text,
        modifier = modifier,
        onClick = { offset ->
            if (text.getStringAnnotations("support_link", offset, offset).firstOrNull() != null) {
                onClickSupport()
            }
        }
    )
}

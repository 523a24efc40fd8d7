/*
 * Provides two composables for a price alert screen: a 56 dp app bar and a host for a web view.
 * The app bar joins optional trip details into one centered text and draws a back icon that calls
 * onClickBack when tapped. The host creates a PriceAlertWebView view through AndroidView, gives it
 * the link callback and loads the url.
 */
package level.travel.presentation.components.features.price_alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import dateformat.DateFormats
import level.travel.R
import java.util.Date

/**
 * With to "Sochi", a date, nights 7 and tourists 2, the text is "Sochi", a newline, then the
 * formatted date, 7 with the nights suffix and entry 2 of tourists_1, separated by spaces. With no
 * details the text is just to, and with nothing at all it is empty. tourists must be a valid index
 * into that array.
 */
@Composable
fun PriceAlertAppBar(
    to: String?,
    startDate: Date?,
    nights: Int?,
    tourists: Int?,
    modifier: Modifier = Modifier,
    onClickBack: () -> Unit
) {
    // Title line, then a details line with date, nights and tourists when any of them is present
    val text = listOfNotNull(startDate?.let { date ->
        DateFormats.dayMonthFormat().format(date)
    }, nights?.let { value ->
        "$value${stringResource(R.string.common_nights_char_text)}"
    }, tourists?.let { value ->
        stringArrayResource(R.array.tourists_1)[value]
    })
        .takeIf { it.isNotEmpty() }
        ?.joinToString(" ")
        .let { listOfNotNull(to, it).joinToString("\n") }

    // Unbounded ripple of radius 24 dp, so the press effect spreads around the icon instead of
    // being clipped to its bounds.
    val indication = ripple(false, 24.dp)
    // Remembered so the same interaction source survives recomposition and keeps its press state
    // with the clickable.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
    ) {
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    horizontal = 16.dp
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    role = Role.Button,
                    onClick = { onClickBack() }
                ),
        )
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.Center),
            text = text,
            style = MaterialTheme.typography.body1.copy(color = colorResource(R.color.color_gray_dark)),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun PriceAlertWebView(
    url: String,
    onClickLink: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxSize()) {
        // factory runs only when the view is first created, and no update block is given, so later
        // url or onClickLink values do not reach the existing view.
        AndroidView(factory = { context ->
            PriceAlertWebView(context).apply {
                this.onClickLink = onClickLink
                this.loadUrl(url)
            }
        })
    }
}

/*
 * Draws the 56dp top bar of the payment flow, either a bar with a centered title while payment is
 * in progress or one with a success icon beside a paid message once it is done. PaymentAppBar
 * picks a variant from isComplete and passes the same modifier and back callback to it. Both
 * variants draw a back arrow at the start edge, with their centered content in the same full-width
 * Box.
 */
package level.travel.presentation.components.features.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import level.travel.R

@Composable
fun PaymentAppBar(
    modifier: Modifier = Modifier,
    isComplete: Boolean = false,
    onClickBack: () -> Unit,
) {
    // Each branch is a separate call site, so flipping isComplete drops the old bar and its
    // remembered interaction source, and composes the other bar fresh.
    if (isComplete) {
        PaymentCompleteAppBar(
            onClickBack = onClickBack,
            modifier = modifier,
        )
    } else {
        PaymentDefaultAppBar(
            modifier = modifier,
            onClickBack = onClickBack,
        )
    }
}

// region Default app bar

@Composable
fun PaymentDefaultAppBar(
    modifier: Modifier = Modifier,
    onClickBack: () -> Unit,
) {
    // A Box lets the arrow and title overlap, so the title is centered on the full bar width
    // rather than on the space after the arrow.
    Box(
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth(),
    ) {
        // Remembering keeps one interaction source across recompositions, so a press in progress
        // keeps its ripple state.
        val interactionSource = remember { MutableInteractionSource() }
        // Padding comes before clickable, so the 16dp padding is outside the touch area, and the
        // unbounded 24dp ripple may spread past the icon.
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false, radius = 24.dp),
                    role = Role.Button,
                    onClick = { onClickBack() },
                ),
        )
        Text(
            text = stringResource(R.string.payment_process_text),
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.body1.copy(
                color = colorResource(R.color.color_gray_dark),
            ),
        )
    }
}

// endregion

// region Complete app bar

@Composable
fun PaymentCompleteAppBar(
    onClickBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth(),
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false, radius = 24.dp),
                    role = Role.Button,
                    onClick = { onClickBack() },
                ),
        )
        // The Row fills the whole 56dp box and is drawn after the arrow, so its icon and text
        // center across the full width.
        Row(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_payment_success),
                contentDescription = null,
            )
            // This sets an 8dp gap between the success icon and the paid text.
            Spacer(modifier = Modifier.width(8.dp))
            Text(stringResource(R.string.payment_paid_fully_text))
        }
    }
}

// endregion

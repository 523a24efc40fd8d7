/*
 * Draws a 56 dp top bar for the payment authorization screen, with a back icon at the start edge
 * and a centered title in the theme's h6 style. Tapping the icon calls onClickBack, so the caller
 * decides what going back means.
 */
package level.travel.presentation.components.features.payment.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import level.travel.R

/**
 * The ripple is unbounded with a 24 dp radius, so the touch feedback spreads as a circle past the
 * icon's edges, and Role.Button marks the icon as a button for accessibility services.
 */
@Composable
fun PaymentAuthAppBar(
    onClickBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box fixes the height and fills the width, and each child is placed on its own with
    // align, so the title stays centered however wide the icon is.
    Box(
        modifier = Modifier.height(56.dp).fillMaxWidth(),
    ) {
        // The caller's modifier is applied to the back button, not to the bar itself
        Image(
            modifier = modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = false,
                        radius = 24.dp,
                    ),
                    role = Role.Button,
                    onClick = onClickBack,
                ),
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
        )
        // The title color comes from copying the h6 style, so every other font setting still
        // follows the theme.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.payment_authorization_title_text),
            style = MaterialTheme.typography.h6.copy(color = colorResource(R.color.color_gray_dark)),
        )
    }
}

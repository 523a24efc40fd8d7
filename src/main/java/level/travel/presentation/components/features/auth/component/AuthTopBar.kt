/*
 * Draws a 56 dp tall top bar with a centered title and optional back and close icons. Each icon
 * appears only when its callback is non-null, so the caller picks which buttons show by passing or
 * omitting lambdas. Both icons are placed inside the same Box as the title, aligned to the start
 * and end edges, and the title is inset so it stays clear of them.
 */
package level.travel.presentation.components.features.auth.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R

/**
 * Lets the deprecated rememberRipple calls below compile despite an error-level deprecation.
 */
@Suppress("DEPRECATION_ERROR")
@Composable
fun AuthTopBar(
    title: String,
    onClickBack: (() -> Unit)? = null,
    onClickClose: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The ripple is unbounded with a 24 dp radius, so it can spread past the icon's own
        // bounds. No content description is set, so only the Button role describes it.
        if (onClickBack != null) {
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(
                            bounded = false,
                            radius = 24.dp,
                        ),
                        role = Role.Button,
                        onClick = onClickBack
                    )
            )
        }
        // The two paddings stack to 16 dp from the end edge, matching the back icon's 16 dp inset.
        // Because padding comes before clickable, that padded area is not part of the tap target.
        if (onClickClose != null) {
            Image(
                painter = painterResource(id = R.drawable.ic_big_blue_cross),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 8.dp)
                    .padding(8.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(
                            bounded = false,
                            radius = 24.dp
                        ),
                        role = Role.Button,
                        onClick = onClickClose
                    )
            )
        }
        // The 42 dp horizontal inset keeps a long centered title from running under either icon.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 42.dp)
                .align(Alignment.Center),
            fontWeight = FontWeight.W600,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }
}

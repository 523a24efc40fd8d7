/*
 * Builds fixed 56dp Compose app bars for screens and dialogs. FragmentTopAppBar hands a centred
 * title to TopAppBar, which layers a back icon at the start, the caller's content and an actions
 * row at the end inside one Box. DialogAppBar has the same height but draws its title and a close
 * icon at the end directly. Each icon keeps its own remembered interaction source and shows an
 * unbounded 24dp ripple.
 */
package level.travel.presentation.components.features.core.app_bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun FragmentTopAppBar(
    title: String,
    onClickNavigateUp: () -> Unit
) {
    // The title fills the whole bar width, so it is centred on the full 56dp bar, not on the space
    // beside the back icon.
    TopAppBar(onClickNavigateUp = onClickNavigateUp, content = {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
    })
}

@Suppress("DEPRECATION_ERROR")
@Composable
fun DialogAppBar(
    title: String,
    onClickNavigateUp: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        contentAlignment = Alignment.Center
    ) {
        // The 16dp padding is applied to both sides before centring. The text is drawn before the
        // icon, so the icon sits on top where they meet.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = LevelTravelTheme.typography.h2
        )

        // remember keeps one interaction source across recompositions, so ripple state is not lost
        // when the bar recomposes.
        val interactionSource: MutableInteractionSource = remember(::MutableInteractionSource)
        // Padding comes before clickable, so the tap area is only the icon itself. The unbounded
        // 24dp ripple draws a 48dp circle that can spread past the icon.
        Image(
            painter = painterResource(R.drawable.ic_big_blue_cross),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(
                        bounded = false,
                        radius = 24.dp
                    ),
                    role = Role.Button,
                    onClick = onClickNavigateUp
                )
        )
    }
}

/**
 * Content and actions are caller lambdas. The empty default for actions leaves an empty row at the
 * end.
 */
@Suppress("DEPRECATION_ERROR")
@Composable
fun TopAppBar(
    onClickNavigateUp: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit = { }
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        contentAlignment = Alignment.Center
    ) {
        // The interaction source is remembered for the same reason as in DialogAppBar, and it
        // feeds the ripple on the back icon only.
        val interactionSource: MutableInteractionSource = remember(::MutableInteractionSource)
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(
                        bounded = false,
                        radius = 24.dp
                    ),
                    role = Role.Button,
                    onClick = onClickNavigateUp
                )
        )

        // Content is invoked with the BoxScope receiver, so callers can use align. It comes after
        // the icon, so it draws over it.
        content.invoke(this)

        // Action content gets high content alpha whatever alpha the caller has set.
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.high
        ) {
            // The row takes the full bar height and sits at the end, so actions stay vertically
            // centred and right-aligned.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                actions.invoke(this)
            }
        }
    }
}

/*
 * Supplies two reusable composable pieces for the onboarding tour buy stories. The first fills a
 * row-scoped button slot with a full-width box painted in a horizontal pink gradient, padded and
 * centring a white action label. The second draws the story close icon, tinted from a colour
 * resource. Both are vals of a Kotlin object, so each lambda is created once and shared by every
 * caller.
 */
package level.travel.presentation.components.features.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R

/** Shared composable content for the onboarding tour buy stories. */
internal object ComposableSingletonsOnboardingTourBuyStoriesKt {
    // Content of the "complete" button: gradient background with centered label
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Box(
                modifier = Modifier.fillMaxWidth()
                    .background(brush = Brush.horizontalGradient(
                            colors = listOf(Color(0xFFF75B77), Color(0xFFFF96A4))))
                    .padding(horizontal = 8.dp, vertical = 14.dp),
                contentAlignment = Alignment.Center) {
            // The explicit colour, 16sp size and 20sp line height override the button typography's
            // values. A null textAlign leaves alignment to the style. At default font scale, one
            // line plus 14dp top and bottom padding makes the button 48dp tall.
            Text(text = stringResource(
                    id = R.string.onboarding_tour_buy_complete_action
            ),
                 style = MaterialTheme.typography.button,
                 color = Color.White,
                 textAlign = null,
                 fontSize = 16.sp,
                 lineHeight = 20.sp)
        }
    }

    // Close icon of the story
    val `lambda-2`: @Composable () -> Unit = {
        Icon(painter = painterResource(
                id = R.drawable.ic_close_stories
        ),
             contentDescription = null,
             tint = colorResource(
                     id = R.color.onboarding_tour_buy_story_close
             ))
    }
}

/*
 * Draws a fixed-size placeholder card for the nearest-departures block: a header icon, two stacked
 * lines, a plane icon beside a thin rule, and a short bottom line. Every icon and line uses the
 * azure colour on a white rounded background. A single shimmer state is created here and attached
 * to the outer Column, so it spans all the shapes together.
 */
package level.travel.presentation.components.features.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.shimmer.ShimmerColors
import level.travel.presentation.components.features.core.shimmer.rememberShimmer
import level.travel.presentation.components.features.core.shimmer.shimmer
import level.travel.presentation.util.theme.azure

@Composable
fun SkeletonNearestDepartures() {
    // Takes the stock shimmer colours, just like the coupon skeleton.
    val colorShimmer: ShimmerColors = ShimmerColors.Defaults

    val shimmer = rememberShimmer(
        shimmerColors = colorShimmer,
    )
    // Background is applied before shimmer, so the white card sits under the effect. Start padding
    // comes after it, so content is inset 8dp while the shimmer covers the full 210×236dp card.
    // The header icon's own 8dp start padding puts it 16dp from the edge.
    Column(
        modifier = Modifier
            .size(210.dp, 236.dp)
            .background(color = Color.White, RoundedCornerShape(4.dp))
            .shimmer(shimmer)
            .padding(start = 8.dp),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // nearest departures icon
        Icon(
            painter = painterResource(R.drawable.ic_nearest_departures),
            contentDescription = null,
            modifier = Modifier.padding(
                start = 8.dp,
                top = 6.dp
            ),
            tint = azure
        )

        // top
        LineBone(azure, Modifier.size(127.dp, 12.dp))

        // Sits directly under the 127×12dp line with no spacer, and is wider and taller at
        // 156×20dp.
        LineBone(azure, Modifier.size(156.dp, 20.dp))

        // fly info
        Row(
            modifier = Modifier.padding(top = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The fourth positional argument is the tint, so this icon is azure like the others.
            Icon(
                painter = painterResource(R.drawable.ic_search_tour_plane),
                contentDescription = null,
                modifier = Modifier.padding(start = 1.dp),
                azure
            )

            // Padding comes before size, so the rule takes 102dp: a 5dp gap after the plane icon,
            // then a 97×1dp line, centred vertically by the Row.
            LineBone(azure, Modifier.padding(start = 5.dp).size(97.dp, 1.dp))
        }

        // bottom
        LineBone(azure, Modifier.size(107.dp, 8.dp))
    }
}

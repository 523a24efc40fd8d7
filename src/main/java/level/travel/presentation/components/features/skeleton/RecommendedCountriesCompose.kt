/*
 * Draws a fixed 210 by 240 dp white placeholder card for a recommended-countries item, with a
 * shimmer over it. Solid goldBeige Bone blocks stand in for text, and 1 dp tall Bones act as
 * divider lines. Two drawable icons sit at the ends of those lines. Everything is stacked in one
 * Column, and each Row keeps its line and icon in a 16 dp band centered vertically.
 */
package level.travel.presentation.components.features.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import level.travel.presentation.components.features.core.shimmer.ShimmerBounds
import level.travel.presentation.components.features.core.shimmer.rememberShimmer
import level.travel.presentation.components.features.core.shimmer.shimmer
import level.travel.presentation.util.theme.goldBeige

@Composable
public fun SkeletonRecommendedCountries() {
    // The shimmer is remembered so the same instance survives recompositions of this card.
    val shimmerInstance = rememberShimmer(bounds = ShimmerBounds.Window)
    // Padding comes last in the chain, so it insets only the children by 8 dp from the start edge.
    // That leaves them 202 dp of the card's 210 dp width.
    Column(
        modifier = Modifier
            .size(width = 210.dp, height = 240.dp)
            .background(color = Color.White, shape = RoundedCornerShape(4.dp))
            .shimmer(shimmerInstance)
            .padding(start = 8.dp)
    ) {
        // The widest Bone is 177 dp, which fits within the 202 dp left after the start padding.
        Bone(goldBeige, Modifier.size(width = 177.dp, height = 20.dp))
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .height(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 1 dp tall Bone draws a thin line. The Row's 16 dp height and vertical centering
            // place it level with the middle of the icon.
            Bone(goldBeige, Modifier.size(width = 102.dp, height = 1.dp))
            // Unlike the beach icon below, this icon sets no tint, so Icon uses its default
            // content color.
            Icon(
                painter = painterResource(id = R.drawable.ic_recommended_countries_departure),
                contentDescription = null,
                modifier = Modifier.padding(start = 6.dp)
            )
        }
        // These two Bones follow the Row with no top padding, so they stack directly under it.
        Bone(goldBeige, Modifier.size(width = 97.dp, height = 30.dp))
        Bone(goldBeige, Modifier.size(width = 87.dp, height = 19.dp))
        Row(
            modifier = Modifier
                .padding(top = 11.dp)
                .height(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This line is 127 dp, longer than the first one, and the icon after it sits 4 dp away
            // instead of 6 dp.
            Bone(goldBeige, Modifier.size(width = 127.dp, height = 1.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_recommended_countries_beach),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp),
                tint = goldBeige
            )
        }
    }
}

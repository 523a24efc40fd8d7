/*
 * Draws the explore header placeholder as two stacked 1dp lines, 180dp and 120dp wide, coloured
 * from the two shimmer grey resources; only the caller's modifier positions the column.
 */
package level.travel.presentation.components.features.skeleton.items

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import level.travel.R
import level.travel.presentation.components.features.skeleton.LineBone

/** Placeholder for the explore feed header: a title line above a shorter subtitle line. */
@Composable
fun SkeletonExploreHeader(
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Padding is placed before height, so the 10dp gap to the second line lies outside the 1dp
        // line itself.
        LineBone(
            color = colorResource(id = R.color.shimmer_gray_hard),
            Modifier.padding(bottom = 10.dp).height(1.dp).width(180.dp)
        )
        LineBone(
            color = colorResource(id = R.color.shimmer_gray_medium),
            Modifier.height(1.dp).width(120.dp)
        )
    }
}

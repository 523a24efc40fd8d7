/*
 * Builds a shimmering list placeholder of five rows, each with two gray bone lines and a trailing
 * icon, separated by four thin dividers. ContactsFaqsSkeleton is the public entry point. It
 * applies one remembered shimmer to the outer column, so all rows and dividers animate together.
 * The private row and divider composables carry only layout and colors.
 */
package level.travel.presentation.components.features.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.shimmer.ShimmerColors
import level.travel.presentation.components.features.core.shimmer.rememberShimmer
import level.travel.presentation.components.features.core.shimmer.shimmer
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
private fun RalbeZaDividerSkeleton() {
    // The 8dp vertical padding sits outside the line, so each separator is surrounded by 8dp of
    // space above and 8dp below.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        color = colorResource(id = R.color.white_light)
    )
}

@Composable
private fun RalbeZaSkeleton() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the text column take all the width left after the icon, which keeps the
        // icon pinned to the end. The fixed 260dp and 196dp bone widths are capped by that
        // remaining width on narrow screens.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
        ) {
            LineBone(
                color = colorResource(id = R.color.shimmer_gray_medium),
                modifier = Modifier
                    .height(height = 10.dp)
                    .width(width = 260.dp),
            )
            // Padding is applied before height, so this bone takes 28dp in total: an 18dp bar with
            // 10dp of empty space beneath it.
            LineBone(
                color = colorResource(id = R.color.shimmer_gray_medium),
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .height(height = 18.dp)
                    .width(width = 196.dp),
            )
        }
        // A null contentDescription keeps this decorative icon out of accessibility. Its 16dp
        // start padding keeps it apart from the lines even when they fill their column.
        Icon(
            painter = painterResource(id = R.drawable.ic_right),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(5.dp, 16.dp),
            tint = colorResource(id = R.color.shimmer_gray_hard)
        )
    }
}

@Composable
fun ContactsFaqsSkeleton() {
    // Width fills the parent, but height only wraps the five rows and four dividers.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shimmer(rememberShimmer(shimmerColors = ShimmerColors.Defaults))
    ) {
        RalbeZaSkeleton()
        RalbeZaDividerSkeleton()
        RalbeZaSkeleton()
        RalbeZaDividerSkeleton()
        RalbeZaSkeleton()
        RalbeZaDividerSkeleton()
        RalbeZaSkeleton()
        RalbeZaDividerSkeleton()
        RalbeZaSkeleton()
    }
}

@Composable
@Preview
private fun ContactsFaqsSkeletonPreview() {
    LevelTravelTheme {
        ContactsFaqsSkeleton()
    }
}

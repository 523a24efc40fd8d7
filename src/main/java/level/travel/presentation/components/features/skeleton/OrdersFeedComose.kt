/*
 * Draws the loading placeholder for the orders feed. At the top is a header row with a 62dp circle
 * beside a column of five gray lines; a second row holds a flight icon and a thin line, and one
 * SkeletonOrderItem comes last. A single shimmer state, remembered with default colors, is
 * attached to the full-size root column, so every placeholder inside shares that column's shimmer
 * modifier. Gray shades come from the shimmer_gray_hard and shimmer_gray_medium color resources.
 */
package level.travel.presentation.components.features.skeleton

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import level.travel.presentation.components.features.skeleton.items.SkeletonOrderItem
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun SkeletonOrdersFeed() {
    val shimmer = rememberShimmer(ShimmerColors.Defaults)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .shimmer(shimmer)
    ) {
        Row(
            modifier = Modifier.padding(start = 10.dp, top = 20.dp, end = 10.dp)
        ) {
            // The circle takes the darker hard gray, as the flight icon below does, while every
            // line bone uses the medium shade.
            CircleBone(
                modifier = Modifier.size(62.dp),
                color = colorResource(id = R.color.shimmer_gray_hard)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // This column sets no arrangement, so the five lines stack one directly under another,
            // and their stated heights of 6 + 23 + 25 + 18 + 17 add up to 89dp.
            Column {
                LineBone(
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    modifier = Modifier
                        .height(6.dp)
                        .width(163.dp)
                )
                LineBone(
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    modifier = Modifier
                        .height(23.dp)
                        .width(144.dp)
                )
                LineBone(
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    modifier = Modifier
                        .height(25.dp)
                        .width(45.dp)
                )
                LineBone(
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    modifier = Modifier
                        .height(18.dp)
                        .width(87.dp)
                )
                LineBone(
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    modifier = Modifier
                        .height(17.dp)
                        .width(104.dp)
                )
            }
        }
        // The 64dp top padding leaves a gap below the header, and the 10dp start padding matches
        // the header row so both rows line up on the left.
        Row(
            modifier = Modifier.padding(
                start = 10.dp,
                top = 64.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_flight_shimmer),
                contentDescription = null,
                tint = colorResource(id = R.color.shimmer_gray_hard),
            )
            // At 1dp high and 64dp wide this bone reads as a divider. The 5dp padding comes before
            // the width in the chain, so the padding spaces the line from the icon and does not
            // shrink it, giving 69dp in all.
            LineBone(
                color = colorResource(id = R.color.shimmer_gray_medium),
                modifier = Modifier
                    .padding(start = 5.dp)
                    .height(1.dp)
                    .width(64.dp)
            )
        }
        // The feed body is a single order placeholder, drawn below the flight row with no extra
        // spacing from this column.
        SkeletonOrderItem()
    }
}

@Preview
@Composable
private fun SkeletonOrdersFeedPreview() {
    LevelTravelTheme { SkeletonOrdersFeed() }
}

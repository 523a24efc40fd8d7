/*
 * Draws a fixed arrangement of colored shapes stacked top to bottom: a header block, a full-width
 * 250dp box, a row of five shape-and-caption pairs, a full-width bar, and a four-column grid under
 * a circle-and-line row. It takes no parameters and reads no state, so every size and color is a
 * constant set here, and the layout changes only when this code does. The shimmer modifier is
 * attached once, to the root Column, and every shape is nested inside that Column. A private
 * preview renders the same function inside the app theme.
 */
package level.travel.presentation.components.features.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.shimmer.ShimmerColors
import level.travel.presentation.components.features.core.shimmer.rememberShimmer
import level.travel.presentation.components.features.core.shimmer.shimmer
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun SkeletonHotelDetails() {
    // fillMaxSize lets the root take all the space its parent offers. The shimmer modifier comes
    // after it, so it applies to that full area, and every shape below is a descendant of this
    // node.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .shimmer(rememberShimmer(ShimmerColors.Defaults)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header group is the only part that uses the hard gray. Its 10dp padding has no
        // bottom side, so the box below sets the gap with its own top padding.
        Column(
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike the bones below, RatingBone is passed only a color, so its size comes from
            // its own code.
            RatingBone(colorResource(id = R.color.shimmer_gray_hard))
            // The three header lines get narrower (268, 218, 125dp) but keep similar heights. The
            // Column adds no spacing between them.
            LineBone(
                modifier = Modifier
                    .height(15.dp)
                    .width(268.dp),
                color = colorResource(id = R.color.shimmer_gray_hard)
            )
            LineBone(
                modifier = Modifier
                    .height(21.dp)
                    .width(218.dp),
                color = colorResource(id = R.color.shimmer_gray_hard)
            )
            LineBone(
                modifier = Modifier
                    .height(22.dp)
                    .width(125.dp),
                color = colorResource(id = R.color.shimmer_gray_hard)
            )
        }
        // Padding comes before height and background, so the 18dp gap above stays unpainted and
        // only the 250dp area below it is filled. Moving background ahead of padding would paint
        // the gap as well, making a 268dp block.
        Box(
            modifier = Modifier
                .padding(top = 18.dp)
                .fillMaxWidth()
                .height(250.dp)
                .background(
                    color = colorResource(id = R.color.shimmer_gray_ghost)
                )
        )
        // The Row has no fillMaxWidth, but its four weighted Spacers take all the width left in
        // the 16dp-padded row. That spreads the five columns evenly from edge to edge.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each of the five columns stacks a 30dp-high shape over an 8dp caption line of the
            // same width. The column is then exactly as wide as its shape.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // CornerRadius(50f) is larger than half the 30dp height on typical screen
                // densities, so whether the ends look fully rounded depends on how RoundRectBone
                // clamps the radius.
                RoundRectBone(
                    modifier = Modifier
                        .width(width = 46.dp)
                        .height(height = 30.dp),
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    cornerRadius = CornerRadius(50f)
                )
                LineBone(
                    modifier = Modifier
                        .height(height = 8.dp)
                        .width(width = 46.dp),
                    color = colorResource(id = R.color.shimmer_gray_medium)
                )
            }
            // The four weight(1f) spacers share the leftover width equally. On a 360dp-wide
            // screen, the row's inner width is 360 − 32 = 328dp. The fixed columns take 46 + 30 +
            // 64 + 48 + 30 = 218dp, which leaves 110dp, so each spacer is 27.5dp.
            Spacer(modifier = Modifier.weight(weight = 1f))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Circle columns are 30dp wide, and their caption line is also 30dp, so it sits
                // flush under the circle.
                CircleBone(
                    modifier = Modifier.size(size = 30.dp),
                    color = colorResource(id = R.color.shimmer_gray_medium)
                )
                LineBone(
                    modifier = Modifier
                        .height(height = 8.dp)
                        .width(width = 30.dp),
                    color = colorResource(id = R.color.shimmer_gray_medium)
                )
            }
            Spacer(modifier = Modifier.weight(weight = 1f))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                RoundRectBone(
                    modifier = Modifier
                        .width(width = 64.dp)
                        .height(height = 30.dp),
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    cornerRadius = CornerRadius(50f)
                )
                LineBone(
                    modifier = Modifier
                        .height(height = 8.dp)
                        .width(width = 64.dp),
                    color = colorResource(id = R.color.shimmer_gray_medium)
                )
            }
            Spacer(modifier = Modifier.weight(weight = 1f))
            // The explicit empty Modifier has the same effect as leaving the argument out.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                RoundRectBone(
                    modifier = Modifier
                        .width(width = 48.dp)
                        .height(height = 30.dp),
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    cornerRadius = CornerRadius(50f)
                )
                LineBone(
                    modifier = Modifier
                        .height(height = 8.dp)
                        .width(width = 48.dp),
                    color = colorResource(id = R.color.shimmer_gray_medium)
                )
            }
            Spacer(modifier = Modifier.weight(weight = 1f))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CircleBone(
                    modifier = Modifier.size(size = 30.dp),
                    color = colorResource(id = R.color.shimmer_gray_medium)
                )
                LineBone(
                    modifier = Modifier
                        .height(height = 8.dp)
                        .width(width = 30.dp),
                    color = colorResource(id = R.color.shimmer_gray_medium)
                )
            }
        }
        // This bar sits outside any padded container, so fillMaxWidth stretches it across the
        // root's full width, edge to edge.
        LineBone(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.shimmer_gray_medium)
        )
        // The 8dp side padding is narrower than the 16dp used by the row above, so this block
        // starts further left.
        Column(
            modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // CenterVertically lines up the centre of the 1dp line with the centre of the 48dp
            // circle, 24dp from the row's top.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircleBone(
                    modifier = Modifier.size(size = 48.dp),
                    color = colorResource(id = R.color.shimmer_gray_medium)
                )
                // Padding comes before width, so the line takes 13 + 134 = 147dp: the first 13dp
                // is an empty gap after the circle, and the visible line is 134dp.
                LineBone(
                    modifier = Modifier.padding(start = 13.dp).height(1.dp).width(134.dp),
                    color = colorResource(id = R.color.shimmer_gray_medium)
                )
            }
            // SpaceBetween puts the first and last columns at the edges and splits the remaining
            // width into three equal gaps. If each bone takes the size its modifier sets, the
            // column widths are 70, 22, 98 and 52dp (22 plus 30dp end padding), 242dp in all. On a
            // 360dp screen, that leaves 344 − 242 = 102dp, so each gap is 34dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Each column's width is that of its widest line. Here that is 70dp, even though
                // its top and bottom lines are 52dp.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Every grid column starts with a 17dp line and continues with 27dp lines, so
                    // rows line up across columns as long as each column has the same number of
                    // lines.
                    LineBone(
                        modifier = Modifier.height(17.dp).width(52.dp),
                        color = colorResource(id = R.color.shimmer_gray_medium)
                    )
                    LineBone(
                        modifier = Modifier.height(27.dp).width(64.dp),
                        color = colorResource(id = R.color.shimmer_gray_medium)
                    )
                    LineBone(
                        modifier = Modifier.height(27.dp).width(70.dp),
                        color = colorResource(id = R.color.shimmer_gray_medium)
                    )
                    LineBone(
                        modifier = Modifier.height(27.dp).width(52.dp),
                        color = colorResource(id = R.color.shimmer_gray_medium)
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LineBone(
                        modifier = Modifier.height(17.dp).width(22.dp),
                        color = colorResource(id = R.color.shimmer_gray_medium)
                    )
                    LineBone(
                        modifier = Modifier.height(27.dp).width(22.dp),
                        color = colorResource(id = R.color.shimmer_gray_medium)
                    )
                    LineBone(
                        modifier = Modifier.height(27.dp).width(22.dp),
                        color = colorResource(id = R.color.shimmer_gray_medium)
                    )
                    LineBone(
                        modifier = Modifier.height(27.dp).width(22.dp),
                        color = colorResource(id = R.color.shimmer_gray_medium)
                    )
                }
                // The last two columns have three lines (71dp tall) while the first two have four
                // (98dp). Top alignment keeps their first rows level, and the extra row appears
                // only on the left.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LineBone(
                        modifier = Modifier.height(17.dp).width(98.dp),
                        color = colorResource(id = R.color.shimmer_gray_medium)
                    )
                    LineBone(
                        modifier = Modifier.height(27.dp).width(63.dp),
                        color = colorResource(id = R.color.shimmer_gray_medium)
                    )
                    LineBone(
                        modifier = Modifier.height(27.dp).width(83.dp),
                        color = colorResource(id = R.color.shimmer_gray_medium)
                    )
                }
                Column(
                    modifier = Modifier.padding(end = 30.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LineBone(
                        modifier = Modifier.height(17.dp).width(22.dp),
                        color = colorResource(id = R.color.shimmer_gray_medium)
                    )
                    LineBone(
                        modifier = Modifier.height(27.dp).width(22.dp),
                        color = colorResource(id = R.color.shimmer_gray_medium)
                    )
                    LineBone(
                        modifier = Modifier.height(27.dp).width(22.dp),
                        color = colorResource(id = R.color.shimmer_gray_medium)
                    )
                }
            }
        }
    }
}

/**
 * The preview is private, so only the IDE preview renders it. It wraps the skeleton in
 * LevelTravelTheme so that anything resolved from the theme during composition matches the app.
 */
@Preview
@Composable
private fun SkeletonHotelDetailsPreview() {
    LevelTravelTheme {
        SkeletonHotelDetails()
    }
}

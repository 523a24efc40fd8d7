/*
 * Draws a loading placeholder for a hotel offer screen: fixed-size colored blocks placed roughly
 * where the header and room offers will go, all under one shimmer effect. SkeletonNorreNo creates
 * the shimmer and attaches it to the root column, so every nested block shares the same animation.
 * The header stacks three title bars above a white slanted panel holding a yellow callout, a row
 * of three items and a gradient-bordered row. The room section then lays out three offer cards
 * side by side. Which item looks highlighted is fixed by hard-coded isActive flags: the middle one
 * in the header and the first one among the offers.
 */
package level.travel.presentation.components.features.skeleton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.shimmer.Shimmer
import level.travel.presentation.components.features.core.shimmer.ShimmerColors
import level.travel.presentation.components.features.core.shimmer.rememberShimmer
import level.travel.presentation.components.features.core.shimmer.shimmer
import level.travel.presentation.components.features.list.BorderGradientRow
import level.travel.presentation.util.theme.LevelTravelTheme
import shapes.CalloutShape
import shapes.SlantedBottomShape

@Composable
fun SkeletonNorreNo() {
    // One shimmer instance is created here and applied only through the root modifier, so the
    // header and offer sections do not each start their own effect.
    val shimmerInstance: Shimmer = rememberShimmer(ShimmerColors.Defaults)
    Column(
        modifier = Modifier.fillMaxSize().shimmer(shimmerInstance)
    ) {
        SkeletonHotelOfferHeader()
        SkeletonRoomOffers()
    }
}

@Preview
@Composable
private fun SkeletonNorreNoPreview() {
    // The preview wraps the skeleton in the app theme so it renders under the same styling as the
    // running screen.
    LevelTravelTheme {
        SkeletonNorreNo()
    }
}

@Composable
private fun SkeletonHotelOfferHeader() {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The padding comes after width, so it is taken out of the 260dp rather than added to it:
        // the box stays 260dp wide, with its content indented 8dp and 252dp wide.
        LineBone(
            color = colorResource(id = R.color.shimmer_gray_hard),
            modifier = Modifier
                .height(30.dp)
                .width(260.dp)
                .padding(start = 8.dp)
        )
        LineBone(
            color = colorResource(id = R.color.shimmer_gray_hard),
            modifier = Modifier
                .height(25.dp)
                .width(220.dp)
                .padding(start = 8.dp)
        )
        // Unlike the two bars above it, this third title bar uses the blue resource instead of the
        // shimmer grey.
        LineBone(
            color = colorResource(id = R.color.color_blue),
            modifier = Modifier
                .height(32.dp)
                .width(230.dp)
                .padding(start = 8.dp)
        )
        Spacer(modifier = Modifier.height(18.dp))
        // Box stacks its children in call order, so the callout is drawn first and the gradient
        // row last, on top. The panel takes the height of its tallest child, the 99dp content row.
        Box(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = SlantedBottomShape()
                )
                .fillMaxWidth()
        ) {
            // The 114x80dp callout is centered in the panel, so it sits behind the middle header
            // item, which is the one marked active.
            Box(
                modifier = Modifier
                    .background(
                        color = colorResource(id = R.color.yellow),
                        shape = CalloutShape()
                    )
                    .size(114.dp, 80.dp)
                    .align(Alignment.Center)
            )
            SkeletonHotelOfferHeaderContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(99.dp)
            )
            // No alignment is given, so this 87dp row sits at the panel's top-start corner, over
            // the callout and content row.
            BorderGradientRow(
                modifier = Modifier.height(87.dp)
            )
        }
    }
}

@Composable
private fun SkeletonHotelOfferHeaderContent(modifier: Modifier = Modifier) {
    // SpaceEvenly spreads the three items with equal gaps. Only the active middle item takes extra
    // horizontal padding, so it claims more width than its neighbours.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SkeletonHotelOfferHeaderItem()
        SkeletonHotelOfferHeaderItem(
            isActive = true,
        )
        SkeletonHotelOfferHeaderItem()
    }
}

@Composable
private fun SkeletonHotelOfferHeaderItem(modifier: Modifier = Modifier, isActive: Boolean = false) {
    // The bottom padding of 24dp pushes the bones up inside the 99dp row, which centers each item
    // vertically. For example, the widest bone is 75dp, so an active item is 75 + 16 + 16 = 107dp
    // wide and an inactive one is 75dp.
    Column(
        modifier = modifier
            .padding(bottom = 24.dp)
            .padding(
                horizontal = (
                    if (isActive) {
                        16
                    } else {
                        0
                    }
                    ).dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An active item uses the primary text color for its first line and dark grey for the two
        // below it. An inactive item uses light grey for all three lines.
        LineBone(
            color = if (isActive) {
                colorResource(id = R.color.color_text_primary)
            } else {
                colorResource(id = R.color.color_gray_light)
            },
            modifier = Modifier
                .height(20.dp)
                .width(75.dp)
        )
        LineBone(
            color = if (isActive) {
                colorResource(id = R.color.color_gray_dark)
            } else {
                colorResource(id = R.color.color_gray_light)
            },
            modifier = Modifier
                .height(16.dp)
                .width(69.dp)
        )
        LineBone(
            color = if (isActive) {
                colorResource(id = R.color.color_gray_dark)
            } else {
                colorResource(id = R.color.color_gray_light)
            },
            modifier = Modifier
                .height(16.dp)
                .width(54.dp)
        )
    }
}

@Composable
fun SkeletonRoomOffers(modifier: Modifier = Modifier) {
    // Horizontal padding of 6dp and top padding of 9dp are applied outside the white surface.
    // Elevation 0 leaves it flat against the header above.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp)
            .padding(top = 9.dp),
        color = Color.White,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Only the first card is active, so it alone gets the yellow highlight background.
            SkeletonOfferItem(isActive = true)
            SkeletonOfferItem()
            SkeletonOfferItem()
        }
    }
}

@Composable
private fun SkeletonOfferItem(modifier: Modifier = Modifier, isActive: Boolean = false) {
    // The 4dp rounded background is drawn only for an active card. Inactive cards stay transparent
    // and show the surface's white.
    Column(
        modifier = modifier.background(
            color = if (isActive) {
                colorResource(id = R.color.yellow_light)
            } else {
                Color.Transparent
            },
            shape = RoundedCornerShape(4.dp)
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LineBone(
            color = if (isActive) {
                colorResource(id = R.color.color_gray_light)
            } else {
                colorResource(id = R.color.shimmer_gray_hard)
            },
            modifier = Modifier
                .height(23.dp)
                .width(35.dp)
        )
        Spacer(modifier = Modifier.height(17.dp))
        // The padding is applied before background and border, so both are inset 6dp on each side
        // of the card. An active box uses yellow for both fill and border, so it reads as a solid
        // block. An inactive one is transparent with a grey outline.
        Box(
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .background(
                    color = if (isActive) {
                        colorResource(id = R.color.yellow)
                    } else {
                        Color.Transparent
                    },
                    shape = RoundedCornerShape(4.dp)
                )
                .border(
                    border = BorderStroke(
                        width = 1.dp,
                        color = if (isActive) {
                            colorResource(id = R.color.yellow)
                        } else {
                            colorResource(id = R.color.shimmer_gray_hard)
                        }
                    ),
                    shape = RoundedCornerShape(4.dp)
                )
        ) {
            // The 28dp side padding sets the box width. With the 61dp bone it is 61 + 56 = 117dp,
            // and the card around it is 129dp once the outer 6dp insets are added.
            Column(
                modifier = Modifier.padding(horizontal = 28.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LineBone(
                    color = if (isActive) {
                        colorResource(id = R.color.color_gray_dark)
                    } else {
                        colorResource(id = R.color.shimmer_gray_hard)
                    },
                    modifier = Modifier
                        .height(21.dp)
                        .width(61.dp)
                )
                LineBone(
                    color = if (isActive) {
                        colorResource(id = R.color.color_gray_dark)
                    } else {
                        colorResource(id = R.color.shimmer_gray_hard)
                    },
                    modifier = Modifier
                        .height(19.dp)
                        .width(45.dp)
                )
                // This spacer leaves 16dp of empty space inside the box, below the two bones.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        LineBone(
            color = if (isActive) {
                colorResource(id = R.color.color_gray_light)
            } else {
                colorResource(id = R.color.shimmer_gray_hard)
            },
            modifier = Modifier
                .height(17.dp)
                .width(35.dp)
        )
        // This bone takes the same color whether or not the card is active.
        LineBone(
            color = colorResource(id = R.color.visa_background_color),
            modifier = Modifier
                .height(14.dp)
                .width(46.dp)
        )
        LineBone(
            color = if (isActive) {
                colorResource(id = R.color.color_gray_light)
            } else {
                colorResource(id = R.color.shimmer_gray_hard)
            },
            modifier = Modifier
                .height(17.dp)
                .width(93.dp)
        )
        // The trailing 21dp spacer keeps the last bone off the card's bottom edge, so an active
        // card's yellow background extends below it.
        Spacer(modifier = Modifier.height(21.dp))
    }
}

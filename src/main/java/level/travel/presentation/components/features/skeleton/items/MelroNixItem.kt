/*
 * Lays out a hotel-card-shaped arrangement of gray shapes built from the skeleton bone
 * composables: a 170dp header block, a row of five small icon-and-caption groups, a price line
 * with a ruble sign, and three stacked bars. The only input is the showWishlist flag, which
 * decides whether a wishlist icon is drawn in the header's top-end corner. Three shades are used:
 * ghost fills the header, hard colors the shapes lying on it, and medium colors everything below.
 * The private preview renders the public composable inside LevelTravelTheme.
 */
package level.travel.presentation.components.features.skeleton.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.components.features.skeleton.CircleBone
import level.travel.presentation.components.features.skeleton.LineBone
import level.travel.presentation.components.features.skeleton.LineSlashBone
import level.travel.presentation.components.features.skeleton.RatingBone
import level.travel.presentation.components.features.skeleton.RoundRectBone
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Callers pass only the wishlist flag and an optional modifier; every size, color and shape inside
 * is fixed.
 */
@Composable
fun SkeletonMelroNixItem(
    showWishlist: Boolean,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first and fillMaxWidth after it, so any padding the caller
    // passes is kept and the card fills the width left inside it.
    Surface(modifier = modifier.fillMaxWidth()) {
        // The 4dp bottom padding adds to the 8dp spacer at the end of the last column, leaving
        // 12dp below the lowest bar.
        Column(modifier = Modifier
            .padding(bottom = 4.dp)
            .fillMaxWidth()
        ) {

            Box(
                modifier = Modifier
                    .height(170.dp)
                    .background(color = colorResource(id = R.color.shimmer_gray_ghost))
                    .fillMaxWidth()
            ) {
                Column(modifier = Modifier
                    .align(alignment = Alignment.BottomStart)
                    .padding(start = 8.dp)) {
                    RatingBone(color = colorResource(id = R.color.shimmer_gray_hard))
                    Spacer(modifier = Modifier.height(14.dp))
                    LineSlashBone(
                        "/// ///// //",
                        color = colorResource(id = R.color.shimmer_gray_hard),
                        modifier = Modifier
                            .height(10.dp)
                            .width(92.dp)
                    )
                    LineBone(
                        color = colorResource(id = R.color.shimmer_gray_hard),
                        modifier = Modifier
                            .height(10.dp)
                            .width(105.dp)
                    )
                    Spacer(modifier = Modifier.height(14.dp))
                }
                // The icon is emitted only when showWishlist is true. It is declared after the
                // column, so a Box paints it above the column wherever the two overlap. A null
                // contentDescription keeps it out of accessibility announcements.
                if (showWishlist) {
                    Icon(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 12.dp, end = 10.dp),
                        painter = painterResource(id = R.drawable.ic_wish_list_hotel_add),
                        contentDescription = null,
                        tint = colorResource(id = R.color.shimmer_gray_hard)
                    )
                }
                // Padding comes before size, so the box takes 15 + 48 + 15 = 78dp while its
                // content is 48dp. Within the 78dp area, the padding places the 48dp content 15dp
                // in from the header's right and bottom edges.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(15.dp)
                        .size(48.dp)
                ) {
                    // fillMaxHeight takes the 48dp height of the enclosing box.
                    CircleBone(
                        color = colorResource(id = R.color.shimmer_gray_hard),
                        modifier = Modifier.fillMaxHeight()
                    )
                    // As the later child of the Box, this 36x10dp line is drawn over the circle
                    // and centered on it.
                    LineSlashBone(
                        "////",
                        color = colorResource(id = R.color.shimmer_gray_hard),
                        modifier = Modifier
                            .align(alignment = Alignment.Center)
                            .height(10.dp)
                            .width(36.dp)
                    )
                }
            }

            // Five columns are separated by four weight(1f) spacers. These split whatever width
            // remains after the fixed widths (30+30+57+30+30 = 177dp) into equal gaps. For
            // example, a 344dp inner row gives (344 - 177) / 4 = 41.75dp per gap.
            Row(
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp)
            ) {
                Column {
                    CircleBone(
                        color = colorResource(id = R.color.shimmer_gray_medium),
                        modifier = Modifier.size(30.dp)
                    )
                    LineBone(
                        color = colorResource(id = R.color.shimmer_gray_medium),
                        modifier = Modifier
                            .height(8.dp)
                            .width(30.dp)
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                Column {
                    CircleBone(
                        color = colorResource(id = R.color.shimmer_gray_medium),
                        modifier = Modifier.size(30.dp)
                    )
                    LineBone(
                        color = colorResource(id = R.color.shimmer_gray_medium),
                        modifier = Modifier
                            .height(8.dp)
                            .width(30.dp)
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                Column {
                    // Unlike its neighbours, the middle group is a 57x30dp rounded rectangle.
                    // CornerRadius(50F) is given in pixels, not dp, so the rounding looks
                    // different across screen densities.
                    RoundRectBone(
                        color = colorResource(id = R.color.shimmer_gray_medium),
                        CornerRadius(50F),
                        modifier = Modifier
                            .width(57.dp)
                            .height(30.dp)
                    )
                    // The caption width matches the 57dp shape above it, just as the 30dp captions
                    // match the 30dp circles.
                    LineBone(
                        color = colorResource(id = R.color.shimmer_gray_medium),
                        modifier = Modifier
                            .height(8.dp)
                            .width(57.dp)
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                Column {
                    CircleBone(
                        color = colorResource(id = R.color.shimmer_gray_medium),
                        modifier = Modifier.size(30.dp)
                    )
                    LineBone(
                        color = colorResource(id = R.color.shimmer_gray_medium),
                        modifier = Modifier
                            .height(8.dp)
                            .width(30.dp)
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                Column {
                    CircleBone(
                        color = colorResource(id = R.color.shimmer_gray_medium),
                        modifier = Modifier.size(30.dp)
                    )
                    LineBone(
                        color = colorResource(id = R.color.shimmer_gray_medium),
                        modifier = Modifier
                            .height(8.dp)
                            .width(30.dp)
                    )
                }
            }

            // A 19dp gap separates the icon row from the price line.
            Spacer(modifier = Modifier.height(19.dp))
            Row(
                modifier = Modifier.padding(start = 8.dp)
            ) {
                // Padding is applied before the size, so the bar occupies 89x25dp with a 79x15dp
                // shape inset 5dp on every side. That inset also places it slightly away from the
                // ruble sign.
                LineSlashBone(
                    "/// ///",
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    modifier = Modifier
                        .padding(5.dp)
                        .height(15.dp)
                        .width(79.dp)
                )
                // This is real text from a string resource rather than a bone shape, tinted the
                // same medium gray at 20sp.
                Text(
                    text = stringResource(R.string.common_ruble_char_text),
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    fontSize = 20.sp
                )
            }

            // The three 13dp bars grow in width (99, 109, 143dp) and have no gaps between them, so
            // they stack flush.
            Column(
                modifier = Modifier.padding(
                    start = 8.dp
                )
            ) {
                LineBone(
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    modifier = Modifier
                        .height(13.dp)
                        .width(99.dp)
                )
                LineBone(
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    modifier = Modifier
                        .height(13.dp)
                        .width(109.dp)
                )
                LineBone(
                    color = colorResource(id = R.color.shimmer_gray_medium),
                    modifier = Modifier
                        .height(13.dp)
                        .width(143.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * The preview passes showWishlist = true so the optional icon branch is visible in the preview.
 */
@Preview
@Composable
private fun MelroNixItemPreview() {
    // The theme wrapper gives the Surface and Text the app's theme values instead of the Material
    // defaults.
    LevelTravelTheme {
        SkeletonMelroNixItem(showWishlist = true)
    }
}

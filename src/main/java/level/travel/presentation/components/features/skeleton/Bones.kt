/*
 * Skeleton placeholder shapes for loading states, each drawn in the color it is given (only
 * mainPrimaryBone reads its own color from a resource). Canvas-based bones have no size of their
 * own, so the caller's modifier must give them one. Outlines and lines use a 1dp stroke, converted
 * to pixels at draw time.
 */
package level.travel.presentation.components.features.skeleton

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.travel.R

@Composable
fun CircleBone(color: Color, modifier: Modifier = Modifier) {
    // With no radius or center given, drawCircle centers the circle and uses half the smaller side
    // as the radius, so a non-square modifier still yields a round outline.
    Canvas(
        modifier = modifier,
        onDraw = {
            drawCircle(
                color = color,
                style = Stroke(
                    width = 1.dp.toPx()
                )
            )
        }
    )
}

@Composable
fun LineBone(color: Color, modifier: Modifier = Modifier) {
    // The line runs along the bottom edge (y = size.height), so it acts as an underline.
    Canvas(
        modifier = modifier,
        onDraw = {
            drawLine(
                color = color,
                start = Offset(0F, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = 1.dp.toPx(),
            )
        }
    )
}

@Composable
fun LineSlashBone(mask: String, color: Color, modifier: Modifier = Modifier) {
    Canvas(
        modifier = modifier,
        onDraw = {
            mask.forEachIndexed { i, s ->
                val thisWidth = size.width / mask.length
                // Each mask character gets an equal-width cell, and only '/' draws a diagonal from
                // its cell's bottom-left to top-right. For example, width 90 with mask "/-/" gives
                // 30px cells and lines from (0,h) to (30,0) and from (60,h) to (90,0). An empty
                // mask draws nothing.
                if (s == '/') {
                    drawLine(
                        color = color,
                        start = Offset(i * thisWidth, size.height),
                        end = Offset(i * thisWidth + thisWidth, 0f),
                        strokeWidth = 1.dp.toPx(),
                    )
                }
            }
        }
    )
}

@Composable
fun RatingBone(color: Color, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
    ) {
        // Five star icons with 2dp gaps between them. A null content description keeps these
        // decorative stars out of accessibility.
        Icon(painter = painterResource(R.drawable.ic_star_shimmer), null, tint = color)
        Spacer(modifier = Modifier.width(2.dp))
        Icon(painter = painterResource(R.drawable.ic_star_shimmer), null, tint = color)
        Spacer(modifier = Modifier.width(2.dp))
        Icon(painter = painterResource(R.drawable.ic_star_shimmer), null, tint = color)
        Spacer(modifier = Modifier.width(2.dp))
        Icon(painter = painterResource(R.drawable.ic_star_shimmer), null, tint = color)
        Spacer(modifier = Modifier.width(2.dp))
        Icon(painter = painterResource(R.drawable.ic_star_shimmer), null, tint = color)
    }
}

@Composable
fun RoundRectBone(
    color: Color,
    cornerRadius: CornerRadius,
    modifier: Modifier = Modifier
) {
    // Passing the full canvas size outlines the whole area. The corner radius is in pixels, not
    // dp.
    Canvas(
        modifier = modifier,
        onDraw = {
            drawRoundRect(
                color = color,
                size = size,
                cornerRadius = cornerRadius,
                style = Stroke(1.dp.toPx())
            )
        }
    )
}

/** A filled placeholder block with slightly rounded corners. */
@Composable
fun Bone(color: Color, modifier: Modifier = Modifier) {
    // The background is applied after the caller's modifier, so any padding in that modifier
    // shrinks the filled area.
    Box(modifier = modifier.background(color, RoundedCornerShape(4.dp)))
}

/** Placeholder for primary text: one underline per line, each line 16dp tall. */
@Composable
fun mainPrimaryBone(textWidth: Dp, modifier: Modifier = Modifier, maxLines: Int = 1) {
    Column(modifier = modifier) {
        // Each line takes 20dp: a 16dp canvas plus 4dp of bottom padding. So maxLines = 2 gives
        // 40dp, and zero or a negative value gives an empty column.
        repeat(maxLines) {
            LineBone(
                color = colorResource(id = R.color.shimmer_gray_hard),
                modifier = Modifier.padding(bottom = 4.dp).height(16.dp).width(textWidth)
            )
        }
    }
}

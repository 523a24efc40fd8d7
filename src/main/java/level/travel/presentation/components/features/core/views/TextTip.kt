/*
 * Draws a small magenta label bubble with a downward arrow under its center, built from three
 * Surfaces stacked in one Box, plus a themed preview.
 */
package level.travel.presentation.components.features.core.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun TextTip(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Downward-pointing triangle used as the tip's arrow
    val shape = GenericShape { size, _ ->
        lineTo(size.width, 0F)
        // The path starts at the top-left origin and the previous line drew the top edge, so this
        // goes to the bottom center to form the point.
        lineTo(size.width / 2F, size.height)
        // Returning to the origin closes the triangle; for the 10x5dp arrow the corners are (0,0),
        // (10,0) and (5,5).
        lineTo(0F, 0F)
    }

    // Children draw in order, all top-centered: the shadowed arrow, the 20dp bubble, then a flat
    // arrow copy over the bubble's shadow. Offset 20dp, each arrow spans 20 to 25dp, inside the
    // 30dp that the bubble and bottom padding reserve.
    Box(
        modifier = modifier.padding(bottom = 10.dp),
        contentAlignment = Alignment.TopCenter,
        content = {
            Surface(
                modifier = Modifier
                    .size(10.dp, 5.dp)
                    .offset(y = 20.dp),
                shape = shape,
                color = Color.Magenta,
                elevation = 4.dp,
                content = {},
            )

            Surface(
                modifier = Modifier.height(20.dp),
                shape = RoundedCornerShape(12.dp),
                color = Color.Magenta,
                elevation = 4.dp,
                content = {
                    Text(
                        text = text,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                        color = Color(0xFF17181A),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                },
            )

            Surface(
                modifier = Modifier
                    .size(10.dp, 5.dp)
                    .offset(y = 20.dp),
                shape = shape,
                color = Color.Magenta,
                elevation = 0.dp,
                content = {},
            )
        },
    )
}

@Preview
@Composable
private fun TextTipPreview() {
    LevelTravelTheme {
        TextTip(
            text = "Example of the Tooltip :)"
        )
    }
}

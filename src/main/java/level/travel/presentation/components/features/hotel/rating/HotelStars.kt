/*
 * Draws a row of identical star icons, one per counted star, laid out from the start edge and
 * aligned to the top. The size value sets both the width and height of every icon.
 */
package level.travel.presentation.components.features.hotel.rating

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Component to display hotel stars
 *
 * @param count Stars count
 * @param modifier Modifier for custom params
 * @param size Image size of star component
 *
 */
@Composable
fun HotelStars(
    count: Int,
    modifier: Modifier = Modifier,
    size: Dp = 14.dp,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // repeat draws nothing when count is zero or negative. A count of 3, as in the preview,
        // gives three icons side by side with no spacing between them.
        repeat(
            times = count,
        ) {
            // Every icon uses the same drawable, so all stars look alike and only count changes
            // the output.
            Image(
                painter = painterResource(id = R.drawable.ic_star_on),
                contentDescription = null,
                modifier = Modifier.size(
                    size = size,
                ),
            )
        }
    }
}

@Composable
@Preview
fun HotelStarsPreview() {
    LevelTravelTheme {
        HotelStars(
            count = 3,
        )
    }
}

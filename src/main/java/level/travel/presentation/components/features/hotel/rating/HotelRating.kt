/*
 * Draws a hotel rating badge: the rating is mapped to a HotelRating value whose drawable fills a
 * Box, and the rating is printed as bold text over it. The gap height - width pushes the image
 * down when the rating is not top, and the same padding shifts the text down, keeping the two
 * lined up.
 */
package level.travel.presentation.components.features.hotel.rating

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.model.enums.HotelRating
import level.travel.model.enums.isTop
import level.travel.model.enums.toHotelRating
import level.travel.presentation.components.features.utils.applyIf
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Component to display hotel rating
 *
 * @param rating Hotel rating
 * @param modifier Modifier for custom params
 * @param width Image width of rating component
 * @param height Image height of rating component
 *
 */
@Composable
fun HotelRating(
    rating: Float,
    modifier: Modifier = Modifier,
    width: Dp = 52.dp,
    height: Dp = 56.dp,
) {
    val hotelRating: HotelRating = rating.toHotelRating()
    // isTop decides whether the image gets the extra top padding.
    val isNotTop: Boolean = !hotelRating.isTop

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        with(receiver = this) {
            Image(
                painter = painterResource(
                    id = hotelRating.drawableId
                ),
                contentDescription = null,
                modifier = Modifier.size(
                    width = width,
                    height = height
                ).applyIf(isNotTop) {
                    // Size is applied before padding, so with the defaults of 52 by 56 dp the
                    // image keeps a 56 dp tall slot but draws in the lower 52 by 52 dp. Height
                    // must not be less than width, since padding rejects negative values.
                    padding(
                        top = height - width
                    )
                }.align(Alignment.BottomCenter),
            )

            // rating.toString() prints 7.7f as 7.7. The padded, centred text lands 2 dp below the
            // box centre with the defaults.
            Text(
                text = rating.toString(),
                modifier = Modifier.padding(
                    top = height - width
                ).align(Alignment.Center),
                color = Color.Unspecified,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
@Preview
fun HotelRatingPreview() {
    LevelTravelTheme {
        HotelRating(
            rating = 7.7f,
        )
    }
}

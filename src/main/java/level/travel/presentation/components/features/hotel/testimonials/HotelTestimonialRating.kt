/*
 * Draws a numeric rating as white text with one decimal place, inside a rounded box filled with a
 * left-to-right two-colour gradient picked by score band.
 */
package level.travel.presentation.components.features.hotel.testimonials

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun HotelTestimonialRating(
    modifier: Modifier = Modifier,
    rating: Double,
) {
    // Both ranges are closed, so 10.0 is good and exactly 9.0 is good. Anything outside 7.0..10.0
    // is bad, including values above 10, negatives and NaN. For example, 9.3 is good, 8.3 is
    // medium and 6.5 is bad, which are the three previews below.
    val gradient = when (rating) {
        in 9.0..10.0 -> kotlin.collections.listOf(
            colorResource(id = R.color.testimonial_rating_good_start),
            colorResource(id = R.color.testimonial_rating_good_end),
        )
        // values of 9.0 and above are already taken by the branch before
        in 7.0..9.0 -> kotlin.collections.listOf(
            colorResource(id = R.color.testimonial_rating_medium_start),
            colorResource(id = R.color.testimonial_rating_medium_end),
        )
        else -> kotlin.collections.listOf(
            colorResource(id = R.color.testimonial_rating_bad_start),
            colorResource(id = R.color.testimonial_rating_bad_end),
        )
    }
    Box(
        modifier = modifier
            .background(
                brush = Brush.horizontalGradient(gradient),
                shape = RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The padding is on the Text and not on the Box, so the gradient background extends 3dp
        // above and below the digits and 7dp to each side.
        Text(
            modifier = Modifier
                .padding(vertical = 3.dp)
                .padding(horizontal = 7.dp),
            text = String.format("%.1f", rating).replace(",", "."),
            color = Color.White,
            style = MaterialTheme.typography.body1,
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun HotelTestimonialGoodRatingPreview() {
    LevelTravelTheme {
        HotelTestimonialRating(rating = 9.3)
    }
}

@Composable
@Preview(showBackground = true)
private fun HotelTestimonialMediumRatingPreview() {
    LevelTravelTheme {
        HotelTestimonialRating(rating = 8.3)
    }
}

@Composable
@Preview(showBackground = true)
private fun HotelTestimonialBadRatingPreview() {
    LevelTravelTheme {
        HotelTestimonialRating(rating = 6.5)
    }
}

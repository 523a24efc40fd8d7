/*
 * Renders one testimonial from a HotelTestimonialState by choosing a composable from the DTO's
 * runtime type: LtHotelTestimonialDto or TopHotelsTestimonialDto, each stretched to full width.
 * Both branches read the same expanded MutableState and get a callback that only ever sets it to
 * true, so a card can expand but nothing here collapses it again.
 */
package level.travel.presentation.components.features.hotel.testimonials

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import level.travel.model.dto.LtHotelTestimonialDto
import level.travel.model.dto.TopHotelsTestimonialDto
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun HotelTestimonial(
    state: HotelTestimonialState,
    modifier: Modifier = Modifier,
    maxLines: Int = 5,
) {
    val testimonial = state.testimonial
    val expanded = state.expanded
    // Any other HotelTestimonialDto subtype falls to the empty else branch and draws nothing.
    when (testimonial) {
        is LtHotelTestimonialDto -> {
            LtHotelTestimonial(
                testimonial = testimonial,
                modifier = modifier.fillMaxWidth(),
                expandable = state.isCollapsible,
                isExpanded = expanded.value,
                maxLines = maxLines,
                onExpanded = { expanded.value = true },
            )
        }
        is TopHotelsTestimonialDto -> {
            TopHotelTestimonial(
                testimonial = testimonial,
                modifier = modifier.fillMaxWidth(),
                expandable = state.isCollapsible,
                isExpanded = expanded.value,
                maxLines = maxLines,
                onExpanded = { expanded.value = true },
            )
        }
        else -> {}
    }
}

@Composable
@Preview(showBackground = true)
private fun HotelTestimonialPreview() {
    LevelTravelTheme {
    }
}

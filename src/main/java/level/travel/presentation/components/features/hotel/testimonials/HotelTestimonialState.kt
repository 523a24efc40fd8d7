/*
 * Pairs one testimonial DTO with its shared expansion flag. The collapsible setting is read only
 * through isCollapsible and defaults to true.
 */
package level.travel.presentation.components.features.hotel.testimonials

import androidx.compose.runtime.MutableState
import level.travel.model.dto.HotelTestimonialDto

class HotelTestimonialState(
    val testimonial: HotelTestimonialDto,
    val expanded: MutableState<Boolean>,
    private val collapsible: Boolean = true,
) {
    val isCollapsible: Boolean get() = collapsible
}

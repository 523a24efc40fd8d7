/*
 * Wraps each DTO, in list order, with its own fresh collapsed flag and the default collapsible
 * setting. An empty list gives an empty list.
 */
package level.travel.presentation.components.features.hotel.testimonials

import androidx.compose.runtime.mutableStateOf
import level.travel.model.dto.HotelTestimonialDto

fun List<HotelTestimonialDto>.toTestimonialStates(): List<HotelTestimonialState> {
    return map {
        HotelTestimonialState(
            it,
            expanded = mutableStateOf(false),
        )
    }
}

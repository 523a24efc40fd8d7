/*
 * Picks one testimonial to show: the first lt entry, otherwise the first topHotels entry. When
 * both are empty, testimonial is null; otherwise its state starts with a false Compose mutable
 * flag.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model

import androidx.compose.runtime.mutableStateOf

import level.travel.model.dto.HotelTestimonialsDto
import level.travel.model.enums.HotelTestimonialType
import level.travel.presentation.components.features.hotel.testimonials.HotelTestimonialState

class TestimonialsViewModel(
    testimonials: HotelTestimonialsDto,
    private val hasDetails: Boolean,
    val onShowMoreReview: (HotelTestimonialType?) -> Unit
) {
    val testimonial = (testimonials.lt.firstOrNull() ?: testimonials.topHotels.firstOrNull())
        ?.let { HotelTestimonialState(it, mutableStateOf(false), hasDetails) }
}

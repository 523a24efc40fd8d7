/*
 * The result of loading testimonials: a list of item states, a failure carrying its Throwable, or
 * nothing.
 */
package level.travel.presentation.components.features.hotel.testimonials

sealed class TestimonialsState {
    data class Content(val testimonials: List<HotelTestimonialState>) : TestimonialsState()
    data class Error(val error: Throwable) : TestimonialsState()
    object Empty : TestimonialsState()
}

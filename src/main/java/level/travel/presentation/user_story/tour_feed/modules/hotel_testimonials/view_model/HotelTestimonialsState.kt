/*
 * Holds three observable values for the testimonials screen: the selected testimonial type, and
 * one list state each for the Lt testimonials and the top testimonials.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view_model

import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.enums.HotelTestimonialType
import level.travel.presentation.components.features.hotel.testimonials.TestimonialsState
import level.travel.presentation.components.view_model.NavigationMarker

sealed class HotelTestimonialsState(
    val testimonialTypeFlow: MutableStateFlow<HotelTestimonialType>,
    val ltTestimonialsFlow: MutableStateFlow<TestimonialsState>,
    val topTestimonialsFlow: MutableStateFlow<TestimonialsState>
) : NavigationMarker {

    /**
     * Default starts both lists as Empty, which is the same value the view model sets while a load
     * is running.
     */
    class Default(
        selectedTestimonialType: HotelTestimonialType
    ) : HotelTestimonialsState(
        MutableStateFlow(selectedTestimonialType),
        MutableStateFlow(TestimonialsState.Empty),
        MutableStateFlow(TestimonialsState.Empty)
    )
}

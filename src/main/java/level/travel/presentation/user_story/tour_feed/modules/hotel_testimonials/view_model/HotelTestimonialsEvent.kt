/*
 * Defines the user actions that the hotel testimonials view model handles: choosing a testimonial
 * type, reloading either list, and leaving the screen.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_testimonials.view_model

import level.travel.model.enums.HotelTestimonialType
import level.travel.presentation.components.view_model.NavigationAction

sealed class HotelTestimonialsEvent : NavigationAction {
    class SelectType(
        val type: HotelTestimonialType,
    ) : HotelTestimonialsEvent()

    object LoadLtTestimonials : HotelTestimonialsEvent()

    object LoadTopTestimonials : HotelTestimonialsEvent()

    object Back : HotelTestimonialsEvent()
}

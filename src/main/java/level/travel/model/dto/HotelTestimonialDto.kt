/*
 * Base type for hotel testimonials, each recording its HotelTestimonialType.
 */
package level.travel.model.dto

import level.travel.model.enums.HotelTestimonialType

abstract class HotelTestimonialDto(val type: HotelTestimonialType)

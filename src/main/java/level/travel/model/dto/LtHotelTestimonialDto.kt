/*
 * Holds one hotel review with its optional answer; the superclass constructor always receives
 * HotelTestimonialType.LEVEL_TRAVEL, tagging every instance with that type.
 */
package level.travel.model.dto

import java.util.Calendar

import level.travel.model.enums.HotelTestimonialType

class LtHotelTestimonialDto(
    val id: Int,
    val userId: Int,
    val userName: String,
    val userAvatar: String,
    val title: String,
    val rating: Double,
    val review: String,
    val answer: String?,
    val createdAt: Calendar
) : HotelTestimonialDto(HotelTestimonialType.LEVEL_TRAVEL)

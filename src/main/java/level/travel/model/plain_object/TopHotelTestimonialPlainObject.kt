package level.travel.model.plain_object

import f8.c_2

/**
 * Model represent hotel testimonial value object.
 */
class TopHotelTestimonialPlainObject(
        @c_2("average_rating") val rating: Double,
        @c_2("author") val author: String,
        @c_2("city") val city: String,
        @c_2("date") val date: String,
        @c_2("content") val content: String
)

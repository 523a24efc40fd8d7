package level.travel.model.plain_object

import f8.c_2
import level.travel.model.ISuccessResponse

/**
 * Model represent top list hotels testimonials info response object.
 */
class TopHotelsTestimonialsResponse(
        @c_2("success") override val success: Boolean,
        @c_2("reviews") val reviews: List<TopHotelTestimonialPlainObject>
) : ISuccessResponse

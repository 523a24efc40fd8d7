package level.travel.model.plain_object

import f8.c_2

/**
 * Nests the review under a single testimonial field of the request body.
 */
data class ReviewRequestPlainObject(
    @c_2("testimonial") private val testimonial: ReviewPlainObject
)

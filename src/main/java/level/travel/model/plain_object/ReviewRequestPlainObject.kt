/*
 * Wraps a ReviewPlainObject under the testimonial key, giving the outer JSON shape of the request.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

data class ReviewRequestPlainObject(
    @SerializedName("testimonial") private val testimonial: ReviewPlainObject
)

package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.ISuccessResponse

/**
 * Model represent top list hotels testimonials info response object.
 */
class TopHotelsTestimonialsResponse(
        @SerializedName("success") override val success: Boolean,
        @SerializedName("reviews") val reviews: List<TopHotelTestimonialPlainObject>
) : ISuccessResponse

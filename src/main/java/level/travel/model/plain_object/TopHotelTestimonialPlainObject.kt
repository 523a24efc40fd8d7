package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * Model represent hotel testimonial value object.
 */
class TopHotelTestimonialPlainObject(
        @SerializedName("average_rating") val rating: Double,
        @SerializedName("author") val author: String,
        @SerializedName("city") val city: String,
        @SerializedName("date") val date: String,
        @SerializedName("content") val content: String
)

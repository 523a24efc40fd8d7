/*
 * Testimonial author with required name and photo strings and an optional ordered string.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class RandomTestimonialClient(
	@SerializedName("name") val name: String,
	@SerializedName("photo") val photo: String,
	@SerializedName("ordered") val ordered: String?
)

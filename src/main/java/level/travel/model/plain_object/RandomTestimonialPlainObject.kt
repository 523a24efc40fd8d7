/*
 * A random testimonial made of an integer id, a creation date read as IsoDate, the text content
 * and its RandomTestimonialClient author. All four are declared non-null.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.plain_object.wishlist.IsoDate

class RandomTestimonialPlainObject(
	@SerializedName("id") val id: Int,
	@SerializedName("created_at") val createdAt: IsoDate,
	@SerializedName("content") val content: String,
	@SerializedName("client") val client: RandomTestimonialClient
)

/*
 * Pension type mapped by Gson with a string id, optional description and integer minimum price.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class PensionTypePlainObject(
	@SerializedName("id") val id: String,
	@SerializedName("description") val description: String?,
	@SerializedName("min_price") val minPrice: Int
)

/*
 * Reports an old and new price with a derived direction.
 */
package level.travel.model.hit_storage.dto.params.custom

import com.google.gson.annotations.SerializedName

class PriceChangeParamsHSDTO(
	@SerializedName("old_price") val oldPrice: Int,
	@SerializedName("new_price") val newPrice: Int
) {
	/**
	 * Only a strict rise is risen; 500 to 500 gives dropped.
	 */
	@SerializedName("type")
	val type: String = if (oldPrice < newPrice) "risen" else "dropped"
}

/*
 * Price marker kinds that Gson maps from the lowercase JSON strings fire and diamond.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

enum class PriceCheapType {
	@SerializedName("fire") FIRE,
	@SerializedName("diamond") DIAMOND
}

/*
 * Price range filter with a min, a max and optional segments. Because it is Serializable, every
 * PriceSegmentPlainObject it holds must be Serializable too.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PriceFilterPlainObject(
	@SerializedName("min") val min: Int,
	@SerializedName("max") val max: Int,
	@SerializedName("segments") val segments: List<PriceSegmentPlainObject>?
) : Serializable

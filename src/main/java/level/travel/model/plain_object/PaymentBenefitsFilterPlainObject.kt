/*
 * One payment-benefit filter entry with selected and disabled flags, a name, minimum price and
 * hotel count. It is Serializable, so it can travel through Java serialization.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentBenefitsFilterPlainObject(
	@SerializedName("id") val id: Int,
	@SerializedName("selected") val selected: Boolean,
	@SerializedName("disabled") val disabled: Boolean,
	@SerializedName("name") val name: String,
	@SerializedName("min_price") val minPrice: Int,
	@SerializedName("hotel_count") val hotelCount: Int
) : Serializable

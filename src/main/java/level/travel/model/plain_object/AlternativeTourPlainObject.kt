/*
 * Maps one alternative tour offer from JSON, with its tour id, price, optional previous price,
 * extras, insurance and transfer flags, operator info, instant confirmation, cheap type and
 * bonuses. Extras, previous price, instant confirmation and cheap type are declared nullable, and
 * the other fields are not.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class AlternativeTourPlainObject(
		@SerializedName("tour_id")
		val tourId: String,
		@SerializedName("extras")
		val extras: List<PackageExtraPlainObject>?,
		@SerializedName("medical_insurance")
		val medicalInsurance: Boolean,
		@SerializedName("transfer")
		val transfer: Boolean,
		@SerializedName("price")
		val price: Int,
		@SerializedName("operator_info")
		val operator: TourOperatorPlainObject,
		@SerializedName("previous_price")
		val previousPrice: Int?,
		@SerializedName("instant_confirm")
		val instantConfirmation: Boolean?,
		@SerializedName("cheap_type")
		val cheapType: PriceCheapType?,
		@SerializedName("bonuses")
		val bonuses: AlternativeTourBonusesPlainObject
)

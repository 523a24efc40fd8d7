package level.travel.model.plain_object

import f8.c_2

/**
 * Bonuses and operator are non-null, while extras, previousPrice, instantConfirmation and
 * cheapType may be null.
 */
class AlternativeTourPlainObject(
		@c_2("tour_id")
		val tourId: String,
		@c_2("extras")
		val extras: List<PackageExtraPlainObject>?,
		@c_2("medical_insurance")
		val medicalInsurance: Boolean,
		@c_2("transfer")
		val transfer: Boolean,
		@c_2("price")
		val price: Int,
		@c_2("operator_info")
		val operator: TourOperatorPlainObject,
		@c_2("previous_price")
		val previousPrice: Int?,
		@c_2("instant_confirm")
		val instantConfirmation: Boolean?,
		@c_2("cheap_type")
		val cheapType: PriceCheapType?,
		@c_2("bonuses")
		val bonuses: AlternativeTourBonusesPlainObject
)

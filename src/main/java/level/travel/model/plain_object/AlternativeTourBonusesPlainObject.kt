/*
 * Bonus data for an alternative tour: a cashback identifier, an absolute bonus and a relative
 * fuel-free bonus, all nullable.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class AlternativeTourBonusesPlainObject(
	@SerializedName("cashback_identifier")
	val cashbackIdentifier: String?,
	@SerializedName("bonuses_absolut")
	val bonusAbsolut: Int?,
	@SerializedName("bonuses_fuelfree_relative")
	val fuelFreeRelativeBonuses: Int?
)

package level.travel.model.plain_object

import f8.c_2

/**
 * All three bonus values are nullable and may be missing independently.
 */
class AlternativeTourBonusesPlainObject(
	@c_2("cashback_identifier")
	val cashbackIdentifier: String?,
	@c_2("bonuses_absolut")
	val bonusAbsolut: Int?,
	@c_2("bonuses_fuelfree_relative")
	val fuelFreeRelativeBonuses: Int?
)

package level.travel.model.enums

/**
 * BonusType variant that holds a nullable count of bonuses used.
 */
class Bonuses(
    val bonusesUsed: Int?
) : BonusType()

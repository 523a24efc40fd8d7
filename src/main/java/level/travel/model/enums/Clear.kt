package level.travel.model.enums

/**
 * Singleton BonusType variant with no data, unlike Bonuses, which holds a count.
 */
object Clear : BonusType()

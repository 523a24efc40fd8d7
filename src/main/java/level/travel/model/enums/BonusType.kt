package level.travel.model.enums

/**
 * Sealed base with no members, which Bonuses and Clear extend.
 */
sealed class BonusType

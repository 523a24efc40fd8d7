package level.travel.model.enums

/**
 * Plain enum with three constants, DETAILS_PAYMENT, DETAILS_TRAVEL and NO, and no fields.
 */
enum class LabelFilterable {
    DETAILS_PAYMENT,
    DETAILS_TRAVEL,
    NO
}

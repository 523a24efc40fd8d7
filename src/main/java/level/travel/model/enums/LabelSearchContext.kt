package level.travel.model.enums

/**
 * Plain enum with two constants, TOP and BOTTOM, and no fields.
 */
enum class LabelSearchContext {
    TOP,
    BOTTOM
}

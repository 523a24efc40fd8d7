package level.travel.model.enums

/**
 * Plain enum with three constants, NONE, PAST and FUTURE, and no fields.
 */
enum class ArchivedPackageState {
    NONE,
    PAST,
    FUTURE
}

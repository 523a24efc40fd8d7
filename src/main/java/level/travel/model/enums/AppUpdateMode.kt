package level.travel.model.enums

/**
 * Plain enum with two constants, IMMEDIATE and FLEXIBLE, and no fields.
 */
enum class AppUpdateMode {
    IMMEDIATE,
    FLEXIBLE
}

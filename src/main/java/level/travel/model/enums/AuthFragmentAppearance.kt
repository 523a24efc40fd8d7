package level.travel.model.enums

/**
 * Plain enum with two constants, FULLSCREEN and EMBEDDED, and no fields.
 */
enum class AuthFragmentAppearance {
    FULLSCREEN,
    EMBEDDED
}

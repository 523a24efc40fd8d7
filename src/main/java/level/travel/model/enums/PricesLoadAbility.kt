/*
 * Three states that tell whether prices load automatically or manually, or whether manual loading
 * failed.
 */
package level.travel.model.enums

enum class PricesLoadAbility {
    AUTO_AVAILABLE,
    MANUAL_AVAILABLE,
    MANUAL_FAILED,
}

/*
 * Price segment levels, with EMPTY and DEFAULT set beside the low-to-high ones.
 */
package level.travel.model.enums

enum class PriceSegment {
    EMPTY,
    DEFAULT,
    LOW,
    MEDIUM,
    HIGH
}

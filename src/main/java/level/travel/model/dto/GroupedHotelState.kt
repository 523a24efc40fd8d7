/*
 * Lists three states for a grouped hotel: loading, priced or unavailable.
 */
package level.travel.model.dto

enum class GroupedHotelState {
    LOADING, PRICE_EXIST, UNAVAILABLE
}

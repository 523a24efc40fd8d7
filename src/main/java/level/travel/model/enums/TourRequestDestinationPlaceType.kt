/*
 * Kind of destination place for a tour request, with NONE when no place applies.
 */
package level.travel.model.enums

enum class TourRequestDestinationPlaceType {
    NONE,
    HOTEL,
    COUNTRY,
    CITY
}

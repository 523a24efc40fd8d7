/*
 * Lists the reasons a tour request fails validation, each naming the fields in conflict.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.validation

enum class TourRequestValidationError {
    DESTINATION_IS_EMPTY,
    DEPARTURE_AND_DESTINATION_NOT_COMPATIBLE,
    DESTINATION_AND_FLIGHT_DATE_NOT_COMPATIBLE,
    FLIGHT_DATE_AND_NIGHTS_NOT_COMPATIBLE
}

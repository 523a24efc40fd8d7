/*
 * Names the field groups a tour request validation result refers to.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.validation

enum class TourRequestValidationField {
    DESTINATION_AND_DEPARTURE,
    FLIGHT_DATE_AND_NIGHTS,
    ALL
}

/*
 * Pairs a destination's nameForm3 with its link.
 */
package level.travel.model.dto.explore

class ExploreNearestDestinationDto(
        val nameForm3: String,
        val link: String
)

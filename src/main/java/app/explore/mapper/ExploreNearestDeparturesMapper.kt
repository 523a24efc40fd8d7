/*
 * Converts nearest-departures data into its DTO in three parts: the initial departure and
 * destination names, the search result with its destinations, and the list of nearest departures.
 * The initial names are required. The result fields are copied with their nullness kept, and a
 * missing departures list becomes empty.
 */
package app.explore.mapper

import level.travel.model.dto.explore.ExploreNearestDepartureDto
import level.travel.model.dto.explore.ExploreNearestDeparturesDto
import level.travel.model.dto.explore.ExploreNearestDeparturesInitialDto
import level.travel.model.dto.explore.ExploreNearestDeparturesResultDto
import level.travel.model.dto.explore.ExploreNearestDestinationDto
import level.travel.model.plain_object.explore.ExploreNearestDeparturesPlainObject

object ExploreNearestDeparturesMapper {

    fun toDto(from: ExploreNearestDeparturesPlainObject): ExploreNearestDeparturesDto = with(from) {
        // The initial departure's nameForm2 and destination's nameForm3 are asserted with !!. A
        // null in either throws NullPointerException, and the whole mapping fails.
        ExploreNearestDeparturesDto(
            initial =
                ExploreNearestDeparturesInitialDto(
                    departureNameForm2 = with(initial) { departure.nameForm2!! },
                    destinationNameForm3 = with(initial) { destination.nameForm3!! }
                ),
            result =
                ExploreNearestDeparturesResultDto(
                    minPrice = result.minPrice,
                    departureNameForm2 = result.departure?.nameForm2,
                    destinations =
                        result.destinations?.map {
                            // A null destinations list stays null in the result, unlike
                            // nearestDepartures below, which becomes an empty list.
                            ExploreNearestDestinationDto(
                                nameForm3 = it.nameForm3,
                                link = it.link
                            )
                        }
                ),
            nearestDepartures =
                nearestDepartures?.map {
                    // Each nearest departure copies nameForm2, link and minPrice; a null list
                    // becomes an empty list through orEmpty.
                    ExploreNearestDepartureDto(
                        nameForm2 = it.nameForm2,
                        link = it.link,
                        minPrice = it.minPrice
                    )
                }.orEmpty()
        )
    }
}

/*
 * Holds two name strings in specific forms, with no behavior.
 */
package level.travel.model.dto.explore

class ExploreNearestDeparturesInitialDto(
        val destinationNameForm3: String,
        val departureNameForm2: String
)

package level.travel.business_logic.mapper

import level.travel.model.dto.search.ClientDepartureDto
import level.travel.model.plain_object.search.ClientDeparturesResponse

internal object ClientDeparturesMapper {

    /**
     * isNearest is true only when isAutomaticallyDetected is exactly true, so null counts as
     * false. isDetected is always true.
     */
    fun toClientDepartures(from: ClientDeparturesResponse): List<ClientDepartureDto> {
        return from.departures.map { plainObject ->
            ClientDepartureDto(
                id = plainObject.id,
                name = plainObject.name,
                nameEn = plainObject.nameEn,
                nameForm2 = plainObject.nameForm2,
                iso2 = plainObject.iso2,
                description = plainObject.description,
                distance = plainObject.distance,
                isNearest = plainObject.isAutomaticallyDetected == true,
                isDetected = true
            )
        }
    }
}

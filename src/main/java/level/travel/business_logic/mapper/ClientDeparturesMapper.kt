package level.travel.business_logic.mapper

import level.travel.model.dto.search.ClientDepartureDto
import level.travel.model.plain_object.search.ClientDeparturesResponse

internal object ClientDeparturesMapper {

    /**
     * isAutomaticallyDetected is true only when the source flag is exactly true, so null counts
     * as false. isAvailable is always true.
     */
    fun toClientDepartures(from: ClientDeparturesResponse): List<ClientDepartureDto> {
        return from.departures.map { plainObject ->
            ClientDepartureDto(
                id = plainObject.id,
                nameRu = plainObject.name,
                nameEn = plainObject.nameEn,
                nameForm2 = plainObject.nameForm2,
                countryCode = plainObject.iso2,
                description = plainObject.description,
                distance = plainObject.distance,
                isAutomaticallyDetected = plainObject.isAutomaticallyDetected == true,
                isAvailable = true
            )
        }
    }
}

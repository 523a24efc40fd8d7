package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * Ответ с ближайшими турами.
 *
 * @property departures данные по турам
 */
class NearestDeparturesResponse(
    @SerializedName("other_departures")
    val departures: List<NearDeparturePlainObject>
)

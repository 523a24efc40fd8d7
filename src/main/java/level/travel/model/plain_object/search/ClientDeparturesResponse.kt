/*
 * Wraps the departures array of a response as a list of departure objects.
 */
package level.travel.model.plain_object.search

import com.google.gson.annotations.SerializedName

class ClientDeparturesResponse(

        @SerializedName("departures") val departures: List<ClientDeparturePlainObject>

)

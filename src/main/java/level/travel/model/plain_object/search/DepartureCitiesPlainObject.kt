/*
 * Maps each key of the departures JSON object to a Boolean flag.
 */
package level.travel.model.plain_object.search

import com.google.gson.annotations.SerializedName

class DepartureCitiesPlainObject(

        @SerializedName("departures") val departures: Map<String, Boolean>

)

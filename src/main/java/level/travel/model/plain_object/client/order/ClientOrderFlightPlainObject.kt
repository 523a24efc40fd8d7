/*
 * One flight of a client order as Gson maps it, built from the airline and origin/destination
 * types declared beside it, which are Serializable like this class.
 */
package level.travel.model.plain_object.client.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import level.travel.model.enums.wish_list.FlightType
import level.travel.model.plain_object.flight.BaggagePlainObject

/**
 * The JSON keys flight_type, flight_no and luggage fill type, flightNumber and baggage; departure
 * and arrival times stay unparsed strings.
 */
class ClientOrderFlightPlainObject(
    @SerializedName("id")
    val id: Int,

    @SerializedName("time_departure")
    val timeDeparture: String,

    @SerializedName("time_arrival")
    val timeArrival: String,

    @SerializedName("airline")
    val airline: ClientOrderAirlinePlainObject,

    @SerializedName("flight_type")
    val type: FlightType?,

    @SerializedName("flight_class")
    val flightClass: String,

    @SerializedName("time")
    val time: Int,

    @SerializedName("flight_no")
    val flightNumber: String,

    @SerializedName("direct")
    val direct: Boolean,

    @SerializedName("origin")
    val origin: ClientOrderFlightDetailsPlainObject?,

    @SerializedName("destination")
    val destination: ClientOrderFlightDetailsPlainObject?,

    @SerializedName("luggage")
    val baggage: BaggagePlainObject?
) : Serializable

/*
 * One flight leg inside an order response. It combines the flight number, timing and a direct flag
 * with an airline object and origin and destination objects from the shared plain_object package.
 */
package level.travel.model.plain_object.order.common.response

import com.google.gson.annotations.SerializedName
import level.travel.model.plain_object.AirlinePlainObject
import level.travel.model.plain_object.FlightDirectionPlainObject

/**
 * id, departure, arrival, flightNo and time are nullable. direct, airline, origin and destination
 * are declared non-null. time is an Int, and its unit is not fixed here.
 */
class OrderFlightDirectionPlainObject(
        @SerializedName("id")
        val id: String?,
        @SerializedName("departure")
        val departure: String?,
        @SerializedName("arrival")
        val arrival: String?,
        @SerializedName("flight_no")
        val flightNo: String?,
        @SerializedName("time")
        val time: Int?,
        @SerializedName("direct")
        val direct: Boolean,
        @SerializedName("airline")
        val airline: AirlinePlainObject,
        @SerializedName("origin")
        val origin: FlightDirectionPlainObject,
        @SerializedName("destination")
        val destination: FlightDirectionPlainObject
)

/*
 * Holds one flight leg of a package as Gson maps it. It carries origin and destination points,
 * departure and arrival as raw strings, class, flight number, airline, fuel charge, direct and
 * business flags, an optional flight type and optional baggage and transfer details.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.wish_list.FlightClass
import level.travel.model.enums.wish_list.FlightType
import level.travel.model.plain_object.flight.BaggagePlainObject

/**
 * Departure, arrival, type, luggage, transition, transition time and seats are declared nullable.
 * Code reading them must handle a missing value. The other fields are declared non-null.
 */
class PackageFlightDirectionPlainObject(
    @SerializedName("origin") val origin: FlightDirectionPlainObject,
    @SerializedName("departure") val departure: String?,
    @SerializedName("destination") val destination: FlightDirectionPlainObject,
    @SerializedName("arrival") val arrival: String?,
    @SerializedName("class") val flightClass: FlightClass,
    @SerializedName("flight_no") val flightNumber: String,
    @SerializedName("fuel_charge") val fuelCharge: Int,
    @SerializedName("airline") val airline: AirlinePlainObject,
    @SerializedName("type") val type: FlightType?,
    @SerializedName("direct") val direct: Boolean,
    @SerializedName("time") val time: Int,
    @SerializedName("luggage") val baggage: BaggagePlainObject?,
    @SerializedName("transition") val transition: FlightTransitionPlainObject?,
    @SerializedName("transition_time") val transitionTime: FlightTransitionTimePlainObject?,
    @SerializedName("flight_seats") val seats: String?,
    @SerializedName("business") val business: Boolean,
    @SerializedName("flight_id") val flightId: String
)

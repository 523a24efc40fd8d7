package level.travel.model.plain_object

import f8.c_2
import level.travel.model.enums.wish_list.FlightClass
import level.travel.model.enums.wish_list.FlightType
import level.travel.model.plain_object.flight.BaggagePlainObject

/**
 * One flight leg. departure, arrival, type, baggage, transition data and seats may be null.
 * business is a flag separate from flightClass, and nothing here ties them together.
 */
class PackageFlightDirectionPlainObject(
    @c_2("origin") val origin: FlightDirectionPlainObject,
    @c_2("departure") val departure: String?,
    @c_2("destination") val destination: FlightDirectionPlainObject,
    @c_2("arrival") val arrival: String?,
    @c_2("class") val flightClass: FlightClass,
    @c_2("flight_no") val flightNumber: String,
    @c_2("fuel_charge") val fuelCharge: Int,
    @c_2("airline") val airline: AirlinePlainObject,
    @c_2("type") val type: FlightType?,
    @c_2("direct") val direct: Boolean,
    @c_2("time") val time: Int,
    @c_2("luggage") val baggage: BaggagePlainObject?,
    @c_2("transition") val transition: FlightTransitionPlainObject?,
    @c_2("transition_time") val transitionTime: FlightTransitionTimePlainObject?,
    @c_2("flight_seats") val seats: String?,
    @c_2("business") val business: Boolean,
    @c_2("flight_id") val flightId: String
)

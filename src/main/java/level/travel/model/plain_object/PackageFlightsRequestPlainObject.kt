/*
 * Carries the filter choices sent when asking for a package's flights, serialized by Gson under
 * snake_case keys. Only packageId is non-nullable; every filter is a nullable Set, so duplicates
 * collapse and an unset filter stays null.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.wish_list.FlightClass
import level.travel.model.enums.wish_list.FlightDepartureInterval
import level.travel.model.enums.wish_list.FlightLuggageType
import level.travel.model.enums.wish_list.FlightTransition
import level.travel.model.enums.wish_list.FlightType

class PackageFlightsRequestPlainObject(
        @SerializedName("package_id") val packageId: Int,
        @SerializedName("tour_ids") val tourIds: Set<String>?,
        @SerializedName("transitions_count") val transitionCount: Set<Int>?,
        @SerializedName("transitions_time") val transitionTime: Set<FlightTransition>?,
        @SerializedName("flight_types") val flightTypes: Set<FlightType>?,
        @SerializedName("forward_departure_intervals") val forwardDepartureIntervals: Set<FlightDepartureInterval>?,
        @SerializedName("backward_departure_intervals") val backwardDepartureIntervals: Set<FlightDepartureInterval>?,
        @SerializedName("luggage_types") val luggageTypes: Set<FlightLuggageType>?,
        @SerializedName("forward_airlines") val forwardAirlines: Set<Int>?,
        @SerializedName("backward_airlines") val backwardAirlines: Set<Int>?,
        @SerializedName("departure_airports") val departureAirports: Set<Int>?,
        @SerializedName("arrival_airports") val arrivalAirports: Set<Int>?,
        @SerializedName("flight_classes") val flightClass: Set<FlightClass>?,
        @SerializedName("operators") val operators: Set<Int>?
)

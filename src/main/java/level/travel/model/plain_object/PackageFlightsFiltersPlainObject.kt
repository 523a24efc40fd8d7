/*
 * Groups every filter facet the server returns alongside a package flight list, with each JSON key
 * mapped by Gson to a property. Most facets are lists of options, while departure and arrival
 * airports are single objects.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * Keys such as transitions_count, forward_airlines, flight_classes and operators match those of
 * PackageFlightsRequestPlainObject, where the same names carry sets of Int or enum values instead
 * of option lists.
 */
class PackageFlightsFiltersPlainObject(
        @SerializedName("transitions_count") val transitionsCount: List<PackageFlightFilterNumberPlainObject>,
        @SerializedName("forward_airlines") val forwardAirlines: List<PackageFlightFilterNamePlainObject>,
        @SerializedName("backward_airlines") val backwardAirlines: List<PackageFlightFilterNamePlainObject>,
        @SerializedName("forward_departure_intervals") val forwardDepartureIntervals: List<PackageFlightFilterIntervalPlainObject>,
        @SerializedName("backward_departure_intervals") val backwardDepartureIntervals: List<PackageFlightFilterIntervalPlainObject>,
        @SerializedName("transitions_time") val transitionsTime: List<PackageFlightFilterTransitionsPlainObject>,
        @SerializedName("flight_classes") val flightClasses: List<PackageFlightFilterFlightClassPlainObject>,
        @SerializedName("flight_types") val flightTypes: List<PackageFlightFilterFlightTypePlainObject>,
        @SerializedName("luggage_types") val luggageTypes: List<PackageFlightFilterLuggageTypePlainObject>,
        @SerializedName("departure_airports") val departureAirports: PackageFlightFilterDepartureAirportsPlainObject,
        @SerializedName("arrival_airports") val arrivalAirports: PackageFlightFilterArrivalAirportsPlainObject,
        @SerializedName("operators") val operators: List<PackageFlightFilterOperatorsPlainObject>
)

/*
 * Flattens the flight filters of a PackageFlightsRequestDto into Gson-serialized fields, one
 * CommaList per filter, and counts how many filters are set. Each field is built at construction
 * by toStrictCommaList, which turns a missing or empty collection into null, so an unset filter
 * has no list at all. The amount field is computed from the already initialised filter fields, so
 * it must stay declared below them, because Kotlin runs property initialisers in declaration
 * order.
 */
package level.travel.model.hit_storage.dto.params.custom

import com.google.gson.annotations.SerializedName
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.enums.wish_list.FlightClass
import level.travel.model.enums.wish_list.FlightDepartureInterval
import level.travel.model.enums.wish_list.FlightLuggageType
import level.travel.model.enums.wish_list.FlightTransition
import level.travel.model.enums.wish_list.FlightType
import level.travel.network.CommaList
import level.travel.network.wrapCollection

/**
 * The request is read only during construction; no reference to it is kept on the object.
 */
class FlightsFiltersHSDTO(filtersRequest: PackageFlightsRequestDto) {

	// region: flights
	@SerializedName("filter_transitions_count")
	val transitionsCount: CommaList<Int>? = filtersRequest.transitionCount?.toStrictCommaList()

	@SerializedName("filter_transitions_time")
	val transitionsTime: CommaList<FlightTransition>? = filtersRequest.transitionTime?.toStrictCommaList()

	@SerializedName("filter_flight_types")
	val flightTypes: CommaList<FlightType>? = filtersRequest.flightTypes?.toStrictCommaList()

	@SerializedName("filter_forward_departure_intervals")
	val forwardDepartureIntervals: CommaList<FlightDepartureInterval>? =
		filtersRequest.forwardDepartureIntervals?.toStrictCommaList()

	@SerializedName("filter_backward_departure_intervals")
	val backwardDepartureIntervals: CommaList<FlightDepartureInterval>? =
		filtersRequest.backwardDepartureIntervals?.toStrictCommaList()

	@SerializedName("filter_luggage_types")
	val luggageTypes: CommaList<FlightLuggageType>? = filtersRequest.luggageTypes?.toStrictCommaList()

	@SerializedName("filter_forward_airlines")
	val forwardAirlines: CommaList<Int>? = filtersRequest.forwardAirlines?.toStrictCommaList()

	@SerializedName("filter_backward_airlines")
	val backwardAirlines: CommaList<Int>? = filtersRequest.backwardAirlines?.toStrictCommaList()

	@SerializedName("filter_departure_airports")
	val departureAirports: CommaList<Int>? = filtersRequest.departureAirports?.toStrictCommaList()

	@SerializedName("filter_arrival_airports")
	val arrivalAirports: CommaList<Int>? = filtersRequest.arrivalAirports?.toStrictCommaList()

	@SerializedName("filter_flight_classes")
	val flightClasses: CommaList<FlightClass>? = filtersRequest.flightClass?.toStrictCommaList()

	@SerializedName("filter_operators")
	val operators: CommaList<Int>? = filtersRequest.operators?.toStrictCommaList()
	// endregion

	@SerializedName("amount")
	val amount: Int =
		listOf<CommaList<*>?>(
			transitionsCount,
			transitionsTime,
			flightTypes,
			forwardDepartureIntervals,
			backwardDepartureIntervals,
			luggageTypes,
			forwardAirlines,
			backwardAirlines,
			departureAirports,
			arrivalAirports,
			flightClasses,
			operators
		).count {
			// Counts lists that are non-null and non-empty, since null fails the == true check;
			// for example, two forward airline ids and no other filter give amount 1.
			it?.isNotEmpty() == true
		}

	/**
	 * Returns null for an empty collection rather than an empty CommaList, so unset filters stay
	 * distinct from set ones.
	 */
	private fun <T> Collection<T>.toStrictCommaList(): CommaList<T>? =
		if (isNotEmpty()) wrapCollection() else null
}
